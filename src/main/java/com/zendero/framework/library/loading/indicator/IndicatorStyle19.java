/*
 * A 2 by 2 grid of dots in rising sizes turns once per second.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle19 extends IndicatorDrawer {

	public IndicatorStyle19() {
		super(4, GRID, SPIN, 1000);
	}
}
