/*
 * Lets the user pick a gallery picture and crop it into the background. onCreate wires the back,
 * rotate and process buttons and opens the picker; the picked bitmap goes into cropView, and a
 * cancelled pick closes the screen. EraserActivity reuses the static pickImage and pickedImage,
 * and the Base64 form from encodeToBase64 is what FinaleActivity decodes from the image
 * preference.
 */
package com.dordador.photobackgroundsfree;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class GallaryBackgroundActivity extends Activity {
	CropImageView cropView;
	Bitmap bitmap;
	ProgressDialog loadingDialog;
	Constnt app;
	SharedPreferences.Editor preferencesEditor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallary_background);
		app = (Constnt) getApplicationContext();
		preferencesEditor = getSharedPreferences(StartActivity.prefsName, MODE_PRIVATE).edit();
		cropView = (CropImageView) findViewById(R.id.cropView);
		findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.rotate).setOnClickListener(new RotateClickListener(this));
		findViewById(R.id.process).setOnClickListener(new ProcessClickListener(this));
		pickImage(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		bitmap = pickedImage(this, resultCode, data);
		if (bitmap == null) {
			finish();
		} else {
			cropView.setImageBitmap(bitmap);
		}
	}

	static void pickImage(Activity activity) {
		// Request code 1. The result arrives in the caller's onActivityResult, which here and in
		// EraserActivity passes it to pickedImage.
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
	}

	static Bitmap pickedImage(Activity activity, int resultCode, Intent data) {
		// Returns null on cancel, on a failed stream, and when the data does not decode as an
		// image, so callers need only one null check.
		if (resultCode != RESULT_OK) {
			return null;
		}
		try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Takes height before width, the reverse of createScaledBitmap's order.
	 */
	Bitmap scaleBitmap(Bitmap bitmap, int newHeight, int newWidth) {
		return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
	}

	static String encodeToBase64(Bitmap image) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless and ignores the quality argument. Base64 DEFAULT wraps lines, and
		// decoding with DEFAULT accepts that.
		image.compress(Bitmap.CompressFormat.PNG, 100, out);
		return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
	}
}
