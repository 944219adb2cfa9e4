/*
 * Drives real screens against the local backend from BackendRule: the order tab's unread badge,
 * the order list's paging and the restaurant search's empty view. The first two tests compare the
 * screen with counts taken straight from the backend's order data by orders(), so the expected
 * numbers follow whatever that data holds. openOrderTab signs in to the same shop and window those
 * counts filter on.
 */
package com.zendero.framework.library.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.common.util.DateUtils;
import com.zendero.shop.BackendRule;
import com.zendero.shop.R;
import com.zendero.shop.bean.SwitchRestautantEntity;
import com.zendero.shop.newui.home.ACT_Home;
import com.zendero.shop.ui.mine.ACT_Common;
import com.zendero.shop.widgets.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The base fragment through real pages: a page's EventMessage reaches its host fragment's hook, the page's
 * PLALoadMoreListView asks for the next page at the end of the list, and the empty view takes the list's place and
 * gives it back.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

	@Rule
	public BackendRule backend = new BackendRule();

	/** Person orders of shop 101 at window 1011 in the stand-in: of today only, unread only, as asked. */
	private int orders(boolean todayOnly, boolean unreadOnly) {
		// Today's window runs from the day's start for 86400000 ms, 24 hours, so a meal at the
		// next midnight already falls outside it.
		long day = DateUtils.getDayStartMillis(new Date());
		// The backend state is shared with the running server, so reads take the same lock as the
		// other state accesses in these tests.
		synchronized (backend.state()) {
			return (int) backend.state().personOrders.stream().map(o -> (JSONObject) o)
					.filter(o -> "101".equals(o.getString("shopId")) && "1011".equals(o.getString("shopWindowId"))
							&& (!todayOnly || o.getLongValue("mealTime") >= day && o.getLongValue("mealTime") < day + 86400000L)
							&& (!unreadOnly || o.getIntValue("isRead") == 0))
					.count();
		}
	}

	/**
	 * Signs in to shop 101 and window 1011, the pair orders() counts, then switches to the order
	 * tab; idling runs the work the click posts.
	 */
	private ACT_Home openOrderTab() {
		backend.signIn("13800000001", "101", "1011");
		ACT_Home home = Robolectric.buildActivity(ACT_Home.class).setup().get();
		home.findViewById(R.id.tab_order).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	@Test
	public void orderTabShowsTheUnreadCountItsListPagePosts() {
		ACT_Home home = openOrderTab();
		PagerSlidingTabStrip tabs = home.findViewById(R.id.tabs);
		// The badge is the first child of the first tab's view in the strip.
		TextView badge = (TextView) ((ViewGroup) tabs.getTabsContainer().getChildAt(0)).getChildAt(0);
		// Unread orders of every day, not only today, are what the badge is expected to show.
		String unread = String.valueOf(orders(false, true));
		BackendRule.waitFor(() -> badge.getVisibility() == View.VISIBLE && unread.equals(badge.getText().toString()));
	}

	@Test
	public void orderListAsksForTheNextPageAtItsEnd() {
		synchronized (backend.state()) {
			JSONArray orders = backend.state().personOrders;
			JSONObject model = backend.state().personOrder("7001");
			// Twenty-five copies of order 7001 with fresh ids 97000 to 97024 make the list longer
			// than its first page of 20 rows.
			for (int i = 0; i < 25; i++) {
				JSONObject copy = model.clone();
				copy.put("id", String.valueOf(97000 + i));
				copy.put("orderNo", "P9" + i);
				orders.add(copy);
			}
		}
		// Counted before the screen opens; the copies keep 7001's meal time, so they count only if
		// that time falls today.
		int total = orders(true, false);
		ACT_Home home = openOrderTab();
		ListView list = home.findViewById(R.id.order_list_view);
		BackendRule.waitFor(() -> rows(list) == 20);

		// Scrolling to the last row makes the list ask for the next page; the wait passes once
		// every one of today's orders is shown.
		list.setSelection(rows(list) - 1);
		BackendRule.waitFor(() -> rows(list) == total);
	}

	@Test
	public void searchWithoutMatchShowsTheEmptyViewUntilAShopMatchesAgain() {
		backend.signInRestaurant("13800000001", "101");
		ArrayList<SwitchRestautantEntity.ShopListEntity> shops = new ArrayList<>();
		for (String name : new String[]{"星河食堂", "云帆餐厅"}) {
			SwitchRestautantEntity.ShopListEntity shop = new SwitchRestautantEntity().new ShopListEntity();
			shop.shop_name = name;
			shops.add(shop);
		}
		ACT_Common screen = Robolectric.buildActivity(ACT_Common.class, new Intent().putExtra("DataList", shops)).setup().get();
		EditText search = screen.findViewById(R.id.et_search);
		assertEquals(2, rows(screen.findViewById(R.id.recyclerView)));

		// The filter applies as the text changes, so the assertions that follow need no wait.
		search.setText("火锅");
		TextView tip = screen.findViewById(R.id.message_info);
		assertEquals(screen.getString(R.string.empty_restaurant), tip.getText().toString());
		// With no match the empty view takes the list's place in the layout, so the list's id is
		// no longer found.
		assertNull(screen.findViewById(R.id.recyclerView));

		search.setText("星河");
		assertNull(screen.findViewById(R.id.message_info));
		ListView list = screen.findViewById(R.id.recyclerView);
		assertTrue(list.isShown());
		assertEquals(1, rows(list));
	}

	/**
	 * Counts data rows only, leaving out header and footer views.
	 */
	private static int rows(ListView list) {
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}
}
