/*
 * Checks the per-window portions summary that is reached from the order tab. The test signs in to
 * window 1012, opens the order tab and clicks the left arrow of the FRA_Order fragment. It then
 * builds ACT_DataSum from the intent that the click started. rows turns the list into the text
 * "window: dish taken/total" for each window, ending each window with a semicolon, so it can be
 * compared as one string.
 */
package com.zendero.shop.newui.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendero.shop.BackendRule;
import com.zendero.shop.R;
import com.zendero.shop.newui.home.ACT_Home;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ACT_DataSumTest {

	@Rule
	public BackendRule backend = new BackendRule();

	/** Rows as "window: dish taken/total, ...". */
	private static String rows(ViewGroup windows) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < windows.getChildCount(); i++) {
			View w = windows.getChildAt(i);
			out.append(((TextView) w.findViewById(R.id.tv_window)).getText()).append(":");
			ViewGroup dishes = w.findViewById(R.id.lv2);
			for (int j = 0; j < dishes.getChildCount(); j++) {
				View d = dishes.getChildAt(j);
				out.append(" ").append(((TextView) d.findViewById(R.id.food_name)).getText()).append(" ")
						.append(((TextView) d.findViewById(R.id.taked_num)).getText()).append("/")
						.append(((TextView) d.findViewById(R.id.total_num)).getText());
			}
			out.append(";");
		}
		return out.toString();
	}

	@Test
	public void orderTabIconShowsTodaysPortionsOfEachWindow() {
		backend.signIn("13800000001", "101", "1012");
		ACT_Home home = Robolectric.buildActivity(ACT_Home.class).setup().get();
		home.findViewById(R.id.tab_order).performClick();
		// Lets the tab switch and the fragment work run before the fragments are searched.
		shadowOf(Looper.getMainLooper()).idle();
		// Discards the intents started while building and switching tabs, so the next one in the
		// queue is the arrow's.
		shadowOf(home).clearNextStartedActivities();
		for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
			if (f instanceof FRA_Order) {
				f.getView().findViewById(R.id.iv_arrow_left).performClick();
			}
		}
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(ACT_DataSum.class.getName(), next.getComponent().getClassName());

		ACT_DataSum screen = Robolectric.buildActivity(ACT_DataSum.class, next).setup().get();
		ViewGroup windows = screen.findViewById(R.id.cstFullShowListView);
		// The rows appear only after the data loads, so an empty list means nothing has arrived
		// yet.
		BackendRule.waitFor(() -> windows.getChildCount() > 0);
		// Expected result: one window with two dishes, the first with 1 of 2 portions taken and
		// the second with 0 of 2.
		assertEquals("面食窗口: 牛肉面 1份/2份 炸酱面 0份/2份;", rows(windows));
	}
}
