/*
 * For each broadcast, logs the time and binds VoicePlayService so the alert sound plays, unless
 * the cached user's isEnabled flag is off. With no cached user it defaults to enabled.
 */
package com.zendero.shop.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.common.util.DateUtils;
import com.zendero.shop.db.entity.CacheEntity;
import com.zendero.shop.ui.login.ACT_Login;

/**
 * 收到广播后启动语音播报服务
 */
public class VoicePlayReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.log("VoicePlayReceiver"
				+ "onReceive"
				+ DateUtils.formatDate(System.currentTimeMillis(),
						"MM/dd HH:mm:ss"));
		CacheEntity userDao = ACT_Login.getUserDao();
		boolean enable = true;
		if (userDao != null) {
			enable = userDao.isEnabled();
		}
		// Binding is what triggers playback, through VoiceConnection's onServiceConnected, not a
		// start command.
		if (enable) {
			// 启动语音播报服务
			VoicePlayService.bindPlayer(context);
		}
	}

}
