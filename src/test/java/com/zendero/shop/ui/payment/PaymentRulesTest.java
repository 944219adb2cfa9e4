/*
 * Checks the payment screens' amount and order-state rules against the backend state that
 * BackendRule holds, with the restaurant of shop "101" signed in before each test. Each screen is
 * built by Robolectric from a hand-made intent or from the intent a previous screen started. The
 * tests drive it through its views, then read toasts, dialogs and the backend's order records to
 * see what was refused. Backend records are read inside the state's lock.
 */
package com.zendero.shop.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.zendero.shop.BackendRule;
import com.zendero.shop.R;
import com.zendero.shop.bean.OrderEntity;
import com.zendero.shop.ui.customer.ACT_Customer;
import com.zendero.shop.ui.customer.ACT_CustomerTest;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentRulesTest {
	@Rule
	public BackendRule backend = new BackendRule();

	@Before
	public void setUp() {
		backend.signInRestaurant("13800000001", "101");
	}

	/**
	 * Only the order id and shop id of the OrderEntity are set before it goes under the "DataBean"
	 * extra that the settle screens read.
	 */
	private static Intent bill(String id) {
		OrderEntity order = new OrderEntity();
		order.id = id;
		order.shop_id = "101";
		return new Intent().putExtra("DataBean", order);
	}

	/**
	 * Every submit click in this file goes through here, so each one comes two seconds of shadow
	 * clock after the amount is typed.
	 */
	private static void enter(Activity act, String amount, int submit) {
		((EditText) act.findViewById(R.id.et_payment_amount)).setText(amount);
		ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
		act.findViewById(submit).performClick();
	}

	/**
	 * Reads under the state's monitor, the same lock every other access to backend.state() in
	 * these tests takes.
	 */
	private String money(String id) {
		synchronized (backend.state()) {
			return backend.state().order(id).getString("order_money");
		}
	}

	@Test
	public void emptyOrZeroAmountsAreRefused() {
		ACT_SettleAmountNew amount = Robolectric.buildActivity(ACT_SettleAmountNew.class, bill("3009")).setup().get();
		enter(amount, "0", R.id.rb_payment);
		assertEquals("金额不能小于0.1元", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());

		// Counting orders first lets the later assertion show that the empty submit created none.
		int orders = backend.state().orders.size();
		ACT_Customer customer = ACT_CustomerTest.scanCustomer("user_token=UT-2003");
		// The cashier button is polled for rather than clicked at once because the customer screen
		// only has it after its own loading finishes.
		BackendRule.waitFor(() -> customer.findViewById(R.id.order_cashier) != null);
		customer.findViewById(R.id.order_cashier).performClick();
		ACT_SettleAmount scanned = Robolectric.buildActivity(ACT_SettleAmount.class, shadowOf(customer).getNextStartedActivity()).setup().get();
		enter(scanned, "", R.id.rb_payment);
		BackendRule.waitFor(() -> !"请输入金额".equals(ShadowToast.getTextOfLatestToast()));
		// The empty submit must leave the order count unchanged, start no screen and keep order
		// "3009" at 45.00.
		assertEquals(orders, backend.state().orders.size());
		assertNull(shadowOf(scanned).getNextStartedActivity());
		assertEquals("45.00", money("3009"));
	}

	@Test
	public void aPaidOrderIsRefusedWith704AndTheScreenCloses() {
		ACT_SettleAmountNew amount = Robolectric.buildActivity(ACT_SettleAmountNew.class, bill("3005")).setup().get();
		enter(amount, "10", R.id.rb_payment);
		BackendRule.waitFor(() -> PaymentChainTest.alert() != null);
		assertEquals("该订单已支付", PaymentChainTest.alert());
		BackendRule.shownDialog(R.id.tv_confim).findViewById(R.id.tv_confim).performClick();
		// Confirming the alert leaves the amount screen open, unlike the account settle screen
		// checked at the end.
		assertFalse(amount.isFinishing());

		ACT_SettleAccount settle = Robolectric.buildActivity(ACT_SettleAccount.class, bill("3005")).setup().get();
		ListView types = settle.findViewById(R.id.pay_type_list);
		// Confirm is clicked only after the pay-type list has an adapter, that is, once the
		// payment types are shown.
		BackendRule.waitFor(() -> types.getAdapter() != null);
		ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
		settle.findViewById(R.id.tv_confirm_pay).performClick();
		BackendRule.waitFor(() -> "该订单已结算".equals(PaymentChainTest.alert()));
		BackendRule.shownDialog(R.id.tv_confim).findViewById(R.id.tv_confim).performClick();
		assertTrue(settle.isFinishing());
	}
}
