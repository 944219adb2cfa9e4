/*
 * Nine dots in a 3 by 3 grid fade in turn, one-second cycles.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle21 extends IndicatorDrawer {

	public IndicatorStyle21() {
		super(9, GRID, FADE, 1000);
	}
}
