/*
 * Opens the eraser screen, which starts its own gallery pick, when the start screen's button is
 * clicked.
 */
package com.dordador.photobackgroundsfree;

import android.content.Intent;
import android.view.View;

class EraserClickListener implements View.OnClickListener {
	final StartActivity activity;

	EraserClickListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, EraserActivity.class));
	}
}
