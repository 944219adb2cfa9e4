/*
 * Four dots in a 2 by 2 grid bob vertically, 800 ms cycles.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle18 extends IndicatorDrawer {

	public IndicatorStyle18() {
		super(4, GRID, BOUNCE, 800);
	}
}
