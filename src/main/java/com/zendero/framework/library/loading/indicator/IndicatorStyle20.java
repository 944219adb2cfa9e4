/*
 * Nine dots in a 3 by 3 grid pulse in size, one-second cycles.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle20 extends IndicatorDrawer {

	public IndicatorStyle20() {
		super(9, GRID, SCALE, 1000);
	}
}
