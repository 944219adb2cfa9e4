/*
 * Checks the password change reached from settings, which uses ACT_UpdatePwd twice. The first
 * screen checks the old password, and a second one, started by the first, takes the new password.
 * enter types a password and presses next, and openCheck opens the first screen the way settings
 * starts it. The backend's stored password is compared with the value Md5Utils.md5Chars gives for
 * the expected text.
 */
package com.zendero.shop.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zendero.framework.library.common.util.Md5Utils;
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
public class ACT_UpdatePwdTest {

	@Rule
	public BackendRule backend = new BackendRule();

	private static void enter(ACT_UpdatePwd screen, String password) {
		((EditText) screen.findViewById(R.id.et_input_password)).setText(password);
		screen.findViewById(R.id.rb_next).performClick();
		// Runs the work the click posted, such as a toast, before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ACT_UpdatePwd openCheck() {
		ACT_Setting setting = Robolectric.buildActivity(ACT_Setting.class).setup().get();
		setting.findViewById(R.id.layout_update_pwd).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The screen is built from the intent that settings started, so it gets whatever extras
		// settings put in it.
		return Robolectric.buildActivity(ACT_UpdatePwd.class, shadowOf(setting).getNextStartedActivity()).setup().get();
	}

	@Test
	public void theRightOldPasswordLetsANewOneBeSet() {
		backend.signInRestaurant("13800000003", "101");
		ACT_UpdatePwd check = openCheck();
		enter(check, "654321");
		// A one-element array lets the lambda hand the found intent out, since a lambda cannot
		// assign a local variable.
		Intent[] next = new Intent[1];
		BackendRule.waitFor(() -> (next[0] = shadowOf(check).getNextStartedActivity()) != null);

		ACT_UpdatePwd update = Robolectric.buildActivity(ACT_UpdatePwd.class, next[0]).setup().get();
		enter(update, "abc12345");
		BackendRule.waitFor(update::isFinishing);
		// Finishing the new-password screen also ends the old-password screen that started it.
		assertTrue(check.isFinishing());
		BackendState state = backend.state();
		synchronized (state) {
			assertEquals(Md5Utils.md5Chars("abc12345"), state.user("13800000003").getString("pwd"));
		}
	}

	@Test
	public void aWrongOldPasswordIsRefused() {
		backend.signInRestaurant("13800000003", "101");
		ACT_UpdatePwd check = openCheck();
		enter(check, "111111");
		BackendRule.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(check).getNextStartedActivity());
	}

	@Test
	public void aNewPasswordOutsideSixToTwentyCharactersIsNotSent() {
		backend.signInRestaurant("13800000003", "101");
		// An extra named after the class and set to true opens the screen straight at the
		// new-password step, with no old-password check.
		Intent intent = new Intent().putExtra(ACT_UpdatePwd.class.getName(), true);
		ACT_UpdatePwd update = Robolectric.buildActivity(ACT_UpdatePwd.class, intent).setup().get();
		// Ten letters and eleven digits make 21 characters, one over the limit.
		enter(update, "abcdefghij01234567890");
		assertEquals("密码长度为6-20位", ShadowToast.getTextOfLatestToast());
		BackendState state = backend.state();
		synchronized (state) {
			// The stored password is still the one from before.
			assertEquals(Md5Utils.md5Chars("654321"), state.user("13800000003").getString("pwd"));
		}
	}
}
