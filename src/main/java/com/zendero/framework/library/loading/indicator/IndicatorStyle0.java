/*
 * Three dots in a row pulse in size, one cycle per 750 ms.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle0 extends IndicatorDrawer {

	public IndicatorStyle0() {
		super(3, ROW, SCALE, 750);
	}
}
