/*
 * Listener taking four strings and two booleans in one call.
 */
package com.zendero.shop.callback;

public interface FlaggedSubmitCallback {
    void onFlaggedSubmit(String value1, String value2, String value3, String value4, boolean flag1, boolean flag2);
}
