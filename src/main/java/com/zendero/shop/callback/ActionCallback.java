/*
 * Listener that receives a single action string through onAction.
 */
package com.zendero.shop.callback;

public interface ActionCallback {
    void onAction(String action);
}
