package com.dordador.photobackgroundsfree;

/**
 * The two edges a corner drag moves: primary follows the touch, and secondary restores the ratio.
 */
class EdgePair {
	Edge primary;
	Edge secondary;

	EdgePair(Edge primary, Edge secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}
}
