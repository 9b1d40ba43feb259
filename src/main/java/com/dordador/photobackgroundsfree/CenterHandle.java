/*
 * Moves the whole crop window with the finger instead of resizing it. The window keeps its size,
 * centres on the touch and is clamped inside the image.
 */
package com.dordador.photobackgroundsfree;

import android.graphics.Rect;

class CenterHandle extends CropBehavior {
	CenterHandle() {
		super(null, null);
	}

	@Override
	void resizeCrop(float x, float y, float aspectRatio, Rect imageRect, float snapRadius) {
		resizeEdges(x, y, imageRect, snapRadius);
	}

	@Override
	void resizeEdges(float x, float y, Rect imageRect, float snapRadius) {
		float width = Edge.RIGHT.getCoordinate() - Edge.LEFT.getCoordinate();
		float height = Edge.BOTTOM.getCoordinate() - Edge.TOP.getCoordinate();
		// Example: with an image spanning 0..400 and a window 100 wide, x = 380 gives min(330,
		// 300) = 300, so the window stops flush against the right side at 300..400.
		float left = Math.max(imageRect.left, Math.min(x - width / 2, imageRect.right - width));
		float top = Math.max(imageRect.top, Math.min(y - height / 2, imageRect.bottom - height));
		Edge.LEFT.setCoordinate(left);
		Edge.TOP.setCoordinate(top);
		Edge.RIGHT.setCoordinate(left + width);
		Edge.BOTTOM.setCoordinate(top + height);
	}
}
