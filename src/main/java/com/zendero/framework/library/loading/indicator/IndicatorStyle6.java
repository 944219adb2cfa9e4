/*
 * Sets up IndicatorDrawer with 5, ROW, BOUNCE and 800; everything else is inherited.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle6 extends IndicatorDrawer {

	public IndicatorStyle6() {
		super(5, ROW, BOUNCE, 800);
	}
}
