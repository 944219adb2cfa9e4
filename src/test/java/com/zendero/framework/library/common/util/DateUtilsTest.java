package com.zendero.framework.library.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.ParseException;

import org.junit.Test;

/**
 * The date rules the order filters rest on: a picked day becomes a millisecond range sent to the server, and a stored
 * timestamp is shown back as its day.
 */
public class DateUtilsTest {

	@Test
	public void aPickedDaySpansFromItsFirstToItsLastSecondAndShowsBackAsThatDay() throws ParseException {
		long start = Long.parseLong(DateUtils.getDayStartTimestamp("2026-03-05"));
		long end = Long.parseLong(DateUtils.getDayEndTimestamp("2026-03-05"));
		assertEquals(86399000L, end - start);
		assertEquals(String.valueOf(start), DateUtils.parseDateTimestamp("2026-03-05"));
		assertEquals("2026-03-05 00:00:00", DateUtils.formatTimestamp(String.valueOf(start)));
		assertEquals("2026-03-05 23:59:59", DateUtils.formatTimestamp(String.valueOf(end)));
		assertEquals("2026-03-05 08:30", DateUtils.formatDateTime(start + 8 * 3600000L + 30 * 60000L));
		assertEquals(start, DateUtils.getDayStartMillis(new java.util.Date(end)));
	}

	@Test
	public void todayRangeHoldsNowAndAMissingTimeFormatsToNull() {
		long now = System.currentTimeMillis();
		assertTrue(Long.parseLong(DateUtils.getTodayStartTimestamp()) <= now);
		assertTrue(now <= Long.parseLong(DateUtils.getTodayEndTimestamp()) + 1000);
		assertEquals(DateUtils.getCurrentDate(), DateUtils.formatDate(now, "yyyy-MM-dd"));
		assertNull(DateUtils.formatDate((Long) null, "yyyy-MM-dd"));
	}
}
