/*
 * Sets up IndicatorDrawer with 5, ROW, SCALE and 1000; everything else is inherited.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle4 extends IndicatorDrawer {

	public IndicatorStyle4() {
		super(5, ROW, SCALE, 1000);
	}
}
