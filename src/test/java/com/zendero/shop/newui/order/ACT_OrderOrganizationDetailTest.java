/*
 * Tests the group-order detail screen, which has a people page (type 0) and a per-window page
 * (type 1); each page is a fragment with its own ListView. openFirstGroupOrder goes through
 * FRA_OrderTest's order tab and opens the first group order. It waits for the given number of
 * people, then switches to the window page and waits for its two rows. takeWindow and the
 * whole-order button both confirm through the double-confirm dialog. taken copies the backend's
 * record of collected windows for order 8001, so each test can check both the labels on screen and
 * that record.
 */
package com.zendero.shop.newui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zendero.shop.BackendRule;
import com.zendero.shop.R;
import com.zendero.shop.newui.home.ACT_Home;
import com.zendero.shop.widgets.PagerSlidingTabStrip;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ACT_OrderOrganizationDetailTest {
	@Rule
	public BackendRule backend = new BackendRule();

	static ListView page(ACT_OrderOrganizationDetail detail, int type) {
		for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
			// Fragments that have no view yet are skipped because their list does not exist; null
			// is returned when no matching page has a view.
			if (f instanceof FRA_OrderOrganizationDetail && f.getArguments().getInt("type") == type && f.getView() != null) {
				return f.getView().findViewById(R.id.order_list_view);
			}
		}
		return null;
	}

	/** Rows under the header. */
	static List<String> rows(ACT_OrderOrganizationDetail detail, int type) {
		List<String> rows = FRA_OrderTest.rows(page(detail, type));
		// Drops the header row at index 0; an empty list is returned as it is, because subList(1,
		// 0) would throw.
		return rows.isEmpty() ? rows : rows.subList(1, rows.size());
	}

	static ACT_OrderOrganizationDetail openFirstGroupOrder(BackendRule backend, int people) {
		ACT_Home home = FRA_OrderTest.orderTab(backend);
		FRA_OrderTest.tab(home, 1).performClick();
		// Waits until the list on tab 1 holds exactly one group order.
		BackendRule.waitFor(() -> FRA_OrderTest.rows(FRA_OrderTest.list(home, 1)).size() == 1);
		ListView list = FRA_OrderTest.list(home, 1);
		// getView builds the first row and clicking it starts the detail screen; that intent is
		// then taken from the home activity's queue.
		list.getAdapter().getView(0, null, list).performClick();
		ACT_OrderOrganizationDetail detail = Robolectric.buildActivity(ACT_OrderOrganizationDetail.class, shadowOf(home).getNextStartedActivity()).setup().get();
		// The people page fills in later; waiting for the given count lets each caller state how
		// many people the first page must show.
		BackendRule.waitFor(() -> rows(detail, 0).size() == people);
		((PagerSlidingTabStrip) detail.findViewById(R.id.tabs)).getTabsContainer().getChildAt(1).performClick();
		BackendRule.waitFor(() -> rows(detail, 1).size() == 2);
		return detail;
	}

	static void takeWindow(ACT_OrderOrganizationDetail detail, int row) {
		ListView summary = page(detail, 1);
		// row + 1 skips the header, so row 0 is the first window.
		summary.getAdapter().getView(row + 1, null, summary).findViewById(R.id.tv_take_meal).performClick();
		BackendRule.waitForDialog(R.id.tv_double_confirm_right).findViewById(R.id.tv_double_confirm_right).performClick();
	}

	String wholeButton(ACT_OrderOrganizationDetail detail) {
		return ((TextView) detail.findViewById(R.id.tv_take_whole_meal)).getText().toString();
	}

	JSONObject taken() {
		synchronized (backend.state()) {
			// The record is cloned under the lock, so the assertions work on a snapshot while the
			// backend may go on changing the original.
			return (JSONObject) backend.state().deptOrder("8001").getJSONObject("taken").clone();
		}
	}

	@Test
	public void showsPeopleAndWindowsTakesOneWindowThenTheWholeOrder() {
		ACT_OrderOrganizationDetail detail = openFirstGroupOrder(backend, 3);
		assertEquals("[高远|x2|, 林静|x2|, 马超|x2|]", rows(detail, 0).toString());
		ListView people = page(detail, 0);
		View first = people.getAdapter().getView(1, null, people);
		// Clicking a person expands the row to list that person's dishes.
		first.performClick();
		assertEquals("高远|x2|宫保鸡丁|x1|牛肉面|x1|", FRA_OrderTest.text(first));
		// scrolled off, the row view is reused for the next person and shows that person's meals
		assertEquals("林静|x2|鱼香肉丝|x1|米饭|x1|", FRA_OrderTest.text(people.getAdapter().getView(2, first, people)));
		assertEquals("一号窗口|x3|确认取餐|", rows(detail, 1).get(0));
		assertEquals("面食窗口|x3|确认取餐|", rows(detail, 1).get(1));

		takeWindow(detail, 0);
		BackendRule.waitFor(() -> rows(detail, 1).get(0).equals("一号窗口|x3|已取餐|"));
		// After the first window is taken, only window 1011 is recorded, and the whole-order
		// button still offers to take the whole order.
		assertEquals("[1011]", taken().keySet().toString());
		assertEquals("整单取餐", wholeButton(detail));

		detail.findViewById(R.id.tv_take_whole_meal).performClick();
		BackendRule.waitForDialog(R.id.tv_double_confirm_right).findViewById(R.id.tv_double_confirm_right).performClick();
		BackendRule.waitFor(() -> rows(detail, 1).get(1).equals("面食窗口|x3|已取餐|"));
		assertEquals("已取餐", wholeButton(detail));
		// After the whole order is taken, both windows are in the backend's record.
		assertEquals(2, taken().size());
	}

	@Test
	public void takingTheLastWindowMarksTheWholeOrderTaken() {
		ACT_OrderOrganizationDetail detail = openFirstGroupOrder(backend, 3);
		takeWindow(detail, 0);
		BackendRule.waitFor(() -> rows(detail, 1).get(0).endsWith("已取餐|"));
		takeWindow(detail, 1);
		BackendRule.waitFor(() -> rows(detail, 1).get(1).endsWith("已取餐|"));
		// Taking each window one at a time must also change the whole-order button to the taken
		// state.
		assertEquals("已取餐", wholeButton(detail));
		assertEquals(2, taken().size());
	}

	@Test
	public void aGroupOfMoreThanTwentyPeopleShowsTheRestWhenScrolledToTheEndBeforeAndAfterATake() {
		// Adds 19 people with no items (E4 to E22) to the 3 already there, for 22 in all, which is
		// more than the 20 the first page shows.
		synchronized (backend.state()) {
			com.alibaba.fastjson.JSONArray lines = backend.state().deptOrder("8001").getJSONArray("lines");
			for (int i = 4; i <= 22; i++) {
				lines.add(new JSONObject().fluentPut("userId", "E" + i).fluentPut("userName", "员工" + i).fluentPut("items", new com.alibaba.fastjson.JSONArray()));
			}
		}
		ACT_OrderOrganizationDetail detail = openFirstGroupOrder(backend, 20);
		ListView people = page(detail, 0);
		// Selecting a row near the end makes the list load the remaining 2 people.
		people.setSelection(people.getCount() - 2);
		BackendRule.waitFor(() -> rows(detail, 0).size() == 22);
		assertEquals("员工22|x0|", rows(detail, 0).get(21));
		people.setSelection(people.getCount() - 2);
		// Scrolling to the end again with nothing left must leave the list's canLoadMore field
		// false; the field is read by reflection.
		BackendRule.waitFor(() -> !org.robolectric.util.ReflectionHelpers.<Boolean>getField(people, "canLoadMore"));

		detail.findViewById(R.id.tv_take_whole_meal).performClick();
		BackendRule.waitForDialog(R.id.tv_double_confirm_right).findViewById(R.id.tv_double_confirm_right).performClick();
		BackendRule.waitFor(() -> rows(detail, 0).size() != 22);
		// After the take the list reloads from its first page: 20 rows, all different.
		assertEquals(20, new java.util.HashSet<>(rows(detail, 0)).size());
		assertEquals(20, rows(detail, 0).size());
		people.setSelection(people.getCount() - 2);
		// Scrolling to the end must load the last 2 people again, giving 22 rows with no
		// duplicates.
		BackendRule.waitFor(() -> rows(detail, 0).size() == 22);
		assertEquals(22, new java.util.HashSet<>(rows(detail, 0)).size());
	}
}
