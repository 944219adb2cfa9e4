/*
 * Covers the room screens against the backend state of BackendRule: listing, creating and deleting
 * rooms, filtering and checking a new name, and creating a room while seating an order. Screens
 * fill asynchronously, so the helpers poll with waitFor. nextStarted waits for the next intent a
 * screen starts, row waits for a list row showing a text, and rooms copies a shop's room array
 * inside the state lock. Screens started by others are built from the captured intent.
 * ActivityController drives the lifecycle where coming back to a screen or delivering a new intent
 * matters.
 */
package com.zendero.shop.ui.room;

import static com.zendero.shop.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zendero.shop.BackendRule;
import com.zendero.shop.R;
import com.zendero.shop.ui.home.ACT_Home;
import com.zendero.shop.ui.home.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ACT_ManageRoomTest {

	@Rule public BackendRule backend = new BackendRule();

	private static Intent nextStarted(Activity from) {
		// The one-element array lets the lambda hand out what it found, since a lambda may only
		// capture effectively final locals; waitFor calls it until the intent is non-null.
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		return next[0];
	}

	private static View row(Activity screen, int list, String text) {
		View[] row = new View[1];
		// Same array trick: Views.row is asked again on each poll until the list has a row showing
		// the text.
		waitFor(() -> (row[0] = Views.row((ViewGroup) screen.findViewById(list), text)) != null);
		return row[0];
	}

	private JSONArray rooms(String shopId) {
		synchronized (backend.state()) {
			// The array is cloned inside the lock so the assertions work on a copy of the array
			// rather than the list the backend keeps changing.
			return (JSONArray) backend.state().shop(shopId).getJSONArray("rooms").clone();
		}
	}

	/**
	 * Types the name without submitting, so callers can first check what the name field kept after
	 * filtering, or choose when to click finish.
	 */
	private ACT_CreateRoom type(Intent intent, String name) {
		ACT_CreateRoom create = Robolectric.buildActivity(ACT_CreateRoom.class, intent).setup().get();
		((EditText) create.findViewById(R.id.et_room_name)).setText(name);
		return create;
	}

	@Test
	public void aCreatedRoomIsListedAndCanBeDeleted() {
		backend.signInRestaurant("13800000001", "101");
		ActivityController<ACT_ManageRoom> controller = Robolectric.buildActivity(ACT_ManageRoom.class).setup();
		ACT_ManageRoom manage = controller.get();
		row(manage, R.id.compartment_list_view, "牡丹厅");

		manage.findViewById(R.id.set_new_compartment).performClick();
		// Pausing and stopping the manage screen mirrors it being covered by the create screen, so
		// the later restart and resume run its reload path.
		controller.pause().stop();
		ACT_CreateRoom create = type(nextStarted(manage), "兰亭厅");
		create.findViewById(R.id.rb_finish).performClick();
		waitFor(create::isFinishing);
		assertEquals("兰亭厅", rooms("101").getJSONObject(3).getString("room_name"));
		controller.restart().start().resume();
		// coming back reloads twice (onRestart and onResume): let both answers land before deleting
		BackendRule.waitForCalls();

		// After the edit button, clicking a row's area opens a confirm dialog, and its right
		// button deletes that room.
		manage.findViewById(R.id.edit_compartment).performClick();
		row(manage, R.id.compartment_list_view, "兰亭厅").findViewById(R.id.ll_compartment).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.rl_double_confirm_right).performClick();
		waitFor(() -> Views.row((ViewGroup) manage.findViewById(R.id.compartment_list_view), "兰亭厅") == null);
		assertEquals(3, rooms("101").size());
	}

	@Test
	public void aRoomNameKeepsLettersDigitsAndChineseAndMustBeNewAndNotEmpty() {
		backend.signInRestaurant("13800000001", "101");
		Intent intent = new Intent().putExtra("is_from_manage_room", true);
		ACT_CreateRoom create = type(intent, "A-1 房!");
		// Worked example of the filter: "A-1 房!" loses the hyphen, the space and the exclamation
		// mark and becomes "A1房".
		assertEquals("A1房", ((EditText) create.findViewById(R.id.et_room_name)).getText().toString());
		assertTrue(create.findViewById(R.id.rb_finish).isEnabled());

		((EditText) create.findViewById(R.id.et_room_name)).setText("  ");
		// A name of only spaces counts as empty and keeps finish disabled.
		assertFalse(create.findViewById(R.id.rb_finish).isEnabled());

		((EditText) create.findViewById(R.id.et_room_name)).setText("牡丹厅");
		create.findViewById(R.id.rb_finish).performClick();
		// An existing name is refused by toast, the screen stays open and the shop still has its
		// three rooms.
		waitFor(() -> "包间名称已存在".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(create.isFinishing());
		assertEquals(3, rooms("101").size());
	}

	@Test
	public void withoutRoomsAnOrderIsSeatedInTheRoomCreatedForIt() {
		// Rooms are cleared before sign-in, so no screen ever loads them for shop "102". After
		// accepting the 18:00 order and choosing immediate arrangement, the create screen is
		// started instead of the chooser.
		synchronized (backend.state()) {
			backend.state().shop("102").getJSONArray("rooms").clear();
		}
		backend.signInRestaurant("13800000002", "102");
		ACT_Home home = Robolectric.buildActivity(ACT_Home.class).setup().get();
		View[] order = new View[1];
		waitFor(() -> (order[0] = Views.row((ViewGroup) home.findViewById(R.id.home_list_view), "18:00")) != null);
		order[0].findViewById(R.id.tv_order_accept).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_arrange_immediately).performClick();

		ACT_CreateRoom create = type(nextStarted(home), "雅间");
		create.findViewById(R.id.rb_finish).performClick();
		Intent choose = nextStarted(create);
		assertEquals(ACT_ChooseRoom.class.getName(), choose.getComponent().getClassName());
		ACT_ChooseRoom chooser = Robolectric.buildActivity(ACT_ChooseRoom.class, choose).setup().get();
		row(chooser, R.id.pla_room_list_view, "雅间");
		chooser.findViewById(R.id.rb_confirm).performClick();
		waitFor(chooser::isFinishing);

		JSONObject seated;
		synchronized (backend.state()) {
			seated = backend.state().order("3010").clone();
		}
		// Seating sets order "3010" to status 1 with the new room's name, and the home list then
		// shows its empty-list text.
		assertEquals(1, seated.getIntValue("order_status"));
		assertEquals("雅间", seated.getString("room_name"));
		waitFor(() -> Views.text(home.findViewById(R.id.vp_home), "暂无订单") != null);
	}

	@Test
	public void aRoomCreatedWhileChoosingIsOfferedForTheSameOrder() throws Exception {
		backend.signInRestaurant("13800000001", "101");
		ACT_Home home = Robolectric.buildActivity(ACT_Home.class).setup().get();
		View[] order = new View[1];
		waitFor(() -> (order[0] = Views.row((ViewGroup) home.findViewById(R.id.home_list_view), "12:00")) != null);
		order[0].findViewById(R.id.tv_order_accept).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_arrange_immediately).performClick();
		// The chooser is kept in a controller so that the intent the create screen sends back can
		// be delivered to this same instance.
		ActivityController<ACT_ChooseRoom> controller = Robolectric.buildActivity(ACT_ChooseRoom.class, nextStarted(home)).setup();
		ACT_ChooseRoom chooser = controller.get();
		row(chooser, R.id.pla_room_list_view, "牡丹厅");

		chooser.findViewById(R.id.tv_right).performClick();
		ACT_CreateRoom create = type(nextStarted(chooser), "兰亭厅");
		create.findViewById(R.id.rb_finish).performClick();
		Intent back = nextStarted(create);
		// The chooser is declared singleTask, so coming back from the create screen reaches the
		// existing chooser through onNewIntent, which controller.newIntent reproduces.
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, chooser.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
		controller.newIntent(back);
		row(chooser, R.id.pla_room_list_view, "兰亭厅").findViewById(R.id.rb_room_name).performClick();
		chooser.findViewById(R.id.rb_confirm).performClick();
		waitFor(chooser::isFinishing);
		synchronized (backend.state()) {
			assertEquals("兰亭厅", backend.state().order("3002").getString("room_name"));
		}
	}
}
