/*
 * Listener that receives one message string through onMessage.
 */
package com.zendero.shop.callback;

public interface MessageCallback {
    void onMessage(String message);
}
