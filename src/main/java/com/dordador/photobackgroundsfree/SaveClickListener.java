/*
 * Renders the finale frame, background and picture together, into a new bitmap. It writes that
 * bitmap as a PNG in the saved folder and reports the outcome with a toast.
 */
package com.dordador.photobackgroundsfree;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class SaveClickListener implements View.OnClickListener {
	final FinaleActivity activity;

	SaveClickListener(FinaleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Draws at the frame's current on-screen size, so the view must already be laid out.
		Bitmap bitmap = Bitmap.createBitmap(activity.frame.getWidth(),
				activity.frame.getHeight(), Bitmap.Config.ARGB_8888);
		activity.frame.draw(new Canvas(bitmap));
		// Each file is named by the current time in milliseconds, which lets the saved list's
		// reverse sort put newer files first.
		File file = new File(FinaleActivity.savedFolder(activity),
				System.currentTimeMillis() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			Toast.makeText(activity, "Saved", Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			Toast.makeText(activity, "Could not save", Toast.LENGTH_SHORT).show();
		}
	}
}
