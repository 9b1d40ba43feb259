/*
 * Lists the saved pictures in a dialog and opens the chosen one in FullDisplay. The view click
 * fills names and shows the dialog, and the dialog click reads names by index, so it relies on the
 * list from that same press.
 */
package com.dordador.photobackgroundsfree;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

class SavedClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	final StartActivity activity;
	String[] names;

	SavedClickListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		names = FinaleActivity.savedFolder(activity).list();
		if (names.length == 0) {
			Toast.makeText(activity, "No saved pictures yet", Toast.LENGTH_SHORT).show();
			return;
		}
		// Reverse string order. For time-stamp names of equal length that is newest first, so
		// 2.png comes before 1.png.
		Arrays.sort(names, Collections.reverseOrder());
		new AlertDialog.Builder(activity).setItems(names, this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		File file = new File(FinaleActivity.savedFolder(activity), names[which]);
		activity.startActivity(new Intent(activity, FullDisplay.class)
				.putExtra("path", file.getPath()));
	}
}
