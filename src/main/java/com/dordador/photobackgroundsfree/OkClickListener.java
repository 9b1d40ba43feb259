/*
 * Records under isFirstt that the user agreed to rate, opens this app's store page, and closes the
 * start screen.
 */
package com.dordador.photobackgroundsfree;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OkClickListener implements View.OnClickListener {
	final StartActivity activity;

	OkClickListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit()
				.putBoolean("isFirstt", true).commit();
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
		activity.finish();
	}
}
