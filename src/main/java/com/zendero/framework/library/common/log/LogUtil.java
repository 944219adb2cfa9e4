/*
 * Sends debug messages to Logcat, but only after setLogEnabled(true); until then every call is
 * dropped. The many entry points are aliases: the untagged ones use the fixed tag, the tagged ones
 * pass their own, and all of them end in logWithTag.
 */
package com.zendero.framework.library.common.log;

import android.util.Log;

/**
 * 日志输出，默认关闭，调试模式下打开
 */
public class LogUtil {

	private static final String TAG = "zendero";

	private static boolean logEnabled = false;

	public static void setLogEnabled(boolean enabled) {
		logEnabled = enabled;
	}

	public static void log(Object msg) {
		logWithTag(TAG, String.valueOf(msg));
	}

	public static void debug(Object msg) {
		logWithTag(TAG, String.valueOf(msg));
	}

	public static void d(Object msg) {
		logWithTag(TAG, String.valueOf(msg));
	}

	public static void print(Object msg) {
		logWithTag(TAG, String.valueOf(msg));
	}

	public static void logWithTag(String tag, String msg) {
		if (logEnabled) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void logTag(String tag, String msg) {
		logWithTag(tag, msg);
	}

	public static void printTagged(String tag, String msg) {
		logWithTag(tag, msg);
	}

	/**
	 * The title, then each line on its own row.
	 */
	public static void debugLines(String title, String... lines) {
		// String.valueOf turns a null title into the text "null" instead of failing.
		StringBuilder sb = new StringBuilder(String.valueOf(title));
		for (String line : lines) {
			sb.append('\n').append(line);
		}
		logWithTag(TAG, sb.toString());
	}
}
