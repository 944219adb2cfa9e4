/*
 * Listener taking five strings at once through onFiveStrings.
 */
package com.zendero.shop.callback;

public interface FiveStringCallback {
    void onFiveStrings(String value1, String value2, String value3, String value4, String value5);
}
