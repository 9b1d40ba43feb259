package com.dordador.photobackgroundsfree;

import android.graphics.Rect;

/**
 * Base for the crop handle behaviors; each one moves a pair of edges.
 */
abstract class CropBehavior {
	private Edge horizontalEdge;
	private Edge verticalEdge;
	private EdgePair edges;

	CropBehavior(Edge horizontalEdge, Edge verticalEdge) {
		this.horizontalEdge = horizontalEdge;
		this.verticalEdge = verticalEdge;
		this.edges = new EdgePair(this.horizontalEdge, this.verticalEdge);
	}

	abstract void resizeCrop(float x,
							 float y,
							 float aspectRatio,
							 Rect imageRect,
							 float snapRadius);

	/**
	 * Moves the primary edge first, then the secondary; a null edge is skipped, as for side
	 * handles, which move only one edge.
	 */
	void resizeEdges(final float x,
					 final float y,
					 final Rect imageRect,
					 final float snapRadius) {

		EdgePair edges = getEdges();
		Edge primaryEdge = edges.primary;
		Edge secondaryEdge = edges.secondary;

		if (primaryEdge != null) {
			primaryEdge.adjustCoordinate(
					x, y, imageRect, snapRadius, 1.0f
			);
		}

		if (secondaryEdge != null) {
			secondaryEdge.adjustCoordinate(
					x, y, imageRect, snapRadius, 1.0f
			);
		}
	}

	/**
	 * Distance between two corner points, where each handle-driven edge uses the touch point in
	 * place of that edge's current coordinate.
	 */
	private float computeDistance(float x, float y) {
		// On each axis the touch point is used where this handle drags that
		// edge, otherwise the current coordinate of the edge itself.
		float left = verticalEdge == Edge.LEFT ? x
				: Edge.LEFT.getCoordinate();

		float top = horizontalEdge == Edge.TOP ? y
				: Edge.TOP.getCoordinate();

		float right = verticalEdge == Edge.RIGHT ? x
				: Edge.RIGHT.getCoordinate();

		float bottom = horizontalEdge == Edge.BOTTOM ? y
				: Edge.BOTTOM.getCoordinate();

		return MathUtil.distance(
				left,
				top,
				right,
				bottom
		);
	}

	EdgePair getEdges() {
		return edges;
	}

	/**
	 * Beyond the snap radius verticalEdge leads; within it the order flips. The shared EdgePair
	 * is changed in place and returned, so callers keep seeing the latest choice.
	 */
	EdgePair chooseEdges(float x, float y, float snapRadius) {
		float distance = computeDistance(x, y);
		if (distance > snapRadius) {
			edges.primary = verticalEdge;
			edges.secondary = horizontalEdge;
		} else {
			edges.primary = horizontalEdge;
			edges.secondary = verticalEdge;
		}

		return edges;
	}
}
