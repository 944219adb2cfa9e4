package com.zendero.framework.library.widgets.cart.util;

public class NumberUtil {

	/**
	 * The number in the text, or 0 when the text is empty or not a number.
	 */
	public static double toDouble(String text) {
		if (text == null || text.trim().isEmpty()) {
			return 0;
		}
		try {
			return Double.parseDouble(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
