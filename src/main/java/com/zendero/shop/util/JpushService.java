/*
 * Keeps the push connection tied to the logged-in user. checkConnection runs when the service is
 * created, on each start command, and from the push receivers, and it refreshes the push alias
 * when the push connection is down and a user is logged in. scheduleAlarm registers a repeating
 * wake-up alarm that starts this service every 30 minutes, beginning immediately, so the check
 * keeps repeating. Binding returns an empty binder that exposes no methods.
 */
package com.zendero.shop.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import cn.jpush.android.api.JPushInterface;

import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.MyApplication;

import java.util.Random;

public class JpushService extends Service {
	private Context appContext;
	private final IBinder binder = new LocalBinder();
	private final Random random = new Random();
	private Handler handler = new Handler();

	/**
	 * 开启定时器，判断连接的状态，如果没连接，需要重新获取别名 30 minutes
	 */
	public static void scheduleAlarm(Context context) {
		MyApplication.getContext();
		AlarmManager alarm = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// 30 * 60 * 1000 = 1,800,000 ms, the repeat interval.
		int intervalMillis = 30*60*1000;
		Intent intent = new Intent(context, JpushService.class);
		// Request code 2010001 with flags 0 identifies this PendingIntent, so calling again with
		// the same intent makes setRepeating replace the earlier alarm rather than add a second
		// one.
		PendingIntent pIntent = PendingIntent.getService(context, 2010001,
				intent, 0);
		// RTC_WAKEUP with the current time as the first trigger fires at once and wakes the device
		// for each later trigger.
		alarm.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
				intervalMillis, pIntent);
	}

	public void checkConnection(final Context context) {
		// Nothing is checked or refreshed while no user is logged in.
		if (MyApplication.isLogin) {
            boolean isNetworkAvailable = NetStatusUtil.isNetworkAvailable(context);
            boolean connectionState = JPushInterface.getConnectionState(context);
            boolean  isPushStopped = JPushInterface.isPushStopped(context);
            LogUtil.log(getClass().getSimpleName() + "onReceive   isNetworkAvailable "
                    + isNetworkAvailable + " JPushInterface.getConnectionState " + connectionState
                    + " isPushStopped " + isPushStopped);

            // Only a false connection state triggers the refresh; a stopped push service on its
            // own does not.
            if (!connectionState) {
                LogUtil.log("JPushInterface.isPushStopped");
                JPushAliasManager.getInstance().refreshAlias();
            }
        }
	}

	@Override
	public IBinder onBind(Intent intent) {
		LogUtil.log(getClass().getSimpleName() + "onBind");
		return binder;
	}

	public class LocalBinder extends Binder {
	}

	@Override
	public void onCreate() {
		LogUtil.log(getClass().getSimpleName() + "onCreate");
		super.onCreate();
		// appContext is set before the first check, and onStartCommand relies on it because
		// onCreate always runs first.
		appContext = this;
		checkConnection(appContext);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtil.log(getClass().getSimpleName() + "onStartCommand");
		checkConnection(appContext);
		return super.onStartCommand(intent, flags, startId);
	}
}
