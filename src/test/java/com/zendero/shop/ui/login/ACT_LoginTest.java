/*
 * Drives the login and password-reset screens against the backend that BackendRule supplies,
 * typing into the real views and clicking the real buttons. Each login goes through logIn, which
 * builds a fresh ACT_Login, submits the credentials and waits until the screen either finishes or
 * shows a toast. The reset test first changes the password through ACT_ResetPwd, using the code
 * that the backend state recorded for the phone, and then signs in with the new password.
 */
package com.zendero.shop.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zendero.shop.BackendRule;
import com.zendero.shop.R;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.db.entity.CacheEntity;
import com.zendero.shop.ui.home.ACT_Home;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ACT_LoginTest {

	@Rule
	public BackendRule backend = new BackendRule();

	/**
	 * Set by logIn; the wrong-password test reads it after the call to see that the screen stayed
	 * open.
	 */
	private ACT_Login login;

	/** Reached by the restaurant UI's logout: the tenant of the earlier canteen login is still there. */
	@Before
	public void tenantOfAnEarlierLogin() {
		AppConstants.tenantId = backend.state().tenantId;
	}

	private Intent logIn(String phone, String password) {
		login = Robolectric.buildActivity(ACT_Login.class).setup().get();
		((EditText) login.findViewById(R.id.login_et_phone)).setText(phone);
		((EditText) login.findViewById(R.id.login_et_pwd)).setText(password);
		// the agreement ticked last still enables the login button
		((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
		assertTrue(login.findViewById(R.id.login_btn_login).isClickable());
		// Clears earlier toasts, so the wait below ends on this click's outcome and not on a toast
		// left from before.
		ShadowToast.reset();
		login.findViewById(R.id.login_btn_login).performClick();
		// Either way the request has been answered: success finishes the screen, and refusal shows
		// a toast.
		BackendRule.waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
		return com.zendero.shop.newui.home.ACT_LoginTest.started(login);
	}

	@Test
	public void rightPasswordOpensTheRestaurantHomeWithThatUser() {
		Intent next = logIn("13800000003", "654321");
		assertEquals(ACT_Home.class.getName(), next.getComponent().getClassName());
		CacheEntity user = ACT_Login.getUserDao();
		assertEquals("13800000003", user.phone);
		assertEquals("101", user.getShopId());
		assertEquals(32, user.sort.intValue());
	}

	@Test
	public void wrongPasswordIsRefusedWithTheMessage() {
		logIn("13800000003", "123456");
		assertFalse(login.isFinishing());
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resetWithTheIssuedCodeLetsTheNewPasswordSignIn() {
		ACT_ResetPwd reset = Robolectric.buildActivity(ACT_ResetPwd.class).setup().get();
		((EditText) reset.findViewById(R.id.et_reset_pwd_phone)).setText("13800000003");
		reset.findViewById(R.id.reset_btn_code).performClick();
		// The code button stops being clickable once the request for a code has gone out, so after
		// this wait the backend holds the code for that phone.
		BackendRule.waitFor(() -> !reset.findViewById(R.id.reset_btn_code).isClickable());
		String code;
		// Read under the state's monitor, the lock these tests take for every read or write of the
		// backend state.
		synchronized (backend.state()) {
			code = backend.state().smsCode("13800000003");
		}
		((EditText) reset.findViewById(R.id.et_reset_pwd_code)).setText(code);
		((EditText) reset.findViewById(R.id.et_new_pwd)).setText("abc12345");
		reset.findViewById(R.id.rb_submit).performClick();
		BackendRule.waitFor(reset::isFinishing);

		// Reaching ACT_Home with the new password shows that the reset was stored.
		assertEquals(ACT_Home.class.getName(), logIn("13800000003", "abc12345").getComponent().getClassName());
	}
}
