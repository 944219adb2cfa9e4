/*
 * Follows one payment from a scanned customer to a paid order: billing an amount, changing it on
 * the modify screen, a refused balance payment and a wallet payment that succeeds. Robolectric
 * does not launch started activities by itself, so follow builds each next screen from the intent
 * the previous one started. The settle screen is kept in an ActivityController, so the return from
 * the modify screen can be played as a new intent and a resume. order and alert read the backend
 * state and the shown dialog at each step.
 */
package com.zendero.shop.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zendero.shop.BackendRule;
import com.zendero.shop.R;
import com.zendero.shop.ui.customer.ACT_Customer;
import com.zendero.shop.ui.customer.ACT_CustomerTest;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class PaymentChainTest {
	@Rule
	public BackendRule backend = new BackendRule();

	@Before
	public void setUp() {
		backend.signInRestaurant("13800000001", "101");
	}

	private static <T extends Activity> T follow(Activity from, Class<T> cls) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// Fails at once if the previous screen started a different screen than expected.
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(cls, next).setup().get();
	}

	private static void tap(Activity act, int id) {
		// Puts two seconds on the clock before each click, so taps in quick succession are spaced
		// apart in time as a user's would be.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
		act.findViewById(id).performClick();
	}

	private JSONObject order(String id) {
		synchronized (backend.state()) {
			// Cloned under the lock so the caller checks a copy.
			return backend.state().order(id).clone();
		}
	}

	static String alert() {
		// Returns null when no shown dialog has a tv_title view, or when that view is missing.
		android.app.Dialog d = BackendRule.shownDialog(R.id.tv_title);
		TextView title = d == null ? null : d.findViewById(R.id.tv_title);
		return title == null ? null : title.getText().toString();
	}

	@Test
	public void billAScannedCustomerAndSettleIt() throws Exception {
		// The customer screen comes from scanning a user token, as ACT_CustomerTest does it.
		ACT_Customer customer = ACT_CustomerTest.scanCustomer("user_token=UT-2003");
		BackendRule.waitFor(() -> customer.findViewById(R.id.order_cashier) != null);
		customer.findViewById(R.id.order_cashier).performClick();
		ACT_SettleAmount amount = follow(customer, ACT_SettleAmount.class);
		assertEquals("宋雨", ((TextView) amount.findViewById(R.id.tv_user_name)).getText().toString());
		((EditText) amount.findViewById(R.id.et_payment_amount)).setText("30");
		tap(amount, R.id.rb_payment);
		// peek leaves the intent in place for the get on the next line; this waits until the
		// amount has been submitted.
		BackendRule.waitFor(() -> shadowOf(amount).peekNextStartedActivity() != null);
		Intent toSettle = shadowOf(amount).getNextStartedActivity();
		// The controller is kept so the same settle screen can later be paused, sent a new intent
		// and resumed.
		ActivityController<ACT_SettleAccount> controller = Robolectric.buildActivity(ACT_SettleAccount.class, toSettle).setup();
		ACT_SettleAccount settle = controller.get();
		// The order created for this bill travels in the DataBean extra; its id is used to read
		// the backend order.
		String orderId = ((com.zendero.shop.bean.OrderEntity) settle.getIntent().getSerializableExtra("DataBean")).id;
		ListView types = settle.findViewById(R.id.pay_type_list);
		TextView money = settle.findViewById(R.id.tv_order_money);
		BackendRule.waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() > 0);
		assertEquals("30.00", money.getText().toString());

		// 修改金额 returns to this one settle screen (singleTask: onNewIntent, then the reload of onResume)
		tap(settle, R.id.tv_right);
		// Pauses the settle screen as starting another screen would, so the later resume is a real
		// return to it.
		controller.pause();
		ACT_ModifyOrderPrice modify = follow(settle, ACT_ModifyOrderPrice.class);
		((EditText) modify.findViewById(R.id.et_payment_amount)).setText("35");
		tap(modify, R.id.confirm_modify);
		BackendRule.waitFor(() -> shadowOf(modify).peekNextStartedActivity() != null);
		Intent back = shadowOf(modify).getNextStartedActivity();
		// The settle screen is declared singleTask, so an intent back to it reaches the running
		// instance through onNewIntent and does not create a new one.
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, settle.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
		assertTrue(back.getBooleanExtra("pre_pay_result", false));
		// Kept so the wait can tell when the reload sets a new adapter.
		android.widget.ListAdapter before = types.getAdapter();
		controller.newIntent(back).resume();
		// the pay types are reloaded after the order: wait for both
		BackendRule.waitFor(() -> types.getAdapter() != before);
		assertEquals("35.00", money.getText().toString());
		// The changed amount is stored in the backend too, and is not only shown.
		assertEquals("35.00", order(orderId).getString("order_money"));

		// the customer's balance (first pay type) is 0: the stand-in refuses with 736 and the screen says so
		tap(settle, R.id.tv_confirm_pay);
		// The dialog's title names the insufficient balance.
		BackendRule.waitFor(() -> alert() != null && alert().contains("余额不足"));
		// The refused payment does not mark the order paid: its status is 8 here and becomes 2
		// only after the wallet payment.
		assertEquals(8, order(orderId).getIntValue("order_status"));

		// the wallet (150) pays
		BackendRule.shownDialog(R.id.tv_confim).findViewById(R.id.tv_confim).performClick();
		// More pay types lists all four; the wallet is the third row, index 2.
		tap(settle, R.id.tv_more_pay_type);
		BackendRule.waitFor(() -> types.getChildCount() == 4);
		types.getChildAt(2).performClick();
		tap(settle, R.id.tv_confirm_pay);
		BackendRule.waitFor(() -> shadowOf(settle).peekNextStartedActivity() != null);
		ACT_PaySuccess success = follow(settle, ACT_PaySuccess.class);
		assertEquals("35.00", ((TextView) success.findViewById(R.id.tv_payment_amount)).getText().toString());
		JSONObject paid = order(orderId);
		assertEquals(2, paid.getIntValue("order_status"));
		assertEquals("6", paid.getString("pay_type_id"));
	}
}
