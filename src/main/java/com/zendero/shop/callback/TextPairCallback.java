/*
 * Listener receiving two strings together through onTextPair.
 */
package com.zendero.shop.callback;

public interface TextPairCallback {
    void onTextPair(String value1, String value2);
}
