/*
 * Three dots in a row bounce up and down, 600 ms cycles.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle2 extends IndicatorDrawer {

	public IndicatorStyle2() {
		super(3, ROW, BOUNCE, 600);
	}
}
