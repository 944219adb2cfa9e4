/*
 * Contract for creating an order from amount, status, remark and user token, which
 * OrderCreateRequester implements.
 */
package com.zendero.shop.api;

public interface OrderCreator {

    void createOrder(String orderMoney, String orderStatus, String payRemark, String userToken);
}
