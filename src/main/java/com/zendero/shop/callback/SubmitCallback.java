/*
 * Listener receiving four strings together through onSubmit.
 */
package com.zendero.shop.callback;

public interface SubmitCallback {
    void onSubmit(String value1, String value2, String value3, String value4);
}
