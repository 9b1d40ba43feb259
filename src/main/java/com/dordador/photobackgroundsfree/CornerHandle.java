/*
 * Drags a corner. The primary edge of the chosen pair follows the touch within the image, then the
 * secondary edge is recomputed from the other three so the aspect ratio holds.
 */
package com.dordador.photobackgroundsfree;

import android.graphics.Rect;

class CornerHandle extends CropBehavior {
	CornerHandle(Edge horizontalEdge, Edge verticalEdge) {
		super(horizontalEdge, verticalEdge);
	}

	@Override
	void resizeCrop(float x, float y, float aspectRatio, Rect imageRect, float snapRadius) {
		EdgePair edges = chooseEdges(x, y, snapRadius);
		edges.primary.adjustCoordinate(x, y, imageRect, snapRadius, aspectRatio);
		edges.secondary.adjustCoordinate(aspectRatio);
	}
}
