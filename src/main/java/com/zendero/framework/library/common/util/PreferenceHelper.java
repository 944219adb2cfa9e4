/*
 * Wraps one private SharedPreferences file under a fixed name, with typed getters that fall back
 * to null, false, 0 or 0L for keys never written. Writes use apply, so they return at once and
 * reach disk later.
 */
package com.zendero.framework.library.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的键值存储（SharedPreferences）
 */
public class PreferenceHelper {

	private static final String NAME = "zendero_prefs";

	private SharedPreferences prefs;

	public PreferenceHelper(Context context) {
		// Every instance opens the same named file, so values written through one helper are read
		// by all.
		prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	/**
	 * null when the key was never written.
	 */
	public String getString(String key) {
		return prefs.getString(key, null);
	}

	public void putString(String key, String value) {
		// apply reports no failure; a read in this process sees the new value straight away.
		prefs.edit().putString(key, value).apply();
	}

	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}

	public int getInt(String key) {
		return prefs.getInt(key, 0);
	}

	public void putInt(String key, int value) {
		prefs.edit().putInt(key, value).apply();
	}

	public long getLong(String key) {
		return prefs.getLong(key, 0L);
	}

	public void putLong(String key, long value) {
		prefs.edit().putLong(key, value).apply();
	}
}
