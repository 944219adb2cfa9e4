/*
 * Opens a screen when the user taps a push notification, based on the NotifyEntity that MyReceiver
 * puts under the DataBean extra. Nothing opens unless a user is logged in and the entity is
 * present.
 */
package com.zendero.shop.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.shop.MyApplication;
import com.zendero.shop.bean.NotifyEntity;
import com.zendero.shop.ui.home.ACT_Home;
import com.zendero.shop.ui.scheduled.ACT_OrderDetail;

public class NotificationClickReceiver extends BroadcastReceiver {

	private PreferenceHelper prefs;

	@Override
	public void onReceive(Context context, Intent intent) {
		prefs = new PreferenceHelper(context);
		NotifyEntity notifyEntity = (NotifyEntity) intent
				.getSerializableExtra("DataBean");

		if (MyApplication.isLogin  && notifyEntity != null) {
			Intent intent2 = null;
			// Categories 1 to 3 open the order detail when the entity has an order id and home
			// otherwise. Any other category, including the fallback 0, opens home and sets
			// isFromPush. Example: category 2 with an empty order id opens home without setting
			// the flag.
			switch (notifyEntity.getCategory()) {
			case 1:
			case 2:
			case 3:
				if (!TextUtils.isEmpty(notifyEntity.getOrderId())) {
					intent2 = new Intent(context, ACT_OrderDetail.class);
					intent2.putExtra("DataBean",
							notifyEntity.getOrderId());
					// NEW_TASK is required because the activity is started from a receiver context
					// rather than an activity.
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					break;
				} else {

					intent2 = new Intent(context, ACT_Home.class);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				break;
			default:
				intent2 = new Intent(context, ACT_Home.class);
				intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				prefs.putBoolean("isFromPush", true);
			}

			if (intent2 != null) {
				context.startActivity(intent2);
			}

		}

	}

}
