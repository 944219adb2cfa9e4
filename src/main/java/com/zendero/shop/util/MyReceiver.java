/*
 * Receives the push library's broadcasts and dispatches them by action. Custom messages become a
 * system notification with an optional ring. Received notifications trigger voice playback and an
 * EventBus post of the parsed payload. Opened notifications are forwarded to
 * NotificationClickReceiver. Every broadcast is logged with its extras and also runs the push
 * connection check. In the EXTRA JSON, content_type and msg_content are turned by
 * parseNotifyEntity into a NotifyEntity whose category comes from content_type. The context,
 * application and preference helper are reset at the start of each onReceive, before any handler
 * uses them.
 */
package com.zendero.shop.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.bean.NotifyEntity;
import com.zendero.shop.db.entity.CacheEntity;
import com.zendero.shop.ui.home.ACT_Home;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.shop.ui.scheduled.ACT_OrderDetail;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
	/**
	 * Keys read from inside the EXTRA JSON object, not from the bundle.
	 */
	private final String msgContentKey = "msg_content";
	private final String contentTypeKey = "content_type";

	/**
	 * Static, so it is shared across receiver instances: initPlayer creates it once and later
	 * messages reuse it, and it is null again if loading the sound fails.
	 */
	public static MediaPlayer mediaPlayer;
	/**
	 * These defaults apply only when there is no cached user; otherwise initPlayer and
	 * handleNotification overwrite them from the cached user.
	 */
	private boolean soundEnabled = true;
	private boolean vibrateEnabled = true;
	private Context context;
	private MyApplication app;
	private PreferenceHelper prefs;

	/**
	 * Returns null when EXTRA is missing or is not valid JSON, when msg_content is empty, or when
	 * fastjson cannot parse msg_content. Otherwise it parses msg_content as a NotifyEntity and
	 * sets its category from content_type. Example: EXTRA
	 * {"content_type":"2","msg_content":"{...}"} gives category 2, while a missing or non-numeric
	 * content_type makes parseInt("") or parseInt("x") throw and leaves category 0.
	 */
	private NotifyEntity parseNotifyEntity(Bundle bundle) {
		String messge = bundle.getString("cn.jpush.android.MESSAGE");
		String contentType = bundle
				.getString("cn.jpush.android.CONTENT_TYPE");
		JSONObject jsonObject = null;
		try {
			String extra = bundle.getString("cn.jpush.android.EXTRA");
			if (extra != null) {
				jsonObject = new JSONObject(extra);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (jsonObject != null) {
			String type = jsonObject.optString(contentTypeKey);
			String msg_content = jsonObject.optString(msgContentKey);

			if (!TextUtils.isEmpty(msg_content)) {
				NotifyEntity entity = null;
				try {
					entity = JSON.parseObject(msg_content, NotifyEntity.class);
				} catch (Throwable e) {
					e.printStackTrace();// 这个出错直接吃了
				}
				if (entity != null) {
					// 0 is the fallback category, and handleNotification treats category 0 as the
					// case that plays voice.
					int category = 0;
					try {
						category = Integer.parseInt(type);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					entity.setCategory(category);
				}
				return entity;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Builds the shared player only when sound is enabled and none exists yet, so after the first
	 * successful load a call only refreshes the sound and vibrate flags from the cached user.
	 */
	private void initPlayer(Context context) {
		CacheEntity userDao = ACT_Login.getUserDao();
		if (userDao != null) {
			soundEnabled = userDao.isVisible();
			vibrateEnabled = userDao.isEnabled();
		}
		if (soundEnabled && mediaPlayer == null) {

			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer player) {
					player.seekTo(0);
				}
			});

			AssetFileDescriptor afd = MyApplication.getContext().getResources()
					.openRawResourceFd(R.raw.new_order);
			try {
				mediaPlayer.setDataSource(afd.getFileDescriptor(),
						afd.getStartOffset(), afd.getLength());
				afd.close();
				mediaPlayer.setVolume(0.3f, 0.3f);
				// prepare is synchronous, so the player is ready when initPlayer returns; on
				// IOException the shared player is dropped and a later call tries again.
				mediaPlayer.prepare();
			} catch (IOException e) {
				mediaPlayer = null;
			}
		}
	}

	/**
	 * app接受通知，并弹出语音等功能
	 */
	private void handleNotification(Context context, Bundle bundle) {
		// Voice plays only for a logged-in user whose sort is not 32, for category 0 (content_type
		// "0" or unparsable), when the user's isVisible flag is on and isCloseVoice is false. The
		// entity is posted on EventBus whenever parsing succeeds, regardless of those checks.
		NotifyEntity entity = parseNotifyEntity(bundle);
		CacheEntity userDao = ACT_Login.getUserDao();
		if (entity!=null) {
			// app 运行中，弹出语音播报
			if (MyApplication.isLogin && userDao != null
					&& userDao.sort.intValue() != 32
					&& entity.getCategory() == 0) {
				soundEnabled = userDao.isVisible();
				if (soundEnabled && !prefs.getBoolean("isCloseVoice")) {
					VoicePlayHelper.startVoicePlay(context);
				}

			}
			if (entity != null) {
				// 通知其他界面自己的状态的改变 只有我们自己的app才能接受
				EventBus.getDefault().post(entity);
			}
		}

	}


	/**
	 * Builds a log string with one line per bundle key. The notification id is read as an int, the
	 * connection change as a boolean, and other keys as strings, while EXTRA is expanded into one
	 * line per JSON key. An empty EXTRA adds nothing and is logged separately, and invalid EXTRA
	 * JSON logs an error and drops that key's lines. Example: EXTRA {"a":"1"} adds
	 * "key:cn.jpush.android.EXTRA, value: [a - 1]".
	 */
	private static String formatExtras(Bundle bundle) {
		StringBuilder builder = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				builder.append("\nkey:" + key + ", value:"
						+ bundle.getInt(key));
			} else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				builder.append("\nkey:" + key + ", value:"
						+ bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				if (TextUtils.isEmpty(bundle
						.getString("cn.jpush.android.EXTRA"))) {
					LogUtil.logTag("JPush",
							"This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(
							bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						builder.append("\nkey:" + key + ", value: [" + myKey
								+ " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					LogUtil.logTag("JPush",
							"Get message extra JSON error!");
				}

			} else {
				builder.append("\nkey:" + key + ", value:"
						+ bundle.getString(key));
			}
		}
		return builder.toString();
	}

	/**
	 * Parses the EXTRA payload again; the entity may be null, and NotificationClickReceiver then
	 * opens nothing.
	 */
	private void sendClickBroadcast(Context context, Bundle bundle) {
		Intent intent = new Intent(context, NotificationClickReceiver.class);
		NotifyEntity notifyEntity = parseNotifyEntity(bundle);
		intent.putExtra("DataBean", notifyEntity);
		context.sendBroadcast(intent);
	}

	/**
	 * For custom messages, the MESSAGE text itself, not EXTRA, is parsed as a NotifyEntity. If it
	 * parses, content_type "1" opens the order detail for its order id, any other type opens home
	 * with isFromPush set, and the entity's content becomes the notification text. If it does not
	 * parse, home opens with isFromPush set and the raw message is shown.
	 */
	private void showNotification(Context context, Bundle bundle) {
		// 取得notification的相关的参数
		initPlayer(context);

		// This empty intent is the tap target only when the message is empty.
		Intent messageIntent = new Intent();
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		// The bundle's id becomes the notify id, so a repeated id replaces the earlier
		// notification; a missing id gives 0, so such notifications replace one another.
		int notifyId = bundle
				.getInt("cn.jpush.android.NOTIFICATION_ID");

		String alert = bundle
				.getString("cn.jpush.android.MESSAGE");
		String contentType = bundle
				.getString("cn.jpush.android.CONTENT_TYPE");


		NotifyEntity jsonBean = null;
		if (!TextUtils.isEmpty(alert)) {

			try {
				jsonBean = JSON.parseObject(alert, NotifyEntity.class);
			} catch (Throwable e) {
				e.printStackTrace();// 这个出错直接吃了
			}

			if (jsonBean != null) {
				Intent intent;
				if (!TextUtils.isEmpty(contentType)
						&& contentType.equals("1")) {
					intent = new Intent(context, ACT_OrderDetail.class);
					intent.putExtra("DataBean", jsonBean.getOrderId());
				} else {
					intent = new Intent(context, ACT_Home.class);
					prefs.putBoolean("isFromPush", true);
				}

				// PendingIntent identity ignores extras, so with request code 0 and
				// FLAG_UPDATE_CURRENT all order-detail notifications share one PendingIntent and
				// it carries the newest order id.
				pendingIntent = PendingIntent.getActivity(context, 0, intent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				alert = jsonBean.getContent();
			} else {
				pendingIntent = PendingIntent.getActivity(context, 0,
						new Intent(context, ACT_Home.class), PendingIntent.FLAG_UPDATE_CURRENT);
				prefs.putBoolean("isFromPush", true);
			}
		}


		Notification notification = new NotificationCompat.Builder(context)
				.setSmallIcon(R.drawable.ic_logo)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(alert).setContentIntent(pendingIntent)
				.setAutoCancel(true).build();

		notificationManager.notify(notifyId, notification);

		// The ring plays here only when content_type is exactly "0", a narrower test than category
		// 0 in handleNotification, and only if initPlayer managed to build the player.
		CacheEntity userDao = ACT_Login.getUserDao();
		// app 运行中，弹出语音播报
		if (MyApplication.isLogin && userDao != null
				&& userDao.sort.intValue() != 32
				&& "0".equals(contentType)) {
			if (soundEnabled && mediaPlayer != null && bundle != null && !prefs.getBoolean("isCloseVoice")) {
				// A ring that is already playing is left to finish instead of being started again.
				if (!mediaPlayer.isPlaying()) {
					mediaPlayer.start();
				}
			}

		}

		try {
			// Blocks the receiver's thread for 300 ms before onReceive returns.
			Thread.sleep(300);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// These fields must be set first because the handlers below read prefs.
		this.context = context;
		app = (MyApplication) MyApplication.getInstance();
		prefs = new PreferenceHelper(context);
		Bundle bundle = intent.getExtras();
		LogUtil.logTag(
				"JPush",
				"[MyReceiver] onReceive - " + intent.getAction() + ", extras: "
						+ formatExtras(bundle));

		// As in JpushReceiver, a bare instance is used only for its checkConnection logic, so
		// every push broadcast can trigger an alias refresh.
		JpushService service = new JpushService();
		service.checkConnection(context);

		// Only MESSAGE_RECEIVED, NOTIFICATION_RECEIVED and NOTIFICATION_OPENED lead to actions;
		// the other branches only log.
		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

			LogUtil.logTag(
					"JPush",
					"[MyReceiver] 接收Registration Id : "
							+ bundle.getString("cn.jpush.android.REGISTRATION_ID"));

		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent
				.getAction())) {
			LogUtil.logTag(
					"JPush",
					"[MyReceiver] 接收到推送下来的自定义消息: "
							+ bundle.getString("cn.jpush.android.MESSAGE"));
			showNotification(context, bundle);

		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent
				.getAction())) {
			LogUtil.logTag("JPush",
					"[MyReceiver] 接收到推送下来的通知");
			int notifactionId = bundle
					.getInt("cn.jpush.android.NOTIFICATION_ID");
			LogUtil.logTag("JPush",
					"[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
			handleNotification(context, bundle);

		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent
				.getAction())) {

			LogUtil.logTag("JPush",
					"[MyReceiver] 用户点击打开了通知");
			sendClickBroadcast(context, bundle);

		} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent
				.getAction())) {

			LogUtil.logTag("JPush",
					"[MyReceiver] 用户收到到RICH PUSH CALLBACK: "
									+ bundle.getString("cn.jpush.android.EXTRA"));

		} else if ("cn.jpush.android.intent.CONNECTION".equals(intent
				.getAction())) {
			// A missing extra is read as disconnected.
			boolean connected = intent.getBooleanExtra(
					"cn.jpush.android.CONNECTION_CHANGE", false);

			LogUtil.logTag(
					"JPush",
					"[MyReceiver]" + intent.getAction()
							+ " connected state change to " + connected);

		} else {
			LogUtil.logTag("JPush",
					"[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

}
