/*
 * Tests the per-person order detail screen against the fake backend held by BackendRule. One test
 * opens the screen by clicking a row of the order tab list, and the other builds it straight from
 * an intent that carries an order id as the "DataBean" extra. shown flattens the screen and every
 * dish row into pipe-joined text through FRA_OrderTest.text, so assertions can search for
 * substrings. confirmPickup clicks the pickup button and then the right button of the confirm
 * dialog it opens. Results are checked both on screen and in backend.state(), which is read while
 * holding its lock.
 */
package com.zendero.shop.newui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zendero.shop.BackendRule;
import com.zendero.shop.R;
import com.zendero.shop.newui.home.ACT_Home;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ACT_OrderPersonDetailTest {
	@Rule
	public BackendRule backend = new BackendRule();

	/** The screen's texts, with every row of the dish list and its footer. */
	static String shown(ACT_OrderPersonDetail detail) {
		// The fixed content comes first, then each adapter row built with getView(i, null, ...),
		// so every dish row is rendered and not only the rows laid out on screen.
		StringBuilder sb = new StringBuilder(FRA_OrderTest.text(detail.findViewById(R.id.ll_whole_content)));
		ListView dishes = detail.findViewById(R.id.rv_food_list);
		// Before the detail data arrives the adapter is null and the loop adds nothing, so a
		// waitFor predicate just sees false and keeps polling.
		for (int i = 0; dishes.getAdapter() != null && i < dishes.getAdapter().getCount(); i++) {
			sb.append(FRA_OrderTest.text(dishes.getAdapter().getView(i, null, dishes)));
		}
		return sb.toString();
	}

	static void confirmPickup(ACT_OrderPersonDetail detail) {
		detail.findViewById(R.id.tv_take_meal).performClick();
		// The confirm dialog exists only after the pickup click, and its right button is what
		// sends the pickup.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_double_confirm_right).performClick();
	}

	@Test
	public void openedFromTheListShowsTheOrderDialsAndConfirmsPickup() {
		ACT_Home home = FRA_OrderTest.orderTab(backend);
		BackendRule.waitFor(() -> FRA_OrderTest.rows(FRA_OrderTest.list(home, 0)).size() == 3);
		ListView list = FRA_OrderTest.list(home, 0);
		// With the list sorted as P202600005, P202600001, P202600002, position 1 is P202600001,
		// the order number the next wait expects.
		list.getAdapter().getView(1, null, list).performClick();
		// The row click only records an intent with Robolectric, so the detail activity is built
		// from that recorded intent here.
		ACT_OrderPersonDetail detail = Robolectric.buildActivity(ACT_OrderPersonDetail.class, shadowOf(home).getNextStartedActivity()).setup().get();
		BackendRule.waitFor(() -> shown(detail).contains("P202600001"));
		String text = shown(detail);
		assertTrue(text, text.contains("一号窗口|确定取餐|"));
		assertTrue(text, text.contains("宫保鸡丁|x1|¥18.00|米饭|x2|¥4.00|"));
		assertTrue(text, text.contains("实际支付|¥22.00|共3份|"));
		assertTrue(text, text.contains("支付方式：|微信|"));

		detail.findViewById(R.id.tv_telephone_num).performClick();
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13900000011", dial.getData().toString());

		confirmPickup(detail);
		BackendRule.waitFor(() -> shown(detail).contains("|已取餐|"));
		// Held under the state's lock so both fields of order 7001 are read from one consistent
		// state.
		synchronized (backend.state()) {
			assertEquals("1", backend.state().personOrder("7001").getString("takeMealStatus"));
			assertEquals(1, backend.state().personOrder("7001").getIntValue("isRead"));
		}
	}

	@Test
	public void pickupOfAnUnpaidOrderIsRefusedWithTheServersMessage() {
		backend.signIn("13800000001", "101", "1011");
		// The extra is the bare order id string "7005", without loading the list first.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ACT_OrderPersonDetail.class).putExtra("DataBean", "7005");
		ACT_OrderPersonDetail detail = Robolectric.buildActivity(ACT_OrderPersonDetail.class, intent).setup().get();
		BackendRule.waitFor(() -> shown(detail).contains("|待付款|"));
		confirmPickup(detail);
		// The server's refusal arrives as a toast, and waitFor polls until its text matches
		// exactly.
		BackendRule.waitFor(() -> "订单未支付或已取消，不能取餐".equals(ShadowToast.getTextOfLatestToast()));
		// A refused pickup leaves the button on its unpaid label, and the backend keeps
		// takeMealStatus at "0".
		assertEquals("待付款", ((TextView) detail.findViewById(R.id.tv_take_meal)).getText().toString());
		synchronized (backend.state()) {
			assertEquals("0", backend.state().personOrder("7005").getString("takeMealStatus"));
		}
	}
}
