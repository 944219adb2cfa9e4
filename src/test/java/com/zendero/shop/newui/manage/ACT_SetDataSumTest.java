/*
 * Checks the daily sales summary. Today's figures come from the backend, and picking a date in the
 * date dialog reloads them. figures joins total sales, order count and portions with spaces.
 */
package com.zendero.shop.newui.manage;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.zendero.shop.BackendRule;
import com.zendero.shop.R;

import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ACT_SetDataSumTest {

	@Rule
	public BackendRule backend = new BackendRule();

	private static String text(ACT_SetDataSum screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static String figures(ACT_SetDataSum screen) {
		return text(screen, R.id.tv_total_sales) + " " + text(screen, R.id.tv_order_count) + " " + text(screen, R.id.tv_food_sales);
	}

	@Test
	public void showsTodaysSalesThenZeroForADayWithoutOrders() {
		backend.signIn("13800000001", "101", "1011");
		ACT_SetDataSum screen = Robolectric.buildActivity(ACT_SetDataSum.class).setup().get();
		// Waits until the order count ends with its unit suffix, which shows that the loaded
		// figures have been applied.
		BackendRule.waitFor(() -> text(screen, R.id.tv_order_count).endsWith("单"));
		assertEquals("120.00元 4单 10份", figures(screen));

		screen.findViewById(R.id.tv_time).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// A day in the previous year is picked so that the backend data has no orders for it,
		// whatever day the test runs on.
		int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
		// DatePickerDialog counts months from zero, so 0 is January, and the screen shows it as
		// year-1-5 without zero padding.
		picker.updateDate(lastYear, 0, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		BackendRule.waitFor(() -> text(screen, R.id.tv_order_count).equals("0单"));
		assertEquals(lastYear + "-1-5", text(screen, R.id.tv_time));
		assertEquals("0.00元 0单 0份", figures(screen));
	}
}
