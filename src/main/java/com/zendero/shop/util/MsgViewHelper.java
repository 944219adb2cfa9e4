package com.zendero.shop.util;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.zendero.shop.widgets.MsgView;

public class MsgViewHelper {


    public static void setBadgeCount(MsgView msginfo, int unreadCount) {
        RelativeLayout.LayoutParams msgViewParams;
        DisplayMetrics displayMetrics;
        if (msginfo != null) {
            msgViewParams = (RelativeLayout.LayoutParams) msginfo.getLayoutParams();
            displayMetrics = msginfo.getResources().getDisplayMetrics();
            if (unreadCount <= 0) {
                msginfo.setVisibility(View.GONE);
            } else {
                msginfo.setVisibility(View.VISIBLE);
                msgViewParams.height = (int) (14 * displayMetrics.density);
                if (unreadCount > 0 && unreadCount < 10) {

                    msgViewParams.width = (int) (14 * displayMetrics.density);
                    msginfo.setText(unreadCount + "");
                    msginfo.setTextSize(10);

                } else if (unreadCount > 9 && unreadCount < 100) {

                    msgViewParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    msginfo.setPadding((int) (4 * displayMetrics.density), 0, (int) (4 * displayMetrics.density), 0);
                    msginfo.setText(unreadCount + "");
                    msginfo.setTextSize(10);


                } else {
                    msgViewParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    msginfo.setPadding((int) (4 * displayMetrics.density), 0, (int) (4 * displayMetrics.density), 0);
                    msginfo.setText("99+");
                    msginfo.setTextSize(10);
                }

                msginfo.setLayoutParams(msgViewParams);
            }
        }
    }
}
