// Stand-in for the ad service's banner, which is not rebuilt: loadAd reports "loaded" at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private AdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		if (listener != null) {
			listener.onAdLoaded();
		}
	}

	/**
	 * Does nothing here, unlike the real banner's resume.
	 */
	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
