/*
 * Tests the canteen order tab and provides static helpers that the detail test reuses. orderTab
 * signs in and opens the tab. list finds the FRA_MyOrder child fragment whose "state" argument
 * matches and whose view exists. rows renders each non-footer adapter row to pipe-joined text
 * through text, and orderNos keeps the part of each row of list type 0 before its first '|'.
 * openFilter and applyFilter drive ACT_Filter and hand its result back to the home through
 * Robolectric's receiveResult.
 */
package com.zendero.shop.newui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zendero.shop.BackendRule;
import com.zendero.shop.R;
import com.zendero.shop.newui.home.ACT_Filter;
import com.zendero.shop.newui.home.ACT_Home;
import com.zendero.shop.widgets.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FRA_OrderTest {
	@Rule
	public BackendRule backend = new BackendRule();

	/** The canteen home of shop 101, window 1011, on its order tab. */
	public static ACT_Home orderTab(BackendRule backend) {
		backend.signIn("13800000001", "101", "1011");
		ACT_Home home = Robolectric.buildActivity(ACT_Home.class).setup().get();
		home.findViewById(R.id.tab_order).performClick();
		// tab() casts the strip without a null check, so it may be used only after this wait has
		// seen the strip exist.
		BackendRule.waitFor(() -> home.findViewById(R.id.tabs) != null);
		return home;
	}

	public static View tab(ACT_Home home, int index) {
		// Index counts tab views in the strip's container: the tests use 0 for the person orders
		// and 1 for the group orders.
		return ((PagerSlidingTabStrip) home.findViewById(R.id.tabs)).getTabsContainer().getChildAt(index);
	}

	public static ListView list(ACT_Home home, int type) {
		for (Fragment f : home.getSupportFragmentManager().getFragments()) {
			// Fragments that are not added are passed over with an empty list instead of having
			// their child manager queried.
			for (Fragment c : f.isAdded() ? f.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
				// Returns null when no matching page has a view; the filter test relies on this
				// when an empty result leaves no list.
				if (c instanceof FRA_MyOrder && c.getArguments().getInt("state") == type && c.getView() != null) {
					return c.getView().findViewById(R.id.order_list_view);
				}
			}
		}
		return null;
	}

	/** Each row's visible texts, joined. */
	public static List<String> rows(ListView list) {
		List<String> out = new ArrayList<>();
		// Stops before the footer views, so a loading footer never counts as a row; a null or
		// hidden list yields an empty list, so size checks keep polling.
		for (int i = 0; list != null && list.isShown() && i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			out.add(text(list.getAdapter().getView(i, null, list)));
		}
		return out;
	}

	public static String text(View v) {
		StringBuilder sb = new StringBuilder();
		// An invisible view and all of its children contribute "", so hidden labels never match an
		// assertion.
		if (v.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (v instanceof TextView) {
			// Each TextView adds its text plus '|', for example "P202600001|待取餐|陈晨|自提|...", and
			// children are visited depth-first in layout order.
			sb.append(((TextView) v).getText()).append('|');
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			sb.append(text(((ViewGroup) v).getChildAt(i)));
		}
		return sb.toString();
	}

	static String orderNos(ACT_Home home) {
		StringBuilder sb = new StringBuilder();
		for (String row : rows(list(home, 0))) {
			// Keeps the characters before the first '|', which is the first visible text of the
			// row; for example, "P202600001|待取餐|..." gives "P202600001".
			sb.append(row, 0, row.indexOf('|')).append(' ');
		}
		return sb.toString().trim();
	}

	static ACT_Filter openFilter(ACT_Home home) {
		home.findViewById(R.id.iv_filter).performClick();
		return Robolectric.buildActivity(ACT_Filter.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	static void applyFilter(ACT_Home home, ACT_Filter filter) {
		filter.findViewById(R.id.tv_confirm).performClick();
		// Robolectric does not deliver results by itself, so the filter's start intent, result
		// code and result intent are passed to the home's result handling.
		shadowOf(home).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
	}

	@Test
	public void personTabListsTheWindowsOrdersSortsAndSearches() {
		ACT_Home home = orderTab(backend);
		BackendRule.waitFor(() -> orderNos(home).equals("P202600005 P202600001 P202600002"));
		assertTrue(rows(list(home, 0)).get(1).startsWith("P202600001|待取餐|陈晨|自提|一号窗口|"));
		assertEquals("4", ((TextView) ((ViewGroup) tab(home, 0)).getChildAt(0)).getText().toString());

		// Clicking the already selected person tab makes the same three order numbers come back in
		// reverse order.
		tab(home, 0).performClick();
		BackendRule.waitFor(() -> orderNos(home).equals("P202600002 P202600001 P202600005"));

		((EditText) home.findViewById(R.id.et_search)).setText("陈 晨");
		home.findViewById(R.id.tv_search).performClick();
		BackendRule.waitFor(() -> orderNos(home).equals("P202600001"));
	}

	@Test
	public void filterByPickupStatusNarrowsTheListAndAnEmptyResultCanBeLeft() {
		ACT_Home home = orderTab(backend);
		BackendRule.waitFor(() -> rows(list(home, 0)).size() == 3);
		ACT_Filter filter = openFilter(home);
		filter.findViewById(R.id.rb_taked).performClick();
		applyFilter(home, filter);
		// With only taken orders asked for, the wait is on list() returning null, and the pager
		// then carries the no_such_order text.
		BackendRule.waitFor(() -> list(home, 0) == null);
		assertTrue(text(home.findViewById(R.id.vp_my_order)).contains(home.getString(R.string.no_such_order)));

		filter = openFilter(home);
		// A fresh filter screen is opened; choosing yesterday yields only P202600006, which is
		// already taken.
		filter.findViewById(R.id.rb_yesterday).performClick();
		applyFilter(home, filter);
		BackendRule.waitFor(() -> orderNos(home).equals("P202600006"));
		assertTrue(rows(list(home, 0)).get(0).contains("已取餐"));
	}

	@Test
	public void filterByMealAddressFromTheStandInsList() {
		ACT_Home home = orderTab(backend);
		BackendRule.waitFor(() -> rows(list(home, 0)).size() == 3);
		ACT_Filter filter = openFilter(home);
		// The address click is repeated on each poll until a dialog holding the wv_card_type wheel
		// exists.
		BackendRule.waitFor(() -> {
			filter.findViewById(R.id.tv_address).performClick();
			return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.wv_card_type) != null;
		});
		View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm);
		// The confirm button is clicked only once it is attached to the window.
		BackendRule.waitFor(confirm::isAttachedToWindow);
		confirm.performClick();
		// Confirming without moving the wheel puts 科技园A座1楼 into tv_address, and applying the
		// filter then narrows the list to P202600001.
		assertEquals("科技园A座1楼", ((TextView) filter.findViewById(R.id.tv_address)).getText().toString());
		applyFilter(home, filter);
		BackendRule.waitFor(() -> orderNos(home).equals("P202600001"));
	}

	@Test
	public void confirmingPickupMarksTheOrderTaken() {
		ACT_Home home = orderTab(backend);
		BackendRule.waitFor(() -> rows(list(home, 0)).size() == 3);
		ListView list = list(home, 0);
		// Clicks the pickup button inside row 1 (P202600001), not the row itself, so no detail
		// screen is started.
		list.getAdapter().getView(1, null, list).findViewById(R.id.tv_take_meal).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_double_confirm_right).performClick();
		// The taken order leaves the list and the other two keep their order.
		BackendRule.waitFor(() -> orderNos(home).equals("P202600005 P202600002"));
		synchronized (backend.state()) {
			assertEquals("1", backend.state().personOrder("7001").getString("takeMealStatus"));
		}
	}

	@Test
	public void groupTabListsGroupOrders() {
		ACT_Home home = orderTab(backend);
		tab(home, 1).performClick();
		BackendRule.waitFor(() -> rows(list(home, 1)).size() == 1);
		assertEquals("餐别：午餐|待取餐|研发部|3人|6份|自提|", rows(list(home, 1)).get(0));
	}
}
