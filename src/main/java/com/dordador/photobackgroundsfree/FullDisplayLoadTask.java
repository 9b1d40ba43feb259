/*
 * Loads the image at the display's current path without blocking the UI. The bitmap is decoded on
 * a background thread, sampled down toward the screen size, and stored on the display. It is shown
 * only in onPostExecute, which runs after doInBackground has written the field.
 */
package com.dordador.photobackgroundsfree;

import android.os.AsyncTask;

import java.io.File;

class FullDisplayLoadTask extends AsyncTask<Void, Void, Void> {
	final FullDisplay display;

	FullDisplayLoadTask(FullDisplay display) {
		this.display = display;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	protected Void loadImage(Void... arg0) {
		display.bitmap = FullDisplay.decodeSampledBitmap(new File(
				display.currentPath), display.screenWidth, display.screenHeight);
		return null;
	}

	protected void showImage(Void result) {
		super.onPostExecute(result);
		// Runs on the UI thread, so the view can be touched here.
		display.displayView.setImageBitmap(display.bitmap);
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadImage(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		showImage(result);
	}
}
