package com.dordador.photobackgroundsfree;

import android.graphics.Rect;

/**
 * Base for the crop handle behaviors; each one moves a pair of edges.
 */
abstract class CropBehavior {
	private Edge verticalEdge;
	private Edge horizontalEdge;
	private EdgePair edges;

	CropBehavior(Edge verticalEdge, Edge horizontalEdge) {
		this.verticalEdge = verticalEdge;
		this.horizontalEdge = horizontalEdge;
		this.edges = new EdgePair(this.verticalEdge, this.horizontalEdge);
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
		Edge horizontalEdge = edges.primary;
		Edge verticalEdge = edges.secondary;

		if (horizontalEdge != null) {
			horizontalEdge.adjustCoordinate(
					x, y, imageRect, snapRadius, 1.0f
			);
		}

		if (verticalEdge != null) {
			verticalEdge.adjustCoordinate(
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
		float effectiveXToHorizontalEdge = horizontalEdge == Edge.LEFT ? x
				: Edge.LEFT.getCoordinate();

		float effectiveYToVerticalEdge = verticalEdge == Edge.TOP ? y
				: Edge.TOP.getCoordinate();

		float effectiveXToVerticalEdge = horizontalEdge == Edge.RIGHT ? x
				: Edge.RIGHT.getCoordinate();

		float effectiveYToHorizontalEdge = verticalEdge == Edge.BOTTOM ? y
				: Edge.BOTTOM.getCoordinate();

		return MathUtil.distance(
				effectiveXToHorizontalEdge,
				effectiveYToVerticalEdge,
				effectiveXToVerticalEdge,
				effectiveYToHorizontalEdge
		);
	}

	EdgePair getEdges() {
		return edges;
	}

	/**
	 * Beyond the snap radius horizontalEdge leads; within it the order flips. The shared EdgePair
	 * is changed in place and returned, so callers keep seeing the latest choice.
	 */
	EdgePair chooseEdges(float x, float y, float snapRadius) {
		float distanceToHorizontalEdge = computeDistance(x, y);
		if (distanceToHorizontalEdge > snapRadius) {
			edges.primary = horizontalEdge;
			edges.secondary = verticalEdge;
		} else {
			edges.primary = verticalEdge;
			edges.secondary = horizontalEdge;
		}

		return edges;
	}
}
