// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface: keeps alias, tags and the push state on this device; nothing leaves the machine.
// The device counts as connected to the push service once init has run in this process, while push isn't stopped and the network is up.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    private static final String PREFS = "jpush_standin";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAGS = "tags";
    private static final String KEY_STOPPED = "stopped";
    /** The SDK's code for a tag/alias call made while push is stopped. */
    private static final int ERROR_PUSH_STOPPED = 6012;

    private static volatile boolean initialised;

    public static void init(Context context) {
        initialised = true;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** A null alias or null tags leave the stored value as it is, as in the SDK. */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        SharedPreferences sp = prefs(context);
        final int code;
        if (sp.getBoolean(KEY_STOPPED, false)) {
            code = ERROR_PUSH_STOPPED;
        } else {
            SharedPreferences.Editor editor = sp.edit();
            if (alias != null) {
                editor.putString(KEY_ALIAS, alias);
            }
            if (tags != null) {
                editor.putStringSet(KEY_TAGS, new HashSet<String>(tags));
            }
            editor.apply();
            code = 0;
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(code, alias, tags);
                }
            });
        }
    }

    /** This stand-in shows no notifications of its own, so there is none to clear. */
    public static void clearAllNotifications(Context context) {
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }

    public static boolean getConnectionState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        return initialised && !isPushStopped(context) && network != null && network.isConnected();
    }
}
