/*
 * Twelve dots on a ring move in and out in turn, 1200 ms.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle14 extends IndicatorDrawer {

	public IndicatorStyle14() {
		super(12, RING, BOUNCE, 1200);
	}
}
