/*
 * Five bars fade in and out in turn, one-second cycles.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle25 extends IndicatorDrawer {

	public IndicatorStyle25() {
		super(5, BARS, FADE, 1000);
	}
}
