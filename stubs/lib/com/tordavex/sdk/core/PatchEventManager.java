// Stand-in for the hot-patch service SDK's com.tordavex.sdk.core.PatchEventManager: takes the patch events from the Tinker listeners and keeps the retry record; nothing is reported off the device.
package com.tordavex.sdk.core;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerLoadResult;

public class PatchEventManager {
    private static final String TAG = "PatchEventManager";
    private static PatchEventManager instance;

    private final Context context;
    private String acceptedMd5;

    private PatchEventManager(Context context) {
        this.context = context;
    }

    public static synchronized PatchEventManager with(Context context) {
        if (instance == null) {
            instance = new PatchEventManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Every patch passed to Tinker counts as one try of its MD5 in the retry record. */
    public synchronized boolean acceptPatch(String md5) {
        PatchRetryRecord.getInstance().recordTry(md5);
        acceptedMd5 = md5;
        Log.i(TAG, "accept patch " + md5 + ", try " + PatchRetryRecord.getInstance().getRetryCount());
        return true;
    }

    public void onPatchServiceStart(Intent intent) {
        Log.i(TAG, "patch service start for " + acceptedMd5);
    }

    public void onPatchResult() {
        Log.i(TAG, "patch result for " + acceptedMd5);
    }

    /** Once Tinker has loaded the patch the record counts tries of, its tries are over. */
    public void onLoadResult() {
        Tinker tinker = Tinker.with(context);
        TinkerLoadResult result = tinker.isTinkerLoaded() ? tinker.getTinkerLoadResultIfPresent() : null;
        PatchRetryRecord record = PatchRetryRecord.getInstance();
        if (result != null && record.getPatchMd5().equals(result.currentVersion)) {
            record.clear();
        }
        Log.i(TAG, "load result: " + (result != null ? result.currentVersion : "no patch loaded"));
    }
}
