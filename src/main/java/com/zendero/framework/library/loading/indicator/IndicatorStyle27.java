/*
 * Five bars of rising height rotate together once per 1200 ms.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle27 extends IndicatorDrawer {

	public IndicatorStyle27() {
		super(5, BARS, SPIN, 1200);
	}
}
