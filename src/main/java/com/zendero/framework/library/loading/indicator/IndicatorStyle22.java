/*
 * Nine dots in a 3 by 3 grid bob vertically, one-second cycles.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle22 extends IndicatorDrawer {

	public IndicatorStyle22() {
		super(9, GRID, BOUNCE, 1000);
	}
}
