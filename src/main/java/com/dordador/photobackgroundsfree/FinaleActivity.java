/*
 * Shows the cut-out picture from Constnt over a background, and saves the combined frame through
 * SaveClickListener.
 */
package com.dordador.photobackgroundsfree;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

public class FinaleActivity extends Activity {
	View frame;

	/**
	 * App-specific pictures folder on external storage. Saving and the saved-pictures list both
	 * use it, so they see the same files.
	 */
	static File savedFolder(Context context) {
		return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_finale);
		Constnt app = (Constnt) getApplicationContext();
		Bitmap background = null;
		String image = getSharedPreferences(StartActivity.prefsName, MODE_PRIVATE)
				.getString("image", null);
		// The isBackgroundSet extra selects the bitmap just cropped into Constnt. Otherwise the
		// Base64 PNG kept under the image preference is decoded, and with neither, the layout's
		// own background stays.
		if (getIntent().getBooleanExtra("isBackgroundSet", false)) {
			background = app.getBackgroundBitmap();
		} else if (image != null) {
			byte[] bytes = Base64.decode(image, Base64.DEFAULT);
			background = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		}
		if (background != null) {
			((ImageView) findViewById(R.id.background)).setImageBitmap(background);
		}
		((ImageView) findViewById(R.id.picture)).setImageBitmap(app.getSavedBitmap());
		// Kept in a field because SaveClickListener renders this view into the saved file.
		frame = findViewById(R.id.frame);
		findViewById(R.id.save).setOnClickListener(new SaveClickListener(this));
	}
}
