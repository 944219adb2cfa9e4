/*
 * Listener receiving four strings together through onPayment.
 */
package com.zendero.shop.callback;

public interface PaymentCallback {
    void onPayment(String value1, String value2, String value3, String value4);
}
