/*
 * Sets up IndicatorDrawer with 8, RING, FADE and 1000; everything else is inherited.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle9 extends IndicatorDrawer {

	public IndicatorStyle9() {
		super(8, RING, FADE, 1000);
	}
}
