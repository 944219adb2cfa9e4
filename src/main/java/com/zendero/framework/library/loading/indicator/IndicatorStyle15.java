/*
 * Twelve dots of rising size on a ring turn once per 1500 ms.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle15 extends IndicatorDrawer {

	public IndicatorStyle15() {
		super(12, RING, SPIN, 1500);
	}
}
