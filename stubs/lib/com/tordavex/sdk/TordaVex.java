// Stand-in for the hot-patch service SDK's com.tordavex.sdk.TordaVex: schedules patch fetches, but there is no patch server here, so every fetch finds no patch.
package com.tordavex.sdk;

import android.os.SystemClock;
import android.util.Log;

public class TordaVex {
    private static final String TAG = "TordaVex";
    private static TordaVex instance;

    private int fetchIntervalHours;
    private long lastFetchTime = -1;

    public static synchronized TordaVex with() {
        if (instance == null) {
            instance = new TordaVex();
        }
        return instance;
    }

    public TordaVex setFetchPatchIntervalByHours(int hours) {
        fetchIntervalHours = hours;
        return this;
    }

    /** Unless immediately is set, a fetch within the interval after the last one is skipped. */
    public void fetchPatchUpdate(boolean immediately) {
        long now = SystemClock.elapsedRealtime();
        if (!immediately && lastFetchTime >= 0 && now - lastFetchTime < fetchIntervalHours * 3600000L) {
            Log.i(TAG, "fetch skipped: last fetch " + (now - lastFetchTime) + " ms ago");
            return;
        }
        lastFetchTime = now;
        Log.i(TAG, "fetch patch update: no patch server, no patch");
    }
}
