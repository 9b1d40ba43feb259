/*
 * Opens whatever address the more_apps string resource holds in a viewing app when clicked. The
 * three numbered subclasses reuse it unchanged.
 */
package com.dordador.photobackgroundsfree;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class App1ClickListener implements View.OnClickListener {
	final StartActivity activity;

	App1ClickListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse(activity.getString(R.string.more_apps))));
	}
}
