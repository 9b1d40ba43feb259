/*
 * Keeps the display's ad view hidden until an ad has actually loaded, then makes it visible.
 */
package com.dordador.photobackgroundsfree;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class FullDisplayAdListener extends AdListener {
	final FullDisplay display;

	FullDisplayAdListener(FullDisplay display) {
		this.display = display;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		display.adView.setVisibility(View.VISIBLE);
	}
}
