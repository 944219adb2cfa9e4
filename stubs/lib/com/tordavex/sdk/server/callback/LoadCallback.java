// Stand-in for the hot-patch service SDK's com.tordavex.sdk.server.callback.LoadCallback: load events the SDK would report to its server, written to the log here.
package com.tordavex.sdk.server.callback;

import android.util.Log;

public class LoadCallback {
    private static final String TAG = "LoadCallback";

    public static void onLoadException() {
        Log.w(TAG, "patch load exception");
    }

    public static void onPatchVersionChanged(String newVersion) {
        Log.i(TAG, "patch version changed to " + newVersion);
    }
}
