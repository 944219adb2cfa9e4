/*
 * Drives a RadioButton through a countdown: each tick unchecks and disables it and shows the whole
 * seconds left, and when the count ends it is checked, made clickable and given its finishing
 * text. Callers start it with CountDownTimer's start(), and the texts come from the held
 * Activity's string resources.
 */
package com.zendero.shop.common.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.RadioButton;

import com.zendero.shop.R;

/**
 * SendCodeTimer
 */

public class SendCodeTimer extends CountDownTimer {

    private RadioButton sendCodeButton;

    private Activity activity;

    public SendCodeTimer(long millisInFuture, long countDownInterval, RadioButton button, Activity activity) {
        super(millisInFuture, countDownInterval);
        sendCodeButton = button;
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        sendCodeButton.setChecked(true);
        sendCodeButton.setText(activity.getString(R.string.sent_msg_code));
        sendCodeButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        sendCodeButton.setChecked(false);
        sendCodeButton.setClickable(false);
        // Integer division drops the fraction, so 4,999 ms left shows 4s and the final ticks can
        // show 0s.
        String strTmp = activity.getString(R.string.msg_code_lave) + (millisUntilFinished / 1000) + "s";
        sendCodeButton.setText(strTmp);
    }
}
