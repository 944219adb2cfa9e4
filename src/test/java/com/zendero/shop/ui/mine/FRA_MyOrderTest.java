/*
 * Drives the order tab of the restaurant home: its history pages, the paging of the paid list and
 * the order detail screen. shownList finds the list on the page shown now, and row waits until
 * that list holds a row with a given text. selectTab clicks a tab by its title, and open follows a
 * row into ACT_OrderDetail. Backend orders are read through order, which copies them under the
 * state's lock, and are changed in place under the same lock before the screens ask for them.
 */
package com.zendero.shop.ui.mine;

import static com.zendero.shop.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.common.util.DateUtils;
import com.zendero.shop.BackendRule;
import com.zendero.shop.R;
import com.zendero.shop.bean.OrderEntity;
import com.zendero.shop.ui.home.ACT_Home;
import com.zendero.shop.ui.home.Views;
import com.zendero.shop.ui.scheduled.ACT_OrderDetail;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FRA_MyOrderTest {

	@Rule public BackendRule backend = new BackendRule();

	private ACT_Home home;

	@Before
	public void openTheOrderTab() {
		backend.signInRestaurant("13800000001", "101");
		home = Robolectric.buildActivity(ACT_Home.class).setup().get();
		// The paid tests select no tab after this, so the page shown first is the one they read.
		home.findViewById(R.id.rb_order).performClick();
	}

	/** The list of the history page shown now. */
	private ListView shownList() {
		// The order tab is taken as the second fragment of the home. Its pages are child
		// fragments, and the page on screen is the one whose user-visible hint is set and whose
		// view exists.
		Fragment orderTab = home.getSupportFragmentManager().getFragments().get(1);
		for (Fragment page : orderTab.getChildFragmentManager().getFragments()) {
			if (page.getUserVisibleHint() && page.getView() != null) {
				return page.getView().findViewById(R.id.order_list_view);
			}
		}
		return null;
	}

	private View row(String text) {
		View[] row = new View[1];
		// Both the list and its rows arrive after requests, so the wait covers a missing list as
		// well as a missing row; the one-element array carries the found row out of the lambda.
		waitFor(() -> shownList() != null && (row[0] = Views.row(shownList(), text)) != null);
		return row[0];
	}

	private void selectTab(String title) {
		((View) Views.text(home.findViewById(R.id.tabs), title).getParent()).performClick();
	}

	private ACT_OrderDetail open(View row) {
		row.performClick();
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
		return Robolectric.buildActivity(ACT_OrderDetail.class, next[0]).setup().get();
	}

	private JSONObject order(String id) {
		synchronized (backend.state()) {
			// Cloned so the caller reads a copy after the lock is released.
			return backend.state().order(id).clone();
		}
	}

	@Test
	public void thePaidTabListsPaidOrdersAndOpensOneWithItsDishesAndTimes() {
		View paid = row("256.00");
		assertNotNull(Views.text(paid, "芙蓉厅"));
		assertNotNull(row("96.00"));

		ACT_OrderDetail detail = open(paid);
		waitFor(() -> Views.text(detail.findViewById(R.id.order_listView), "清蒸鲈鱼") != null);
		View screen = detail.getWindow().getDecorView();
		assertNotNull(Views.text(screen, "农家小炒肉"));
		assertNotNull(Views.text(screen, "¥256.00"));
		JSONObject o = order("3005");
		assertEquals(DateUtils.formatDate(o.getLong("create_time"), "yyyy-MM-dd HH:mm"),
				Views.text(detail.findViewById(R.id.ll_order_time), "-").getText().toString());
		assertEquals(DateUtils.formatDate(o.getLong("pay_time"), "yyyy-MM-dd HH:mm"),
				((android.widget.TextView) detail.findViewById(R.id.order_tv_cash_time)).getText().toString());
	}

	@Test
	public void theNextPageLoadsWhenTheListEnds() {
		synchronized (backend.state()) {
			for (int i = 0; i < 24; i++) {
				// Makes 24 copies of order 3006, each with its own id, money from 100.00 to 123.00
				// and an appointment time 1 to 24 days earlier than the original's.
				JSONObject copy = backend.state().order("3006").clone();
				copy.put("id", "39" + i);
				copy.put("order_money", (100 + i) + ".00");
				copy.put("appointment_time", copy.getLongValue("appointment_time") - (i + 1) * 86400000L);
				backend.state().orders.add(copy);
			}
		}
		// Once the first paid row is found, the first page has loaded.
		row("256.00");
		ListView list = shownList();
		// The paid list holds 2 orders plus 24 copies, 26 in all, but the first page holds 20.
		assertEquals(20, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

		// Moving the selection near the end scrolls the list there; once the next page arrives, 20
		// + 6 = 26 rows are listed.
		list.setSelection(list.getCount() - 2);
		waitFor(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 26);
		// The last row is the copy made with i = 23: 100 + 23 gives 123.00, and its appointment
		// lies furthest back, 24 days.
		assertEquals("123.00", ((OrderEntity) list.getItemAtPosition(list.getHeaderViewsCount() + 25)).getOrderMoney());
	}

	@Test
	public void theRefusedTabShowsTheReasonAndTheCancelledTabTheCancelledOrders() {
		row("256.00");
		selectTab("商家已拒绝");
		// The refused order is found by its party-size text, and its detail shows the refusal
		// reason.
		ACT_OrderDetail detail = open(row("8人用餐"));
		waitFor(() -> Views.text(detail.getWindow().getDecorView(), "拒绝原因：包间已满") != null);
		assertEquals(DateUtils.formatDate(order("3007").getLong("handle_time"), "MM-dd HH:mm"),
				((android.widget.TextView) detail.findViewById(R.id.order_tv_time)).getText().toString());

		synchronized (backend.state()) {
			// Changed in the backend only, so the cancelled tab must fetch again to list this
			// order.
			backend.state().order("3002").put("order_status", 7);
		}
		selectTab("已取消");
		assertNotNull(row("2人用餐"));
	}
}
