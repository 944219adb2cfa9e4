/*
 * Exercises the settings tab of the home screen. openSettings signs in, builds ACT_Home, selects
 * the settings tab, runs the main looper and clears the launched-intent queue. The tests check
 * which screen each entry opens and the two packaged HTML documents. They also check that the
 * voice switch is kept when the screen is built again and that it gates the voice started by the
 * push receiver. Last, they check that logout returns to login and stays there after the
 * application is created again.
 */
package com.zendero.shop.newui.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zendero.shop.BackendRule;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.newui.home.ACT_Home;
import com.zendero.shop.newui.home.ACT_Login;
import com.zendero.shop.util.MyReceiver;
import com.zendero.shop.widgets.SwitchView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FRA_SetTest {

	@Rule
	public BackendRule backend = new BackendRule();

	private ACT_Home openSettings() {
		backend.signIn("13800000001", "101", "1011");
		ACT_Home home = Robolectric.buildActivity(ACT_Home.class).setup().get();
		home.findViewById(R.id.tab_set).performClick();
		// Runs pending main-thread work so that the settings views exist before they are looked
		// up.
		shadowOf(Looper.getMainLooper()).idle();
		// Drops the intents started while opening, so opens and later checks see only what the
		// test's own clicks start.
		shadowOf(home).clearNextStartedActivities();
		return home;
	}

	/**
	 * Sends a down and then an up event at (5, 5) inside the view, the sequence a tap produces,
	 * for views such as SwitchView that are driven by touches.
	 */
	private static void tap(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	private static String opens(ACT_Home home, int entry) {
		home.findViewById(entry).performClick();
		// Takes the next queued intent, so it pairs with exactly one click and has to be called in
		// the same order as the clicks.
		return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void entriesOpenTheirScreens() throws Exception {
		ACT_Home home = openSettings();
		assertEquals("1.0.0", ((TextView) home.findViewById(R.id.tv_version)).getText().toString());
		assertEquals(ACT_SetDataSum.class.getName(), opens(home, R.id.ll_data_sum));
		assertEquals(ACT_MoneyReceivingCode.class.getName(), opens(home, R.id.ll_money_receiving_code));
		assertEquals(ACT_PrivacyPolicy.class.getName(), opens(home, R.id.ll_privacy_policy));
		assertEquals(ACT_UserAgreement.class.getName(), opens(home, R.id.ll_user_agreement));
		assertEquals(com.zendero.shop.ui.home.ACT_Home.class.getName(), opens(home, R.id.ll_switchover));
		// Besides opening the older UI, the switchover entry finishes the home screen.
		assertTrue(home.isFinishing());

		WebView agreement = Robolectric.buildActivity(ACT_UserAgreement.class).setup().get().findViewById(R.id.webview);
		assertEquals("file:///android_asset/licence.html", shadowOf(agreement).getLastLoadedUrl());
		WebView policy = Robolectric.buildActivity(ACT_PrivacyPolicy.class).setup().get().findViewById(R.id.webview);
		assertEquals("file:///android_asset/privacyPolicy.html", shadowOf(policy).getLastLoadedUrl());
		// the documents the two screens load are packaged with the app
		assertTrue(asset(agreement, "licence.html").contains("<title>用户协议</title>"));
		assertTrue(asset(policy, "privacyPolicy.html").contains("<title>隐私政策</title>"));
	}

	/**
	 * Opens a packaged asset through the view's context and decodes it as UTF-8;
	 * try-with-resources closes the stream even when reading fails.
	 */
	static String asset(View view, String name) throws java.io.IOException {
		try (java.io.InputStream in = view.getContext().getAssets().open(name)) {
			return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
		}
	}

	@Test
	public void voiceSwitchIsKeptAcrossARestartOfTheScreen() {
		ACT_Home home = openSettings();
		SwitchView voice = home.findViewById(R.id.btn_voice_remind);
		// On a fresh screen the switch starts out on.
		assertTrue(voice.isOpened());
		tap(voice);
		assertFalse(voice.isOpened());

		// The second openSettings builds a new activity, so the off state must come from stored
		// settings, not from the old view.
		ACT_Home again = openSettings();
		assertFalse(((SwitchView) again.findViewById(R.id.btn_voice_remind)).isOpened());
	}

	private static boolean newOrderPushStartsTheVoice() {
		// The EXTRA value is JSON whose msg_content field is itself a JSON string that carries the
		// order id, so the quotes are escaped twice.
		Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
		push.putExtra("cn.jpush.android.EXTRA", "{\"content_type\":\"0\",\"msg_content\":\"{\\\"orderId\\\":\\\"3001\\\"}\"}");
		new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
		// A voice timer set on the application is taken as the sign that the receiver started the
		// new-order voice.
		return ((MyApplication) RuntimeEnvironment.getApplication()).getVoicePlayTimer() != null;
	}

	@Test
	public void newOrderVoiceStaysSilentWhileTheSwitchIsOff() {
		backend.signInRestaurant("13800000001", "101");
		// Each openSettings builds a fresh screen: the first tap turns the switch off, and the tap
		// on the next screen turns it back on.
		tap(openSettings().findViewById(R.id.btn_voice_remind));
		assertFalse(newOrderPushStartsTheVoice());

		tap(openSettings().findViewById(R.id.btn_voice_remind));
		assertTrue(newOrderPushStartsTheVoice());
	}

	@Test
	public void logoutReturnsToLoginAndARestartStaysThere() {
		ACT_Home home = openSettings();
		home.findViewById(R.id.tv_logout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.rl_double_confirm_right).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(ACT_Login.class.getName(), next.getComponent().getClassName());
		assertTrue(home.isFinishing());
		assertNull(ACT_Login.loadCachedUser());

		// Runs Application.onCreate again to mimic a restart; isLogin must still be false after
		// the logout.
		RuntimeEnvironment.getApplication().onCreate();
		assertFalse(MyApplication.isLogin);
		ACT_Login login = Robolectric.buildActivity(ACT_Login.class, next).setup().get();
		// Every intent the login screen starts by itself must have no component, so it never moves
		// on to another screen.
		for (Intent started; (started = shadowOf(login).getNextStartedActivity()) != null; ) {
			assertNull(started.getComponent());
		}
	}
}
