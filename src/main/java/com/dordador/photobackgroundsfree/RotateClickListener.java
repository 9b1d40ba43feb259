/*
 * Rotates the crop view's image by a quarter turn on each click.
 */
package com.dordador.photobackgroundsfree;

import android.view.View;

class RotateClickListener implements View.OnClickListener {
	final GallaryBackgroundActivity activity;

	RotateClickListener(GallaryBackgroundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.cropView.rotateImage(90);
	}
}
