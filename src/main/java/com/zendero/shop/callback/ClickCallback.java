/*
 * Argument-free listener; onClick carries no data, only the notification.
 */
package com.zendero.shop.callback;

public interface ClickCallback {
    void onClick();
}
