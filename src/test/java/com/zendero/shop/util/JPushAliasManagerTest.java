/*
 * Checks the push alias lifecycle. Logging in sets the alias, and logging out clears it and stops
 * push. JpushService sets the alias once a network is back. The alias is read from the
 * "jpush_standin" preferences under the key "alias". setUp resets JPushAliasManager's static
 * instance, so each test starts with a manager that has seen no earlier sign-in.
 */
package com.zendero.shop.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.shop.BackendRule;
import com.zendero.shop.R;
import com.zendero.shop.newui.home.ACT_Home;
import com.zendero.shop.newui.home.ACT_Login;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class JPushAliasManagerTest {

	/** md5 of user 13800000002's user_id "1002" */
	private static final String ALIAS_1002 = "fba9d88164f3e2d9109ee770223212a0";

	@Rule
	public BackendRule backend = new BackendRule();

	private Application app;
	private SharedPreferences push;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		push = app.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
		// the host runs many app starts in one process: begin with the manager a fresh process has
		ReflectionHelpers.setStaticField(JPushAliasManager.class, "instance", null);
	}

	@Test
	public void loginSetsTheAliasAndLogoutClearsIt() {
		ACT_Login login = Robolectric.buildActivity(ACT_Login.class).setup().get();
		((EditText) login.findViewById(R.id.login_et_phone)).setText("13800000002");
		login.findViewById(R.id.login_btn_code).performClick();
		// The tenantId preference appearing is what marks the code request as answered, before the
		// code is typed.
		BackendRule.waitFor(() -> new PreferenceHelper(app).getString("tenantId") != null);
		((EditText) login.findViewById(R.id.login_et_msg_code)).setText(backend.state().smsCode("13800000002"));
		((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
		login.findViewById(R.id.login_btn_login).performClick();
		BackendRule.waitFor(() -> push.contains("alias"));
		assertEquals(ALIAS_1002, push.getString("alias", null));

		ACT_Home home = Robolectric.buildActivity(ACT_Home.class).setup().get();
		home.findViewById(R.id.tab_set).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		home.findViewById(R.id.tv_logout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.rl_double_confirm_right).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// Logout leaves an empty string under the key rather than removing it, and JPush must
		// report push as stopped.
		assertEquals("", push.getString("alias", null));
		assertTrue(JPushInterface.isPushStopped(app));
	}

	@Test
	public void jpushServiceRefreshesTheAliasWhenDisconnected() {
		backend.signIn("13800000002", "102", "1021");
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// With no active network the service's first attempt must leave the alias unset (null).
		shadowOf(connectivity).setActiveNetworkInfo(null);

		Robolectric.buildService(JpushService.class).create().startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(push.getString("alias", null));

		shadowOf(connectivity).setActiveNetworkInfo(network);
		// After the network is restored, sixty seconds of main-looper time are enough for the
		// service to set the alias.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals(ALIAS_1002, push.getString("alias", null));
	}
}
