/*
 * Shows a toast centred on screen; unlike CommonHelper.showToast, it neither cancels an earlier
 * toast nor moves the call to the main thread.
 */
package com.zendero.framework.library.common.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 屏幕中央显示的提示
 */
public class CenterToast {

	public static void makeCenterToast(Context context, String message, boolean isLong) {
		Toast toast = Toast.makeText(context.getApplicationContext(), message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
