/*
 * Listener with two entry points, onPrimary and onSecondary, each taking a string.
 */
package com.zendero.shop.callback;

public interface DualActionCallback {
    void onPrimary(String action);

    void onSecondary(String action);
}
