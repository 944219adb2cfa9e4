/*
 * Listener receiving one string value through onRefresh.
 */
package com.zendero.shop.callback;

public interface RefreshCallback {
    void onRefresh(String value);
}
