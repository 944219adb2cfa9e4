/*
 * Contract with one void method that submits a payment from four strings.
 */
package com.zendero.shop.api;

public interface AdvancePaymentSubmitter {

    void submitPayment(String orderId, String payType, String appid, String nonce_str);
}
