/*
 * Eight dots on a ring move in and out, one-second cycles.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle10 extends IndicatorDrawer {

	public IndicatorStyle10() {
		super(8, RING, BOUNCE, 1000);
	}
}
