/*
 * Checks the home dashboard against the backend's data. dashboard signs a user into a shop and
 * window through BackendRule, builds ACT_Home and waits until the today-received figure is filled
 * in. figures joins nine text fields, in a fixed order, into one space-separated string. ranking
 * lays the recycler out at a fixed size so that its rows exist, then joins each row's name and
 * price. The tests cover the first window, switching windows with the wheel picker, the full
 * seven-day ranking screen, and a shop with a single window.
 */
package com.zendero.shop.newui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zendero.framework.library.loading.LoadingDialog;
import com.zendero.shop.BackendRule;
import com.zendero.shop.R;
import com.zendero.shop.widgets.WheelViewAddress;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FRA_HomeTest {

	@Rule
	public BackendRule backend = new BackendRule();

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Today received/receivable/count/refund/count, yesterday receivable/count/refund/count. */
	private static String figures(ACT_Home home) {
		StringBuilder out = new StringBuilder();
		// The order of these ids fixes the order of the values in the returned string, and the
		// expected strings in the tests follow this order.
		for (int id : new int[]{R.id.tv_today_received, R.id.tv_today_receivable, R.id.tv_today_receivable_count, R.id.tv_today_refund,
				R.id.tv_today_refund_count, R.id.tv_yesterday_receivable, R.id.tv_yesterday_receivable_count, R.id.tv_yesterday_refund,
				R.id.tv_yesterday_refund_count}) {
			out.append(text(home.getWindow().getDecorView(), id)).append(' ');
		}
		return out.toString().trim();
	}

	/** The ranking rows as the user reads them: "name price, ...". */
	private static String ranking(RecyclerView list) {
		// A RecyclerView has no child views until it is measured and laid out; 1000 by 4000 px
		// gives the rows the tests expect room to be bound at once.
		list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1000, 4000);
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			out.append(text(list.getChildAt(i), R.id.tv_name)).append(' ').append(text(list.getChildAt(i), R.id.tv_price)).append(", ");
		}
		return out.toString();
	}

	private ACT_Home dashboard(String phone, String shopId, String windowId) {
		backend.signIn(phone, shopId, windowId);
		ACT_Home home = Robolectric.buildActivity(ACT_Home.class).setup().get();
		// An empty text means the figures have not arrived yet.
		BackendRule.waitFor(() -> text(home.getWindow().getDecorView(), R.id.tv_today_received).length() > 0);
		return home;
	}

	@Test
	public void showsTheWindowsTakingsAndTopDishes() {
		ACT_Home home = dashboard("13800000001", "101", "1011");
		// Traced through the order in figures, window 1011 shows 70.0 received and receivable over
		// 3 orders today, 40.0 over 1 order yesterday, and no refunds.
		assertEquals("¥70.0 ¥70.0 3笔 ¥0.0 0笔 ¥40.0 1笔 ¥0.0 0笔", figures(home));
		assertEquals("红烧排骨 ¥26.0, 宫保鸡丁 ¥18.0, 鱼香肉丝 ¥16.0, 米饭 ¥8.0, ", ranking(home.findViewById(R.id.rv_food_list)));
	}

	@Test
	public void pickingAnotherWindowReloadsTheFigures() {
		ACT_Home home = dashboard("13800000001", "101", "1011");
		// The test waits for the title's right-hand drawable before it taps the title.
		BackendRule.waitFor(() -> ((TextView) home.findViewById(R.id.tv_title)).getCompoundDrawables()[2] != null);
		home.findViewById(R.id.tv_title).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		WheelViewAddress windows = picker.findViewById(R.id.wv_window_type);
		// Aims the tap 40 dp below the middle of the wheel so that it lands on the next row;
		// multiplying by density turns dp into px, so at density 1.5 the offset is 60 px.
		float nextRow = windows.getHeight() / 2f + 40 * home.getResources().getDisplayMetrics().density;
		windows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, nextRow, 0));
		windows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, nextRow, 0));
		picker.findViewById(R.id.tv_confirm).performClick();

		// Waits for the new window's total, not just any text, because the old figures are still
		// showing when the confirm is tapped.
		BackendRule.waitFor(() -> text(home.getWindow().getDecorView(), R.id.tv_today_received).equals("¥46.0"));
		assertEquals("面食窗口", text(home.getWindow().getDecorView(), R.id.tv_title));
		// In the same order, the second window shows received 46.0 and receivable 21.0 over 2
		// orders, a 25.0 refund today, and a 20.0 refund yesterday.
		assertEquals("¥46.0 ¥21.0 2笔 ¥25.0 1笔 ¥0.0 1笔 ¥20.0 1笔", figures(home));
		assertEquals("牛肉面 ¥22.0, ", ranking(home.findViewById(R.id.rv_food_list)));
	}

	@Test
	public void checkAllListsTheSevenDayRanking() {
		ACT_Home home = dashboard("13800000001", "101", "1011");
		home.findViewById(R.id.ll_check_all).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(ACT_FoodList.class.getName(), next.getComponent().getClassName());

		ACT_FoodList all = Robolectric.buildActivity(ACT_FoodList.class, next).setup().get();
		RecyclerView list = all.findViewById(R.id.rv_food_list);
		BackendRule.waitFor(() -> list.getAdapter() != null);
		assertEquals("1.宫保鸡丁 ¥54.0, 2.鱼香肉丝 ¥48.0, 3.红烧排骨 ¥26.0, 4.米饭 ¥12.0, ", ranking(list));
	}

	@Test
	public void aSingleWindowShopHasNoWindowPicker() {
		ACT_Home home = dashboard("13800000002", "102", "1021");
		BackendRule.waitFor(() -> text(home.getWindow().getDecorView(), R.id.tv_today_received).equals("¥15.0"));
		// Waits until no loading dialog is showing, so that the tap on the title comes after the
		// load has finished.
		BackendRule.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
		home.findViewById(R.id.tv_title).performClick();
		// With one window, no dialog that holds the window wheel may be showing.
		assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.wv_window_type) != null));
	}
}
