/*
 * Saves the cropped image in three stages. First a non-cancelable loading dialog is shown on the
 * UI thread. Next, on a background thread, the crop is taken, shrunk if needed, handed to the
 * application object and stored as Base64 in preferences. Last, back on the UI thread, the dialog
 * is closed and the finale screen is opened.
 */
package com.dordador.photobackgroundsfree;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;

class SaveImageTask extends AsyncTask<Void, Void, Void> {
	final GallaryBackgroundActivity activity;

	SaveImageTask(GallaryBackgroundActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Not cancelable, so the user cannot leave before the save completes.
		activity.loadingDialog = DialogFactory.create(activity, "",
				"");
		activity.loadingDialog.setCancelable(false);
		activity.loadingDialog.show();

	}

	protected Void saveImage(Void... arg0) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		int screenHeight = displayMetrics.heightPixels;
		int screenWidth = displayMetrics.widthPixels;
		activity.bitmap = activity.cropView.getCroppedImage();

		Log.i("width", "" + activity.bitmap.getWidth());
		Log.i("height", "" + activity.bitmap.getHeight());

		// Scales when the bitmap is at least as wide or as tall as the screen.
		if (activity.bitmap.getWidth() >= screenWidth
				|| activity.bitmap.getHeight() >= screenHeight) {
			activity.bitmap = activity.scaleBitmap(activity.bitmap, screenHeight, screenWidth);
		}
		activity.app.setBackgroundBitmap(activity.bitmap);

		activity.preferencesEditor.putString("image",
				GallaryBackgroundActivity.encodeToBase64(activity.bitmap)); // Store
		// commit writes synchronously, which is acceptable here because this runs off the UI
		// thread.
		activity.preferencesEditor.commit();

		return null;
	}

	protected void finishSave(Void result) {
		super.onPostExecute(result);

		// Any failure while dismissing is swallowed, so navigation to the finale screen still
		// happens.
		try {
			activity.loadingDialog.dismiss();
		} catch (Exception e) {
		}

		Intent intent = new Intent(activity, FinaleActivity.class);
		intent.putExtra("isBackgroundSet", true);
		activity.startActivity(intent);

		activity.finish();
	}

	@Override
	protected Void doInBackground(Void... params) {
		return saveImage(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		finishSave(result);
	}
}
