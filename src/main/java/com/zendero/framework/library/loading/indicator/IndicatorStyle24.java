/*
 * Five bars grow and shrink in height in turn, one-second cycles.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle24 extends IndicatorDrawer {

	public IndicatorStyle24() {
		super(5, BARS, SCALE, 1000);
	}
}
