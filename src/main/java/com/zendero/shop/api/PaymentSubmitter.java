/*
 * Contract for submitting a payment with shop id, amount, order id and remark.
 */
package com.zendero.shop.api;

public interface PaymentSubmitter {

    void submitPayment(String shopId, String money, String orderId, String remark);
}
