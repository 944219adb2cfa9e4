/*
 * Contract for a void load call taking only an order id.
 */
package com.zendero.shop.api;

public interface OrderIdLoader {

    void load(String orderId);
}
