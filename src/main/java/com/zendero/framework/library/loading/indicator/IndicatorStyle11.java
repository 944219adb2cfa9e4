/*
 * Eight dots of rising size on a ring rotate once per second.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle11 extends IndicatorDrawer {

	public IndicatorStyle11() {
		super(8, RING, SPIN, 1000);
	}
}
