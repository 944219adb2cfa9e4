/*
 * Three dots of rising size in a row rotate once per second.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle3 extends IndicatorDrawer {

	public IndicatorStyle3() {
		super(3, ROW, SPIN, 1000);
	}
}
