/*
 * Sets up IndicatorDrawer with 5, ROW, FADE and 1000; everything else is inherited.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle5 extends IndicatorDrawer {

	public IndicatorStyle5() {
		super(5, ROW, FADE, 1000);
	}
}
