/*
 * Three dots in a row fade in and out, 750 ms cycles.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle1 extends IndicatorDrawer {

	public IndicatorStyle1() {
		super(3, ROW, FADE, 750);
	}
}
