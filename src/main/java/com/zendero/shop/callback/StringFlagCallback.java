/*
 * Listener receiving one string paired with one boolean flag.
 */
package com.zendero.shop.callback;

public interface StringFlagCallback {
    void onStringFlag(String value, boolean flag);
}
