/*
 * Listener that receives a single boolean value through onBoolean.
 */
package com.zendero.shop.callback;

public interface BooleanCallback {
    void onBoolean(boolean value);
}
