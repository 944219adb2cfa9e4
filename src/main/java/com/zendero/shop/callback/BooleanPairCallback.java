/*
 * Listener that receives two boolean values together through onBooleanPair.
 */
package com.zendero.shop.callback;

public interface BooleanPairCallback {
    void onBooleanPair(boolean value1, boolean value2);
}
