/*
 * A 3 by 3 grid of dots in rising sizes turns once per 1200 ms.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle23 extends IndicatorDrawer {

	public IndicatorStyle23() {
		super(9, GRID, SPIN, 1200);
	}
}
