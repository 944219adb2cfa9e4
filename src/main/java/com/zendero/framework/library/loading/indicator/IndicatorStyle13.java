/*
 * Twelve dots on a ring fade in turn, one cycle per 1200 ms.
 */
package com.zendero.framework.library.loading.indicator;

public class IndicatorStyle13 extends IndicatorDrawer {

	public IndicatorStyle13() {
		super(12, RING, FADE, 1200);
	}
}
