/*
 * Listener receiving three strings, two booleans, then two more strings in order.
 */
package com.zendero.shop.callback;

public interface SevenFieldCallback {
    void onSevenFields(String value1, String value2, String value3, boolean flag1, boolean flag2, String value4, String value5);
}
