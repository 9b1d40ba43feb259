package com.dordador.photobackgroundsfree;

import android.content.Intent;
import android.view.View;

/**
 * Opens the background chooser, which starts its own gallery pick, when the selector button is
 * clicked.
 */
class SelectorClickListener implements View.OnClickListener {
	final StartActivity activity;

	SelectorClickListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, GallaryBackgroundActivity.class));
	}
}
