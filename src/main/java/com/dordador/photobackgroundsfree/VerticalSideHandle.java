/*
 * Drags one side. That edge follows the touch within the image, then the bottom edge is recomputed
 * from the width and the aspect ratio.
 */
package com.dordador.photobackgroundsfree;

import android.graphics.Rect;

class VerticalSideHandle extends CropBehavior {
	private final Edge edge;

	VerticalSideHandle(Edge edge) {
		super(null, edge);
		this.edge = edge;
	}

	@Override
	void resizeCrop(float x, float y, float aspectRatio, Rect imageRect, float snapRadius) {
		edge.adjustCoordinate(x, y, imageRect, snapRadius, aspectRatio);
		Edge.BOTTOM.adjustCoordinate(aspectRatio);
	}
}
