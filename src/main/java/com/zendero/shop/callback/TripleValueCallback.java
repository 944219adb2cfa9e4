/*
 * Listener receiving three strings together through onTripleValue.
 */
package com.zendero.shop.callback;

public interface TripleValueCallback {
    void onTripleValue(String value1, String value2, String value3);
}
