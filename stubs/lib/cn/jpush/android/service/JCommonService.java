// Stand-in for the JPush SDK's cn.jpush.android.service.JCommonService, the service an app extends so the SDK can run in its process.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    /** The stand-in has no remote side to bind to. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
