/*
 * Four dots in a 2 by 2 grid pulse in size, 800 ms.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle16 extends IndicatorDrawer {

	public IndicatorStyle16() {
		super(4, GRID, SCALE, 800);
	}
}
