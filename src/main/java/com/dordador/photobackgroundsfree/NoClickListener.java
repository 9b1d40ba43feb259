/*
 * Finishes the start screen on click and, unlike OkClickListener, stores nothing.
 */
package com.dordador.photobackgroundsfree;

import android.view.View;

class NoClickListener implements View.OnClickListener {
	final StartActivity activity;

	NoClickListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
