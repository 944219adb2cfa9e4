/*
 * Listener receiving two boolean values together through onToggle.
 */
package com.zendero.shop.callback;

public interface ToggleCallback {
    void onToggle(boolean value1, boolean value2);
}
