/*
 * Checks two entries of the settings screen for a signed-in restaurant user. Switchover starts the
 * canteen home of the newui package and closes settings. Logout, after its confirmation dialog,
 * starts the restaurant login and clears the logged-in flag.
 */
package com.zendero.shop.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zendero.shop.BackendRule;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.ui.login.ACT_Login;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ACT_SettingTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void switchoverOpensTheCanteenHome() {
		backend.signInRestaurant("13800000001", "101");
		ACT_Setting setting = Robolectric.buildActivity(ACT_Setting.class).setup().get();
		setting.findViewById(R.id.layout_switchover).performClick();
		// Idling the main looper runs the work the click posted before the started activity is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		// The canteen home is a different class from ui.home.ACT_Home, so the fully qualified name
		// is used.
		assertEquals(com.zendero.shop.newui.home.ACT_Home.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
		assertTrue(setting.isFinishing());
	}

	@Test
	public void logoutReturnsToTheRestaurantLogin() {
		backend.signInRestaurant("13800000001", "101");
		ACT_Setting setting = Robolectric.buildActivity(ACT_Setting.class).setup().get();
		setting.findViewById(R.id.layout_log_out).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Confirms the logout in the double-confirm dialog that the click opened.
		ShadowDialog.getLatestDialog().findViewById(R.id.rl_double_confirm_right).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ACT_Login.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
		assertFalse(MyApplication.isLogin);
	}
}
