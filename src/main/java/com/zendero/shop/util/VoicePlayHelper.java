/*
 * Static helpers for voice announcements, plus a few screen and version utilities. startVoicePlay
 * runs a 31-second CountDownTimer that binds VoicePlayService on each tick and counts plays in
 * MyApplication. When the timer ends it clears the count and schedules a repeating alarm to
 * VoicePlayReceiver. The count and the timer stored on MyApplication are shared state: a count of
 * 0 lets a new cycle start. stopVoicePlayTimer cancels the stored timer, clears the count, cancels
 * the alarm and unbinds the player.
 */
package com.zendero.shop.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;

import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.common.util.DateUtils;
import com.zendero.shop.MyApplication;
import com.zendero.shop.db.entity.CacheEntity;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.shop.ui.mine.ACT_ChooseTime;
import com.zendero.shop.ui.mine.ACT_UpdatePwd;

public class VoicePlayHelper  {


    public static void startVoicePlay(final Context context) {
        final MyApplication app= (MyApplication) MyApplication.getInstance();
        // Ticks come about every 6000 ms across 31000 ms; each one raises the play count and then
        // binds the player.
        CountDownTimer timer = new CountDownTimer(31000, 6000) {

            @Override
            public void onFinish() {
                ((MyApplication)MyApplication.getInstance()).setVoicePlayCount(0);
                LogUtil.log("结束播放" + app.getVoicePlayCount() + "次" + DateUtils.formatDate(System.currentTimeMillis(), "MM/dd HH:mm:ss"));
                scheduleVoicePlayAlarm(context);
            }

            @Override
//            播放音频的时间点
            public void onTick(long millisUntilFinished) {
                ((MyApplication)MyApplication.getInstance()).setVoicePlayCount(app.getVoicePlayCount() + 1);
                LogUtil.log("开始播放" + app.getVoicePlayCount() + "次" + DateUtils.formatDate(System.currentTimeMillis(), "MM/dd HH:mm:ss"));
                VoicePlayService.bindPlayer(context);
            }
        };
        // A nonzero count means a cycle is already running, so the call does nothing. The started
        // timer is stored so stopVoicePlayTimer can cancel it.
        if (((MyApplication)MyApplication.getInstance()).getVoicePlayCount() == 0) {
            timer.start();
            ((MyApplication)MyApplication.getInstance()).setVoicePlayTimer(timer);
        }
    }

      public static  void startUpdatePwdActivity(Context context, boolean isWeakPassword) {
        Intent mIntent=new Intent(context, ACT_UpdatePwd.class);
        // The flag is stored under ACT_UpdatePwd's class name as the extra key, so the target has
        // to read it with that same key.
        mIntent.putExtra(ACT_UpdatePwd.class.getName(),isWeakPassword);
        context.startActivity(mIntent);
    }


    public static void scheduleVoicePlayAlarm(Context context) {
        CacheEntity cacheEntity = ACT_Login.getUserDao();
        // With no cached entity the alarm is always scheduled; otherwise it is scheduled only when
        // the entity is enabled.
        if ((cacheEntity != null) ? cacheEntity.isEnabled() : true) {
        Context cxt = MyApplication.getContext();
        //获取AlarmManager系统服务
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent receiverIntent = new Intent(context, VoicePlayReceiver.class);
        // cancelVoicePlayAlarm uses the same request code 1010101 and receiver intent, so both
        // refer to one PendingIntent and cancel removes this alarm.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 1010101, receiverIntent, 0);
        // 10分钟发送一次广播
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 10 * 60 * 1000, alarmIntent);
        }
    }

    public static void cancelVoicePlayAlarm(Context context) {
        Context cxt = MyApplication.getContext();
        //获取AlarmManager系统服务
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent receiverIntent = new Intent(context, VoicePlayReceiver.class);
            PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 1010101, receiverIntent, 0);
        alarmManager.cancel(alarmIntent);
        VoicePlayService.unbindPlayer(context);
    }

    public static void stopVoicePlayTimer(Context context) {
        LogUtil.log("stopVoicePlayTimer");
        CountDownTimer timer = ((MyApplication)MyApplication.getInstance()).getVoicePlayTimer();
        // When no timer has been stored nothing happens, and the alarm is not cancelled either.
        if (timer != null) {
            timer.cancel();
            ((MyApplication)MyApplication.getInstance()).setVoicePlayCount(0);
            cancelVoicePlayAlarm(context);
        }

    }

    public static void startVoicePlayService(Context context) {
        //开启语音播报服务
        Intent service = new Intent(context, VoicePlayService.class);
        context.startService(service);

        //开启JPUSH服务
        JpushService.scheduleAlarm(context);
    }

    public static int getVersionCode(Context context) {
        VoicePlayHelper helper = new VoicePlayHelper();
        // Returns 0 when the package info cannot be read.
        PackageInfo info = helper.getPackageInfoOrNull(context);
        int version =0;
        if (info != null) {
            version = info.versionCode;
        }
        return version;
    }

    public static void startChooseTimeActivity(Context context) {
        Intent mIntent = new Intent(context, ACT_ChooseTime.class);
        ((Activity) context).startActivityForResult(mIntent,10001);
    }

    public PackageInfo getPackageInfoOrNull(Context context) {
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            // Flags 0 ask for no extra package data; a NameNotFoundException is printed and null
            // is returned.
            packageInfo = pm.getPackageInfo(packageName, 0);
            String appName = packageInfo.versionName;
            int appVersion = packageInfo.versionCode;
            String name = packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }
}
