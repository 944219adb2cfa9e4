/*
 * Sets up IndicatorDrawer with 8, RING, SCALE and 1000; everything else is inherited.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle8 extends IndicatorDrawer {

	public IndicatorStyle8() {
		super(8, RING, SCALE, 1000);
	}
}
