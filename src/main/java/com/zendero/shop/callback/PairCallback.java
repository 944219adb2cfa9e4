/*
 * Listener receiving two strings together through onPair.
 */
package com.zendero.shop.callback;

public interface PairCallback {
    void onPair(String value1, String value2);
}
