/*
 * Covers three answers: a dashboard count the server computes, the wallet's balance and its
 * error-code dialog, and a rejected token that signs the app out. Each test signs in through
 * BackendRule and reads or changes backend state under its lock. It then builds a screen and polls
 * its views until the answer shows.
 */
package com.zendero.shop.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import backend.BackendState;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.common.util.DateUtils;
import com.zendero.shop.BackendRule;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.newui.home.ACT_Home;
import com.zendero.shop.newui.home.ACT_Login;
import com.zendero.shop.ui.withdraw.ACT_MyWallet;

import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's HTTP layer against the backend stand-in: presenters reach it through HttpClient and their screens show
 * the parsed answer, an error code or an expired session.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void canteenDashboardShowsTodaysPaidOrdersCountedByTheServer() {
		backend.signIn("13800000001", "101", "1011");
		long paid;
		BackendState state = backend.state();
		synchronized (state) {
			long dayStart = DateUtils.getDayStartMillis(new Date());
			// The expected count is recomputed from the backend's own person orders: shop "101",
			// window "1011", status 2 or 4, and a payTime inside today's [dayStart, dayStart +
			// 86400000), that is 24 hours of milliseconds.
			paid = state.personOrders.stream().map(o -> (JSONObject) o)
					.filter(o -> "101".equals(o.getString("shopId")) && "1011".equals(o.getString("shopWindowId"))
							&& (o.getIntValue("orderStatus") == 2 || o.getIntValue("orderStatus") == 4)
							&& o.getLongValue("payTime") >= dayStart && o.getLongValue("payTime") < dayStart + 86400000L)
					.count();
		}
		ACT_Home home = Robolectric.buildActivity(ACT_Home.class).setup().get();
		TextView count = home.findViewById(R.id.tv_today_receivable_count);
		// The expectation is formatted through the show_count string, so it follows the resource's
		// wording rather than a fixed text.
		String expected = home.getString(R.string.show_count, String.valueOf(paid));
		BackendRule.waitFor(() -> expected.equals(count.getText().toString()));
	}

	@Test
	public void walletShowsTheShopAccountAndItsErrorCode() {
		backend.signInRestaurant("13800000002", "102");
		ACT_MyWallet wallet = Robolectric.buildActivity(ACT_MyWallet.class).setup().get();
		TextView amount = wallet.findViewById(R.id.tv_account);
		BackendRule.waitFor(() -> "300.00".equals(amount.getText().toString()));

		// A shop without an account answers 651, which the wallet shows in a dialog.
		synchronized (backend.state()) {
			backend.state().shop("102").remove("account");
		}
		// A second wallet is built because the first had already loaded the account; waitForDialog
		// polls until a dialog with the title view is shown.
		Robolectric.buildActivity(ACT_MyWallet.class).setup();
		Dialog dialog = BackendRule.waitForDialog(R.id.tv_title);
		assertEquals("该店铺尚未开通账户", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
	}

	@Test
	public void anExpiredTokenTakesTheAppBackToTheLoginScreen() {
		// The signed-in cache entry's url field holds the session token that gets expired below.
		String token = backend.signInRestaurant("13800000002", "102").url;
		// The login set the push alias on the main thread (newui ACT_Login), which the 401 rule clears.
		JPushAliasManager.getInstance();
		synchronized (backend.state()) {
			backend.state().expireToken(token);
		}
		Robolectric.buildActivity(ACT_MyWallet.class).setup();
		// Once the rejected request clears isLogin, the login screen must have been started from
		// the application and no cached user may remain.
		BackendRule.waitFor(() -> !MyApplication.isLogin);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ACT_Login.class.getName(), next.getComponent().getClassName());
		assertNull(ACT_Login.loadCachedUser());
	}
}
