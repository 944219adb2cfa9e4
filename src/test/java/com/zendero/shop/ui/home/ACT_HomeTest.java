/*
 * Tests the restaurant home's order lists against the backend. Each test signs in to shop 101 in
 * @Before (some then sign in again as another account), builds ACT_Home with startHome and finds
 * rows by booking time through Views.row on the page shown for a tab. Actions go through row
 * buttons, dialogs found with ShadowDialog and the ACT_ChooseRoom screen. Results are checked on
 * copies of backend orders taken under the state lock by order(). The helpers read the shared home
 * field, so startHome must run before list, row or nextStarted.
 */
package com.zendero.shop.ui.home;

import static com.zendero.shop.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.zendero.shop.BackendRule;
import com.zendero.shop.R;
import com.zendero.shop.bean.NotifyEntity;
import com.zendero.shop.ui.room.ACT_ChooseRoom;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ACT_HomeTest {

	@Rule public BackendRule backend = new BackendRule();

	/**
	 * Set by startHome and read by list and nextStarted.
	 */
	private ACT_Home home;

	@Before
	public void signIn() {
		backend.signInRestaurant("13800000001", "101");
	}

	private ACT_Home startHome() {
		home = Robolectric.buildActivity(ACT_Home.class).setup().get();
		return home;
	}

	/** The list of the home page shown for the given tab. */
	private ListView list(int tab) {
		// Only the home's first fragment is searched; its child pages carry the "currItem"
		// argument.
		Fragment homeTab = home.getSupportFragmentManager().getFragments().get(0);
		for (Fragment page : homeTab.getChildFragmentManager().getFragments()) {
			// The user-visible hint must also be set, so only the page shown for that tab is used.
			if (page.getArguments().getInt("currItem") == tab && page.getUserVisibleHint()) {
				return page.getView().findViewById(R.id.home_list_view);
			}
		}
		return null;
	}

	/** Waits for the row of the order booked at the given time on the given tab. */
	private View row(int tab, String time) {
		// A one-element array lets the lambda hand the found view out, since a lambda can only
		// capture effectively final locals.
		View[] row = new View[1];
		waitFor(() -> list(tab) != null && (row[0] = Views.row(list(tab), time)) != null);
		return row[0];
	}

	private Intent nextStarted() {
		Intent[] next = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so the one found is kept instead
		// of asking again.
		waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
		return next[0];
	}

	private JSONObject order(String id) {
		synchronized (backend.state()) {
			// The clone is taken under the lock, so assertions read a snapshot that later backend
			// changes do not alter.
			return backend.state().order(id).clone();
		}
	}

	@Test
	public void acceptingAnOrderWithARoomMovesItToInService() {
		startHome();
		row(0, "12:00").findViewById(R.id.tv_order_accept).performClick();
		// Choosing to arrange immediately leads to the room chooser, whose started intent
		// nextStarted picks up.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_arrange_immediately).performClick();

		Intent choose = nextStarted();
		assertEquals(ACT_ChooseRoom.class.getName(), choose.getComponent().getClassName());
		ACT_ChooseRoom chooser = Robolectric.buildActivity(ACT_ChooseRoom.class, choose).setup().get();
		View[] room = new View[1];
		waitFor(() -> (room[0] = Views.row(chooser.findViewById(R.id.pla_room_list_view), "芙蓉厅")) != null);
		room[0].findViewById(R.id.rb_room_name).performClick();
		chooser.findViewById(R.id.rb_confirm).performClick();
		// The chooser finishing marks the choice as accepted, and after that the backend order
		// holds status 1 and the room.
		waitFor(chooser::isFinishing);

		assertEquals(1, order("3002").getIntValue("order_status"));
		assertEquals("芙蓉厅", order("3002").getString("room_name"));
		waitFor(() -> Views.row(list(0), "12:00") == null);
		((View) Views.text(home.findViewById(R.id.commonTabLayout), "待结账").getParent().getParent()).performClick();
		assertEquals("服务中", ((android.widget.TextView) row(1, "12:00").findViewById(R.id.tv_order_status)).getText());
	}

	@Test
	public void seatingAnArrivingOrderGivesItARoom() {
		startHome();
		row(0, "12:00");
		((View) Views.text(home.findViewById(R.id.commonTabLayout), "已结账").getParent().getParent()).performClick();
		row(2, "19:00").findViewById(R.id.tv_order_seat).performClick();

		ACT_ChooseRoom chooser = Robolectric.buildActivity(ACT_ChooseRoom.class, nextStarted()).setup().get();
		View[] room = new View[1];
		waitFor(() -> (room[0] = Views.row(chooser.findViewById(R.id.pla_room_list_view), "大厅8号桌")) != null);
		room[0].findViewById(R.id.rb_room_name).performClick();
		chooser.findViewById(R.id.rb_confirm).performClick();
		waitFor(chooser::isFinishing);
		assertEquals("大厅8号桌", order("3004").getString("room_name"));
		assertEquals(true, order("3004").getLongValue("arrive_time") > 0);
	}

	@Test
	public void refusingAnOrderNeedsAReason() {
		startHome();
		row(0, "12:00").findViewById(R.id.tv_order_refuse).performClick();
		Dialog refuse = ShadowDialog.getLatestDialog();
		refuse.findViewById(R.id.rl_double_confirm_right).performClick();
		// Confirming with an empty reason leaves the dialog open.
		assertEquals(true, refuse.isShowing());

		((EditText) refuse.findViewById(R.id.et_refuse_reason)).setText("包间已满 & 大厅已满");
		refuse.findViewById(R.id.rl_double_confirm_right).performClick();
		waitFor(() -> order("3002").getIntValue("order_status") == 6);
		assertEquals("包间已满 & 大厅已满", order("3002").getString("remark"));
		waitFor(() -> Views.row(list(0), "12:00") == null);
	}

	@Test
	public void callingACustomerDialsThePrivateNumber() {
		startHome();
		row(0, "12:00").findViewById(R.id.iv_order_call).performClick();
		// Tapping call makes the backend assign callout_phone, and the confirm dialog is then
		// found by that number.
		waitFor(() -> order("3002").getString("callout_phone") != null);
		String number = order("3002").getString("callout_phone");
		Dialog[] confirm = new Dialog[1];
		waitFor(() -> (confirm[0] = Views.dialog(number)) != null);
		confirm[0].findViewById(R.id.rl_double_confirm_right).performClick();

		Intent dial = nextStarted();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + number, dial.getDataString());
	}

	@Test
	public void unfinishedOrdersFromBeforeTodayRaiseTheAlert() {
		startHome();
		// For shop 101 the alert names one unfinished order.
		waitFor(() -> Views.dialog("您有1笔未完成订单") != null);

		// Clearing the recorded dialogs keeps the first home's alert from being found when shop
		// 102 is checked.
		ShadowDialog.reset();
		backend.signInRestaurant("13800000002", "102");
		startHome();
		row(0, "18:00");
		assertNull(Views.dialog("未完成订单"));
	}

	@Test
	public void anOrderChangedMeanwhileShowsTheStatusDialogAndRefreshes() {
		startHome();
		View accept = row(0, "12:00").findViewById(R.id.tv_order_accept);
		synchronized (backend.state()) {
			// The status changes to 3 after the row is shown and before the accept, so the
			// server's answer brings up the cancelled-order dialog.
			backend.state().order("3002").put("order_status", 3);
		}
		accept.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_arrange_no).performClick();

		Dialog[] alert = new Dialog[1];
		waitFor(() -> (alert[0] = Views.dialog("顾客已取消该订单")) != null);
		alert[0].findViewById(R.id.tv_confim).performClick();
		waitFor(() -> Views.row(list(0), "12:00") == null);
		assertNotNull(Views.row(list(0), "18:00"));
	}

	@Test
	public void theListShownReloadsOnReturningToTheTabAndOnAPush() {
		startHome();
		row(0, "12:00");
		synchronized (backend.state()) {
			backend.state().order("3002").put("order_status", 3);
		}
		// Leaving for the order tab and returning to home reloads the list, which drops the 12:00
		// row.
		home.findViewById(R.id.rb_order).performClick();
		home.findViewById(R.id.rb_home).performClick();
		waitFor(() -> Views.row(list(0), "12:00") == null);

		synchronized (backend.state()) {
			backend.state().order("3002").put("order_status", 0);
		}
		// Posting a NotifyEntity on the default EventBus acts as a push, and the reload brings the
		// 12:00 row back.
		EventBus.getDefault().post(new NotifyEntity());
		row(0, "12:00");
	}

	@Test
	public void aWaiterSeesOnlyTheAcceptedOrders() {
		// This account gets a home with no 新订单 tab and two pages, where the accept button is gone.
		backend.signInRestaurant("13800000003", "101");
		startHome();
		View seated = row(0, "11:30");
		assertNull(Views.text(home.findViewById(R.id.commonTabLayout), "新订单"));
		assertEquals(2, ((ViewPager) home.findViewById(R.id.vp_home)).getAdapter().getCount());
		assertNull(Views.row(list(0), "18:00"));
		assertEquals(View.GONE, seated.findViewById(R.id.tv_order_accept).getVisibility());
	}
}
