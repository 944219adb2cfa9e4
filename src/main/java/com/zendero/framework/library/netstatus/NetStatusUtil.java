/*
 * Reads the device's current connection from ConnectivityManager and reports it either as a yes/no
 * or as WIFI, MOBILE or NONE. activeNetwork is the one place the system service is queried. It
 * yields null when the service or the active network is missing, and both public checks treat that
 * as no connection. NetStatusEvent and NetStatusListener carry the same NetType values, with NONE
 * standing for a lost connection.
 */
package com.zendero.framework.library.netstatus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class NetStatusUtil {

	public enum NetType {
		WIFI, MOBILE, NONE
	}

	public enum NetStatus {
		CONNECTED, DISCONNECTED
	}

	/**
	 * A change of connection, carrying the new type (NONE when disconnected).
	 */
	public static class NetStatusEvent {
		private final NetType netType;

		public NetStatusEvent(NetType netType) {
			this.netType = netType;
		}

		public NetType getNetType() {
			return netType;
		}

		/**
		 * Only NONE counts as disconnected, so WIFI and MOBILE both report true.
		 */
		public boolean isConnected() {
			return netType != NetType.NONE;
		}
	}

	public interface NetStatusListener {
		void onNetConnected(NetType type);

		void onNetDisConnect();
	}

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	public static boolean isNetworkConnected(Context context) {
		// Same result as isNetworkAvailable.
		return isNetworkAvailable(context);
	}

	public static NetType getNetType(Context context) {
		NetworkInfo info = activeNetwork(context);
		if (info == null || !info.isConnected()) {
			return NetType.NONE;
		}
		// Any connected type other than Wi-Fi, such as Ethernet, is reported as MOBILE.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.WIFI : NetType.MOBILE;
	}
}
