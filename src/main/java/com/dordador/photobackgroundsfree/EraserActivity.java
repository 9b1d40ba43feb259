/*
 * Lets the user pick a gallery picture and hands it to the ScratchView for cutting out. onCreate
 * opens the picker at once. The result, stretched to the view's size, is also stored in Constnt as
 * both the source and the original bitmap.
 */
package com.dordador.photobackgroundsfree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

public class EraserActivity extends Activity {
	ScratchView scratchView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eraser);
		scratchView = (ScratchView) findViewById(R.id.scratchView);
		GallaryBackgroundActivity.pickImage(this);
	}

	/** ScratchView cuts at view coordinates, so the picture takes the view's size. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Bitmap bitmap = GallaryBackgroundActivity.pickedImage(this, resultCode, data);
		if (bitmap == null) {
			// A cancelled or unreadable pick closes the screen instead of leaving it empty.
			finish();
			return;
		}
		bitmap = Bitmap.createScaledBitmap(bitmap, scratchView.getWidth(),
				scratchView.getHeight(), true);
		Constnt app = (Constnt) getApplicationContext();
		app.setSourceBitmap(bitmap);
		app.setOriginalBitmap(bitmap);
		scratchView.setup(this, this, bitmap);
	}
}
