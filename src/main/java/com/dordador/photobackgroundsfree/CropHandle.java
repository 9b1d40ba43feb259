/*
 * Names the nine crop handles: four corners, four sides and the center, each bound once to its own
 * behavior object. The enum only forwards resize calls to that behavior. Because each constant
 * holds a single instance for the life of the process, any state that behavior keeps, such as its
 * edge pair, is shared by every drag of that handle.
 */
package com.dordador.photobackgroundsfree;

import android.graphics.Rect;

/**
 * Simple data structure that enumerates all of the important cases.
 */
public enum CropHandle {
	TOP_LEFT(new CornerHandle(Edge.TOP, Edge.LEFT)),
	TOP_RIGHT(new CornerHandle(Edge.TOP, Edge.RIGHT)),
	BOTTOM_LEFT(new CornerHandle(Edge.BOTTOM, Edge.LEFT)),
	BOTTOM_RIGHT(new CornerHandle(Edge.BOTTOM, Edge.RIGHT)),
	LEFT(new VerticalSideHandle(Edge.LEFT)),
	TOP(new HorizontalSideHandle(Edge.TOP)),
	RIGHT(new VerticalSideHandle(Edge.RIGHT)),
	BOTTOM(new HorizontalSideHandle(Edge.BOTTOM)),
	CENTER(new CenterHandle());

	private CropBehavior behavior;

	private CropHandle(CropBehavior behavior) {
		this.behavior = behavior;
	}

	public void resize(final float x,
						final float y,
						final float aspectRatio,
						final Rect imageRect,
						final float snapRadius) {
		// Resizing goes through the behavior subclass, which may honor the aspect ratio;
		// resizeEdges ignores it.
		behavior.resizeCrop(x, y, aspectRatio, imageRect, snapRadius);
	}

	public void resizeEdges(final float x,
							final float y,
							final Rect imageRect,
							final float snapRadius) {
		behavior.resizeEdges(x, y, imageRect, snapRadius);
	}
}
