/*
 * Four dots in a 2 by 2 grid fade in turn, 800 ms cycles.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle17 extends IndicatorDrawer {

	public IndicatorStyle17() {
		super(4, GRID, FADE, 800);
	}
}
