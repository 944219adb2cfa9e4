/*
 * Drives the push receiver with broadcasts shaped like the SDK's and checks notifications, the
 * voice service, started screens and the home list. setUp gives every MediaPlayer a 1000 ms clip
 * with no preparation delay and records each player created. It also binds VoicePlayService in
 * process, so playback shows in players and in the bound connections. push sends one broadcast and
 * drains the main looper, so effects are visible on return.
 */
package com.zendero.shop.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.shop.BackendRule;
import com.zendero.shop.MyApplication;
import com.zendero.shop.db.entity.CacheEntity;
import com.zendero.shop.ui.home.ACT_Home;
import com.zendero.shop.ui.scheduled.ACT_OrderDetail;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

	@Rule
	public BackendRule backend = new BackendRule();

	private Application app;
	/**
	 * Filled by the create listener with every player built while the test runs; playing scans it.
	 */
	private final List<MediaPlayer> players = new ArrayList<>();

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// MediaInfo takes the duration and then the preparation delay, here 1000 ms and 0.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		VoicePlayService service = Robolectric.setupService(VoicePlayService.class);
		// Without this mapping a bindService to VoicePlayService would get no binder. With it,
		// binding yields the real service set up above.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VoicePlayService.class),
				service.onBind(new Intent(app, VoicePlayService.class)));
	}

	/** A push broadcast as the SDK sends it: EXTRA carries content_type and msg_content (the NotifyEntity). */
	private void push(String action, String type, String orderId) {
		Intent intent = new Intent(action);
		JSONObject extra = new JSONObject();
		extra.put("content_type", type);
		// msg_content is a JSON string nested inside the JSON extra; for order 3001 it reads
		// {"orderId":"3001"} before being embedded again.
		extra.put("msg_content", "{\"orderId\":\"" + orderId + "\"}");
		intent.putExtra("cn.jpush.android.EXTRA", extra.toJSONString());
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean playing() {
		for (MediaPlayer player : players) {
			if (player.isPlaying()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Depth-first search for a visible TextView whose text equals text. Checking isShown at each
	 * level means a hidden group cuts off its whole subtree.
	 */
	private static boolean shows(View view, String text) {
		if (!view.isShown()) {
			return false;
		}
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void customMessagePostsANotificationOpeningTheOrderOrHome() {
		Intent order = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
		order.putExtra("cn.jpush.android.MESSAGE", "{\"orderId\":\"3001\",\"content\":\"新预订\"}");
		order.putExtra("cn.jpush.android.CONTENT_TYPE", "1");
		order.putExtra("cn.jpush.android.NOTIFICATION_ID", 1);
		app.sendBroadcast(order);
		Intent other = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
		other.putExtra("cn.jpush.android.MESSAGE", "{\"content\":\"系统通知\"}");
		other.putExtra("cn.jpush.android.CONTENT_TYPE", "2");
		other.putExtra("cn.jpush.android.NOTIFICATION_ID", 2);
		app.sendBroadcast(other);
		shadowOf(Looper.getMainLooper()).idle();

		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification first = shadowOf(manager).getNotification(1);
		assertEquals("新预订", shadowOf(first).getContentText());
		Intent opens = shadowOf(first.contentIntent).getSavedIntent();
		assertEquals(ACT_OrderDetail.class.getName(), opens.getComponent().getClassName());
		assertEquals("3001", opens.getStringExtra("DataBean"));
		Intent home = shadowOf(shadowOf(manager).getNotification(2).contentIntent).getSavedIntent();
		assertEquals(ACT_Home.class.getName(), home.getComponent().getClassName());
		assertTrue(new PreferenceHelper(app).getBoolean("isFromPush"));
	}

	@Test
	public void newOrderNotificationPlaysTheVoiceAndReloadsTheRestaurantList() {
		backend.signInRestaurant("13800000001", "101");
		ACT_Home home = Robolectric.buildActivity(ACT_Home.class).setup().get();
		BackendRule.waitFor(() -> shows(home.getWindow().getDecorView(), "高远"));
		synchronized (backend.state()) {
			// Order "3001" is copied into a new order "3099" with a new customer name and an
			// appointment 8 × 3600 × 1000 = 28,800,000 ms (eight hours) earlier.
			JSONObject order = (JSONObject) backend.state().order("3001").clone();
			order.put("id", "3099");
			order.put("user_name", "新客人");
			order.put("customer_name", "新客人");
			order.put("appointee_name", "新客人");
			order.put("appointment_time", order.getLongValue("appointment_time") - 8 * 3600 * 1000);
			backend.state().orders.add(order);
		}

		push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "0", "3099");

		// Receiving the notification both starts a player and reloads the list, so the new name
		// shows up.
		assertTrue(playing());
		BackendRule.waitFor(() -> shows(home.getWindow().getDecorView(), "新客人"));
	}

	@Test
	public void noVoiceWhenSwitchedOffOrForAWaiter() {
		CacheEntity user = backend.signInRestaurant("13800000001", "101");
		user.setVisible(false);
		MyApplication.initDataBase().saveOrUpdate(CacheEntity.class, user);
		push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "0", "3001");
		assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());

		backend.signInRestaurant("13800000003", "101");
		push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "0", "3001");
		assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());

		backend.signInRestaurant("13800000001", "101");
		new PreferenceHelper(app).putBoolean("isCloseVoice", true);
		push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "0", "3001");
		assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
		assertFalse(playing());
	}

	@Test
	public void loggedOutPushStaysSilentAndOpensNothing() {
		// Signed out, neither a received nor an opened notification binds the voice service or
		// starts a screen.
		push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "0", "3001");
		push("cn.jpush.android.intent.NOTIFICATION_OPENED", "1", "3001");
		assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void openedNotificationOpensTheOrderDetail() {
		backend.signInRestaurant("13800000001", "101");
		push("cn.jpush.android.intent.NOTIFICATION_OPENED", "1", "3001");

		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(ACT_OrderDetail.class.getName(), opened.getComponent().getClassName());
		assertEquals("3001", opened.getStringExtra("DataBean"));
	}

	@Test
	public void theVoiceRepeatsEveryTenMinutesWhileTheRepeatSwitchIsOn() throws Exception {
		backend.signInRestaurant("13800000001", "101");
		push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "0", "3001");
		// After 31 seconds of looper time a repeating alarm aimed at VoicePlayReceiver must exist
		// with a 600,000 ms (ten-minute) interval. Stopping every player and then firing its
		// PendingIntent shows that the alarm alone restarts playback.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));

		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
		assertEquals(VoicePlayReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		assertEquals(10 * 60 * 1000, alarm.getIntervalMs());
		for (MediaPlayer player : players) {
			player.stop();
		}
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(playing());
	}
}
