/*
 * Application subclass that hands bitmaps between activities, since every activity sees the same
 * application object. EraserActivity stores the picked picture as both source and original, and
 * FinaleActivity shows the saved one and, when flagged, the background.
 */
package com.dordador.photobackgroundsfree;

import android.app.Application;
import android.graphics.Bitmap;

public class Constnt extends Application {
	private Bitmap sourceBitmap;
	private Bitmap originalBitmap;
	private Bitmap savedBitmap;
	private Bitmap backgroundBitmap;

	Bitmap getSourceBitmap() {
		return sourceBitmap;
	}

	void setSourceBitmap(Bitmap sourceBitmap) {
		this.sourceBitmap = sourceBitmap;
	}

	Bitmap getOriginalBitmap() {
		return originalBitmap;
	}

	void setOriginalBitmap(Bitmap originalBitmap) {
		this.originalBitmap = originalBitmap;
	}

	Bitmap getSavedBitmap() {
		return savedBitmap;
	}

	/**
	 * Only keeps the reference; nothing is written to storage here.
	 */
	void saveBitmap(Bitmap savedBitmap) {
		this.savedBitmap = savedBitmap;
	}

	Bitmap getBackgroundBitmap() {
		return backgroundBitmap;
	}

	void setBackgroundBitmap(Bitmap backgroundBitmap) {
		this.backgroundBitmap = backgroundBitmap;
	}
}
