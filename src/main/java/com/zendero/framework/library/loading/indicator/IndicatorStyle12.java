/*
 * Twelve dots on a ring pulse in size in turn, 1200 ms cycles.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle12 extends IndicatorDrawer {

	public IndicatorStyle12() {
		super(12, RING, SCALE, 1200);
	}
}
