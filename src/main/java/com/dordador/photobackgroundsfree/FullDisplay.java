/*
 * Shows one saved picture, named by the path extra, full screen under a banner ad. onCreate
 * records the screen size in pixels and starts FullDisplayLoadTask with this activity.
 * decodeSampledBitmap is a static helper that reads a file at reduced size, so a large picture
 * need not be decoded whole.
 */
package com.dordador.photobackgroundsfree;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class FullDisplay extends Activity {
	Bitmap bitmap;
	String currentPath;
	int screenWidth;
	int screenHeight;
	ImageView displayView;
	AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_full_display);
		currentPath = getIntent().getStringExtra("path");
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		displayView = (ImageView) findViewById(R.id.displayView);
		adView = (AdView) findViewById(R.id.adView);
		adView.setAdListener(new FullDisplayAdListener(this));
		adView.loadAd(new AdRequest.Builder().build());
		new FullDisplayLoadTask(this).execute();
	}

	/** Decodes with the largest power-of-two sample size that keeps both sides as requested. */
	static Bitmap decodeSampledBitmap(File file, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass reads only the dimensions into outWidth and outHeight, without
		// allocating pixels.
		options.inJustDecodeBounds = true;
		options.inSampleSize = 1;
		BitmapFactory.decodeFile(file.getPath(), options);
		// Doubles the sample size while halving once more still meets both requested sides.
		// Example: a 2000x1000 file asked for 400x200 goes through 1, 2 and 4, then stops because
		// 2000 / 8 = 250 < 400, giving a 500x250 bitmap; asked for 400x600, it stays at 1.
		while (options.outWidth / (options.inSampleSize * 2) >= reqWidth
				&& options.outHeight / (options.inSampleSize * 2) >= reqHeight) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(file.getPath(), options);
	}
}
