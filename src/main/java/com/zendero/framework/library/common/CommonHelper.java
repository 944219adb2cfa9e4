package com.zendero.framework.library.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.Toast;

import com.zendero.framework.library.common.util.StringUtils;

/**
 * 常用操作：提示、拨号、防重复点击、输入校验
 */
public class CommonHelper {

	private static final long CLICK_INTERVAL = 1000;

	private static Toast toast;
	private static long lastClickTime = -1;

	/**
	 * One toast at a time: a new message replaces the one still showing. Called off the main
	 * thread (an HTTP answer), the toast is posted to the main thread.
	 */
	public static void showToast(final Context context, final String message, final boolean isLong) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					showToast(context, message, isLong);
				}
			});
			return;
		}
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(context.getApplicationContext(), message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * Opens the dialer with the number filled in.
	 */
	public static void callPhone(Context context, String phone) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * True when the click may go ahead: the first click, or one at least a second after the last
	 * accepted click. A click inside that second returns false.
	 */
	public static boolean isFastClick() {
		long now = SystemClock.elapsedRealtime();
		if (lastClickTime >= 0 && now - lastClickTime < CLICK_INTERVAL) {
			return false;
		}
		lastClickTime = now;
		return true;
	}

	/**
	 * A password is 6 to 20 characters; otherwise a toast says why and false is returned.
	 */
	public static boolean checkPassword(Context context, EditText editText) {
		String password = editText.getText().toString();
		if (isNullOrEmpty(password)) {
			showToast(context, "请输入密码", false);
			return false;
		}
		if (password.length() < 6 || password.length() > 20) {
			showToast(context, "密码长度为6-20位", false);
			return false;
		}
		return true;
	}

	/**
	 * A phone number is 11 digits starting with 1; otherwise a toast says why and false is returned.
	 */
	public static boolean checkPhoneNumber(Context context, EditText editText) {
		String phone = editText.getText().toString().trim();
		if (isNullOrEmpty(phone)) {
			showToast(context, "请输入手机号", false);
			return false;
		}
		if (!phone.matches("1\\d{10}")) {
			showToast(context, "请输入正确的手机号", false);
			return false;
		}
		return true;
	}

	public static boolean isNullOrEmpty(String text) {
		return StringUtils.isEmpty(text);
	}
}
