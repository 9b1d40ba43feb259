/*
 * The four sides of the crop window, each constant holding one coordinate in view pixels. Enum
 * constants are single shared objects, so there is one crop window for the whole process, read and
 * written by CropImageView and the handle classes.
 */
package com.dordador.photobackgroundsfree;

import android.graphics.Rect;

enum Edge {
	LEFT, TOP, RIGHT, BOTTOM;

	/**
	 * Least height of the window; its least width is this value times the aspect ratio.
	 */
	static final float MIN_CROP_LENGTH = 40;

	private float coordinate;

	float getCoordinate() {
		return coordinate;
	}

	void setCoordinate(float coordinate) {
		this.coordinate = coordinate;
	}

	/** Follows the touch, snapping onto imageRect; stays in it, MIN_CROP_LENGTH from its opposite. */
	void adjustCoordinate(float x, float y, Rect imageRect, float snapRadius, float aspectRatio) {
		float width = MIN_CROP_LENGTH * aspectRatio;
		switch (this) {
			case LEFT:
				// A touch within snapRadius of the image's left side, or beyond that side, lands
				// exactly on it.
				coordinate = x - imageRect.left <= snapRadius ? imageRect.left : x;
				// Example: with RIGHT at 300 and ratio 2, the least width is 80, so a touch at 290
				// leaves LEFT clamped to 220.
				coordinate = Math.max(imageRect.left, Math.min(coordinate, RIGHT.coordinate - width));
				break;
			case RIGHT:
				coordinate = imageRect.right - x <= snapRadius ? imageRect.right : x;
				coordinate = Math.min(imageRect.right, Math.max(coordinate, LEFT.coordinate + width));
				break;
			case TOP:
				coordinate = y - imageRect.top <= snapRadius ? imageRect.top : y;
				coordinate = Math.max(imageRect.top,
						Math.min(coordinate, BOTTOM.coordinate - MIN_CROP_LENGTH));
				break;
			default:
				coordinate = imageRect.bottom - y <= snapRadius ? imageRect.bottom : y;
				coordinate = Math.min(imageRect.bottom,
						Math.max(coordinate, TOP.coordinate + MIN_CROP_LENGTH));
		}
	}

	/** Sets this edge from the other three so that width / height is aspectRatio. */
	void adjustCoordinate(float aspectRatio) {
		// Example: a window 120 wide with ratio 2 puts BOTTOM at TOP + 60.
		float width = RIGHT.coordinate - LEFT.coordinate;
		float height = BOTTOM.coordinate - TOP.coordinate;
		switch (this) {
			case LEFT:
				coordinate = RIGHT.coordinate - height * aspectRatio;
				break;
			case RIGHT:
				coordinate = LEFT.coordinate + height * aspectRatio;
				break;
			case TOP:
				coordinate = BOTTOM.coordinate - width / aspectRatio;
				break;
			default:
				coordinate = TOP.coordinate + width / aspectRatio;
		}
	}
}
