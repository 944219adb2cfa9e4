/*
 * Listener that receives one message string through onNotice.
 */
package com.zendero.shop.callback;

public interface NoticeCallback {
    void onNotice(String message);
}
