/*
 * Listener given a success flag, a string named resId and a message.
 */
package com.zendero.shop.callback;

public interface StatusMessageCallback {
    void onStatusMessage(boolean success, String resId, String message);
}
