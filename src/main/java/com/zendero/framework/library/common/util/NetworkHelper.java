package com.zendero.framework.library.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.zendero.framework.library.netstatus.NetStatusUtil;

/**
 * 网络工具：NetStatusUtil 的检测加上打开系统网络设置
 */
public class NetworkHelper extends NetStatusUtil {

	/**
	 * From an Activity the settings screen is started for requestCode; otherwise as a new task.
	 */
	public static void openNetworkSettings(Context context, int requestCode) {
		Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, requestCode);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
