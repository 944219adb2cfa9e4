/*
 * Exercises the wallet and withdrawal screens. A withdrawal lowers the shop account and appears in
 * the record list and its detail screen. Amounts above the balance or below the minimum are
 * refused, and so is a shop without a bound card. openWithdrawal waits for shop "101"'s balance of
 * 1200.00 on the wallet, clicks withdraw and builds the withdrawal screen from the intent the
 * wallet started. All backend state is read and changed inside synchronized blocks on that state.
 */
package com.zendero.shop.ui.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zendero.shop.BackendRule;
import com.zendero.shop.R;

import backend.BackendState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ACT_MyWalletTest {

	@Rule
	public BackendRule backend = new BackendRule();

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Draining the main looper after the click runs whatever the click posted before the caller
	 * checks anything.
	 */
	private static void click(View v) {
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ACT_Withdrawal openWithdrawal() {
		ACT_MyWallet wallet = Robolectric.buildActivity(ACT_MyWallet.class).setup().get();
		BackendRule.waitFor(() -> text(wallet, R.id.tv_account).equals("1200.00"));
		click(wallet.findViewById(R.id.rb_payment));
		Intent[] next = new Intent[1];
		BackendRule.waitFor(() -> (next[0] = shadowOf(wallet).getNextStartedActivity()) != null);
		// Fails early if the wallet started some other screen instead of the withdrawal screen.
		assertEquals(ACT_Withdrawal.class.getName(), next[0].getComponent().getClassName());
		return Robolectric.buildActivity(ACT_Withdrawal.class, next[0]).setup().get();
	}

	@Test
	public void withdrawingLowersTheBalanceAndAddsAProcessingRecord() {
		backend.signInRestaurant("13800000001", "101");
		ACT_Withdrawal withdrawal = openWithdrawal();
		((EditText) withdrawal.findViewById(R.id.et_withdraw_amount)).setText("200");
		click(withdrawal.findViewById(R.id.rb_withdraw));
		BackendRule.waitFor(withdrawal::isFinishing);
		BackendState state = backend.state();
		synchronized (state) {
			// 1200.00 minus the 200 withdrawn leaves 1000.00 in the account.
			assertEquals("1000.00", state.shop("101").getJSONObject("account").getString("withdraw_amount"));
		}

		ACT_WithdrawCashList list = Robolectric.buildActivity(ACT_WithdrawCashList.class).setup().get();
		RecyclerView rows = list.findViewById(R.id.withdraw_cash_list_view);
		// Waits until the first row is bound, not merely attached, because the amount view is
		// looked up inside it.
		BackendRule.waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_withdraw_amount) != null);
		View first = rows.getChildAt(0);
		assertEquals("200.00", ((TextView) first.findViewById(R.id.tv_withdraw_amount)).getText().toString());
		assertEquals("提现中", ((TextView) first.findViewById(R.id.tv_status_info)).getText().toString());
		click(first.findViewById(R.id.ll_parent_layout));

		// The detail intent is read without polling because the click helper already drained the
		// looper.
		Intent next = shadowOf(list).getNextStartedActivity();
		ACT_WithdrawDetail detail = Robolectric.buildActivity(ACT_WithdrawDetail.class, next).setup().get();
		BackendRule.waitFor(() -> text(detail, R.id.tv_withdraw_amount).equals("¥200.00"));
	}

	@Test
	public void anAmountAboveTheBalanceIsRefused() {
		backend.signInRestaurant("13800000001", "101");
		ACT_Withdrawal withdrawal = openWithdrawal();
		EditText amount = withdrawal.findViewById(R.id.et_withdraw_amount);
		amount.setText("1300");
		// 1300 is above the 1200.00 shown, so the screen itself disables withdraw and shows the
		// limit text before any request is made.
		assertFalse(withdrawal.findViewById(R.id.rb_withdraw).isEnabled());
		assertEquals(withdrawal.getString(R.string.amount_out_of_limit), text(withdrawal, R.id.tv_withdraw_limit));

		// the balance dropped meanwhile: the stand-in refuses and the screen stays
		BackendState state = backend.state();
		synchronized (state) {
			state.shop("101").getJSONObject("account").put("withdraw_amount", "100.00");
		}
		// 150 is under the 1200.00 the screen loaded, so only the backend's 100.00 can refuse it.
		// The button becoming enabled again marks that the answer was handled.
		amount.setText("150");
		click(withdrawal.findViewById(R.id.rb_withdraw));
		BackendRule.waitFor(() -> withdrawal.findViewById(R.id.rb_withdraw).isEnabled());
		assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());
		assertFalse(withdrawal.isFinishing());
	}

	@Test
	public void theAmountKeepsTwoDecimalsAndMustReachTheMinimum() {
		backend.signInRestaurant("13800000001", "101");
		ACT_Withdrawal withdrawal = openWithdrawal();
		EditText amount = withdrawal.findViewById(R.id.et_withdraw_amount);
		amount.setText(".");
		// The input filter turns a lone "." into "0.", and a third decimal digit appended to
		// "0.05" is dropped.
		assertEquals("0.", amount.getText().toString());
		amount.setText("0.05");
		amount.append("1");
		assertEquals("0.05", amount.getText().toString());
		click(withdrawal.findViewById(R.id.rb_withdraw));
		// 0.05 is below the 0.1 minimum, so the toast appears and the backend keeps the three
		// withdrawals it started with.
		assertEquals("金额不能小于0.1元", ShadowToast.getTextOfLatestToast());
		BackendState state = backend.state();
		synchronized (state) {
			assertEquals(3, state.withdrawals.size());
		}
	}

	@Test
	public void aShopWithoutABoundCardIsToldSoAndStays() {
		// Shop "102" has a 300.00 balance but no bound card, so withdraw only shows a toast and
		// starts no screen.
		backend.signInRestaurant("13800000002", "102");
		ACT_MyWallet wallet = Robolectric.buildActivity(ACT_MyWallet.class).setup().get();
		BackendRule.waitFor(() -> text(wallet, R.id.tv_account).equals("300.00"));
		click(wallet.findViewById(R.id.rb_payment));
		BackendRule.waitFor(() -> "请先绑定银行卡".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(wallet).getNextStartedActivity());
	}
}
