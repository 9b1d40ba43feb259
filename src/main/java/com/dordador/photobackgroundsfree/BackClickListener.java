/*
 * Closes the gallery background activity when its back control is clicked.
 */
package com.dordador.photobackgroundsfree;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final GallaryBackgroundActivity activity;

	BackClickListener(GallaryBackgroundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
