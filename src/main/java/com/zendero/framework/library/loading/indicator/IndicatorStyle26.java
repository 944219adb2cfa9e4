/*
 * Five bars move up and down in turn, one-second cycles.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle26 extends IndicatorDrawer {

	public IndicatorStyle26() {
		super(5, BARS, BOUNCE, 1000);
	}
}
