/*
 * Tests the account statement screen and its filter screen, ACT_ChooseTime, which the statement
 * opens for a result and the test drives by hand. filter starts the time chooser from the
 * statement's right button, turns its year wheel, ticks the wanted pay types and passes the
 * chooser's result back to the statement, which then reloads. The tests wait for the order count
 * and then check the money total. Both start from the statement that openStatement opens, with
 * shop 101's paid orders moved into the past.
 */
package com.zendero.shop.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zendero.shop.BackendRule;
import com.zendero.shop.R;

import backend.BackendState;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ACT_AccountCheckTest {

	@Rule
	public BackendRule backend = new BackendRule();

	private ACT_AccountCheck check;

	/** Shop 101's two paid orders moved 40 and 85 days back: two different months, none today. */
	@Before
	public void openStatement() {
		backend.signInRestaurant("13800000001", "101");
		BackendState state = backend.state();
		synchronized (state) {
			// 40 × 86400000 ms is 40 days; 85 days lands in another month, and the default
			// statement shows neither order, as the first test checks.
			state.order("3005").put("pay_time", System.currentTimeMillis() - 40 * 86400000L);
			state.order("3006").put("pay_time", System.currentTimeMillis() - 85 * 86400000L);
		}
		check = Robolectric.buildActivity(ACT_AccountCheck.class).setup().get();
	}

	private static void click(View v) {
		v.performClick();
		// Runs what the click posted to the main looper before the caller goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Turns a wheel by steps (negative: backwards) as the arrow keys do, drawing frames until it settles. */
	private static void turn(NumberPicker wheel, int steps) {
		int key = steps < 0 ? KeyEvent.KEYCODE_DPAD_UP : KeyEvent.KEYCODE_DPAD_DOWN;
		// Drawing the wheel's parent into this bitmap lets the wheel's scroll animation advance
		// frame by frame.
		Canvas canvas = new Canvas(Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888));
		for (int i = 0; i < Math.abs(steps); i++) {
			wheel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
			wheel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
			// Eight frames, 50 ms apart, give each step 400 ms to settle before the next key.
			for (int frame = 0; frame < 8; frame++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
				((View) wheel.getParent()).draw(canvas);
			}
		}
	}

	/** Picks the last year up to now in the filter screen, keeps only the named pay types, and hands the result back. */
	private void filter(String... payTypes) {
		click(check.findViewById(R.id.tv_right));
		ShadowActivity.IntentForResult request = shadowOf(check).getNextStartedActivityForResult();
		// The chooser must be started for a result; receiveResult below finds that request by the
		// same intent.
		assertEquals(10001, request.requestCode);
		ACT_ChooseTime choose = Robolectric.buildActivity(ACT_ChooseTime.class, request.intent).setup().get();
		NumberPicker year = (NumberPicker) ((ViewGroup) choose.findViewById(R.id.timepicker)).getChildAt(0);
		// The same wheel sets the start year first and then, after switching to the end time, the
		// end year; so it is moved back one step and then forward one.
		turn(year, -1);
		click(choose.findViewById(R.id.rb_end_time));
		turn(year, 1);
		ViewGroup types = choose.findViewById(R.id.flowLayoutHistory);
		for (int i = 0; i < types.getChildCount(); i++) {
			CheckBox box = (CheckBox) types.getChildAt(i);
			// Each box ends up checked only if its label is in payTypes. With none given, every
			// box is cleared, and the second test shows this brings all pay types back.
			box.setChecked(java.util.Arrays.asList(payTypes).contains(box.getText().toString()));
		}
		click(choose.findViewById(R.id.btn_right));
		// Robolectric does not pass one built activity's result to another, so the chooser's
		// result intent is delivered to the statement by hand.
		shadowOf(check).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
	}

	private String text(int id) {
		return ((TextView) check.findViewById(id)).getText().toString();
	}

	private String rowTime(RecyclerView rows, int i) {
		return ((TextView) rows.getChildAt(i).findViewById(R.id.tv_order_time)).getText().toString();
	}

	@Test
	public void aRangeOverTwoMonthsShowsBothWithTheirTotals() {
		// Before filtering, the statement holds only the no-history message, since no order was
		// paid today.
		BackendRule.waitFor(() -> check.findViewById(R.id.message_info) != null);
		assertEquals(check.getString(R.string.no_such_cash_history), text(R.id.message_info));

		filter("线下支付", "余额支付", "餐补支付", "钱包支付");
		BackendRule.waitFor(() -> text(R.id.tv_order_amount).equals("2"));
		RecyclerView rows = check.findViewById(R.id.rvCheckAccount);
		BackendRule.waitFor(() -> rows.getChildCount() >= 2);
		// 256.00 + 96.00: both paid orders fall in the year-long range.
		assertEquals("+352.00", text(R.id.tv_money_amount));
		// The first two characters of the row times differ between the rows, matching the two
		// different months of the pay times.
		assertNotEquals(rowTime(rows, 0).substring(0, 2), rowTime(rows, 1).substring(0, 2));
	}

	@Test
	public void oneNarrowedPayTypeDropsTheOthersAndAllBringsThemBack() {
		filter("余额支付");
		// Balance payment alone narrows the range to one order, the one of 256.00.
		BackendRule.waitFor(() -> text(R.id.tv_order_amount).equals("1"));
		assertEquals("+256.00", text(R.id.tv_money_amount));

		// With no pay type ticked, the count returns to both orders and the total to 352.00.
		filter();
		BackendRule.waitFor(() -> text(R.id.tv_order_amount).equals("2"));
		assertEquals("+352.00", text(R.id.tv_money_amount));
	}
}
