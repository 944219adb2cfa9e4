/*
 * Checks the price and text helpers on edge input: half-way rounding, blank and null values, and
 * text that is not a number.
 */
package com.zendero.framework.library.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The text rules the screens and requests rest on: prices with two decimals, absent values as empty text.
 */
public class StringUtilsTest {

	@Test
	public void pricesShowTwoDecimalsRoundedHalfUp() {
		assertEquals("12.50", StringUtils.formatPrice("12.5"));
		// 3.005 lies exactly on the half and is rounded up to 3.01.
		assertEquals("3.01", StringUtils.formatPrice("3.005"));
		assertEquals("0.00", StringUtils.formatPrice(""));
		assertEquals("0.00", StringUtils.formatPrice(null));
		// Text that is not a number comes back unchanged.
		assertEquals("面议", StringUtils.formatPrice("面议"));
		assertEquals("18.00", StringUtils.doubleToString(18.0));
	}

	@Test
	public void absentValuesBecomeEmptyText() {
		assertEquals("", StringUtils.nullToEmpty(null));
		assertEquals("7", StringUtils.nullToEmpty(7));
		assertEquals("20", StringUtils.intToString(20));
		assertTrue(StringUtils.isEmpty(""));
		// Only zero-length text is empty; a single space is not.
		assertFalse(StringUtils.isEmpty(" "));
	}
}
