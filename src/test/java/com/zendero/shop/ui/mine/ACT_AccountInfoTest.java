/*
 * Signs in as a user of shop 102 and checks that the account screen shows that user's name, phone
 * and account type. It then checks that exit, once confirmed in its dialog, starts the restaurant
 * login and clears the logged-in flag.
 */
package com.zendero.shop.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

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
public class ACT_AccountInfoTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void showsTheUserAndLogsOutToTheRestaurantLogin() {
		backend.signInRestaurant("13800000002", "102");
		ACT_AccountInfo info = Robolectric.buildActivity(ACT_AccountInfo.class).setup().get();
		assertEquals("lina", ((TextView) info.findViewById(R.id.code_tv_name)).getText().toString());
		assertEquals("13800000002", ((TextView) info.findViewById(R.id.code_tv_phone)).getText().toString());
		assertEquals(info.getString(R.string.uesr_info_account_type_order), ((TextView) info.findViewById(R.id.tv_account_type)).getText().toString());

		info.findViewById(R.id.tv_account_exit).performClick();
		// The exit click posts the confirmation dialog; idling the main looper shows it before it
		// is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		// The right button of the double-confirm dialog is the one that carries out the logout.
		ShadowDialog.getLatestDialog().findViewById(R.id.rl_double_confirm_right).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ACT_Login.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
		// Besides leaving for the login, the logout resets the static login flag.
		assertFalse(MyApplication.isLogin);
	}
}
