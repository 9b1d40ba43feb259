/*
 * Drags one side. That edge follows the touch inside the image, then the right edge is recomputed
 * so width over height stays at the aspect ratio.
 */
package com.dordador.photobackgroundsfree;

import android.graphics.Rect;

class HorizontalSideHandle extends CropBehavior {
	private final Edge edge;

	HorizontalSideHandle(Edge edge) {
		super(edge, null);
		this.edge = edge;
	}

	@Override
	void resizeCrop(float x, float y, float aspectRatio, Rect imageRect, float snapRadius) {
		edge.adjustCoordinate(x, y, imageRect, snapRadius, aspectRatio);
		Edge.RIGHT.adjustCoordinate(aspectRatio);
	}
}
