/*
 * Sends analytics events through AnalyticsAgent. Callers build a string map, reportEvent adds the
 * logged-in user's phone number, and sendEvent flattens the whole map into a single "message"
 * value of key=value pairs joined by "&".
 */
package com.zendero.shop.util;

import android.text.TextUtils;

import com.analytics.agent.AnalyticsAgent;
import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.shop.MyApplication;
import com.zendero.shop.newui.home.ACT_Login;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DataEmbeddingUtils {
    public static void reportUpdateError(String errorMessage) {
        HashMap<String, String> dataMap = new HashMap<String, String>();
        // An empty or null message still sends the event, only without errorMsg.
        if (!TextUtils.isEmpty(errorMessage)) {
            dataMap.put("errorMsg", errorMessage);
        }
        reportEvent("dataEmbeddingUpdate", dataMap);
    }

    public static void reportNetworkError(String errorMessage, int status, BaseCallback callback) {
        Map<String, String> extras;
        HashMap<String, String> dataMap = new HashMap<String, String>();
        if (callback != null) {
            dataMap.put("requestUrl", StringUtils.nullToEmpty(callback.getTitle()));
            extras = callback.getExtras();
            if (extras != null) {
            }
        }
        // Unlike reportUpdateError, nothing is sent when the message is empty, even if the
        // callback supplied a URL.
        if (!TextUtils.isEmpty(errorMessage)) {
            dataMap.put("errorCode", status + "");
            dataMap.put("errorMsg", errorMessage);
            reportEvent("dataEmbeddingNetwork", dataMap);
        }
    }

    public static void reportEvent(String eventId, HashMap<String, String> eventMap) {
        if (eventMap != null && eventId != null) {
            if (MyApplication.isLogin && ACT_Login.loadCachedUser()!=null) {
                // The phone number is written into the caller's own map, so the call changes that
                // map.
                eventMap.put("phoneNumber", ACT_Login.loadCachedUser().getPhone());
            }
            sendEvent(eventId, eventMap);
        }
    }

    public static void sendEvent(String eventId, HashMap<String, String> eventMap) {
        StringBuilder textBuffer = new StringBuilder();
        if (eventId != null) {
            if (eventMap != null) {
                int index = 0;
                // HashMap order is unspecified, so {errorCode=500, errorMsg=x} may become
                // "errorCode=500&errorMsg=x" or the reverse. Keys and values are inserted as they
                // are, and a null value appears as "null".
                Iterator<String> it = eventMap.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    if (index > 0) {
                        textBuffer.append("&");
                    }
                    textBuffer.append(String.format("%s=%s", new Object[]{key, eventMap.get(key)}));
                    index++;
                }
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("message", textBuffer.toString());
                LogUtil.log(textBuffer);
                // An empty map still sends an event whose message is an empty string.
                AnalyticsAgent.onEvent(MyApplication.getContext(), eventId, map);
            }
        }
    }
}
