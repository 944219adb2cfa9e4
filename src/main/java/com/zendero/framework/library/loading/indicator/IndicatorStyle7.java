/*
 * Sets up IndicatorDrawer with 5, ROW, SPIN and 1200; everything else is inherited.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle7 extends IndicatorDrawer {

	public IndicatorStyle7() {
		super(5, ROW, SPIN, 1200);
	}
}
