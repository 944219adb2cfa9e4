/*
 * For each broadcast it receives, logs the network and push connection state, runs JpushService's
 * connection check, and refreshes the push alias whenever the network is available. The connection
 * and stopped flags read here are only logged; checkConnection reads them again itself.
 */
package com.zendero.shop.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.netstatus.NetStatusUtil;

public class JpushReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(final Context context, Intent intent) {
		boolean isNetworkAvailable = NetStatusUtil.isNetworkAvailable(context);
		boolean connectionState = JPushInterface.getConnectionState(context);
		boolean isPushStopped = JPushInterface.isPushStopped(context);
		LogUtil.log(getClass().getSimpleName() + "onReceive   isNetworkAvailable"
				+ isNetworkAvailable + " JPushInterface.getConnectionState"
				+ connectionState + " isPushStopped " + isPushStopped);
		// The service is created with new rather than started, so only its checkConnection logic
		// is used and no service lifecycle runs.
		JpushService service = new JpushService();
		service.checkConnection(context);

		// This refresh happens whether or not a user is logged in, unlike the one in
		// checkConnection.
		if (isNetworkAvailable) {
			JPushAliasManager.getInstance().refreshAlias();
		}
	}
}
