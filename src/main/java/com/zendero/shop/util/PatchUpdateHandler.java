/*
 * Runs a TordaVex patch check at once and then again on this handler's thread, each time after the
 * configured hours plus five minutes.
 */
package com.zendero.shop.util;

import android.os.Handler;
import android.os.Message;

import com.tordavex.sdk.TordaVex;

public class PatchUpdateHandler extends Handler {
    private long intervalMillis;

    public void schedulePatchFetch(int hours) {
        TordaVex.with().setFetchPatchIntervalByHours(hours);
        intervalMillis = hours * 60L * 60 * 1000;
        sendEmptyMessage(0);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        TordaVex.with().fetchPatchUpdate(false);
        // Example: 2 hours gives 7,200,000 ms, so the next check follows 7,500,000 ms later.
        sendEmptyMessageDelayed(0, intervalMillis + 5 * 60 * 1000);
    }
}
