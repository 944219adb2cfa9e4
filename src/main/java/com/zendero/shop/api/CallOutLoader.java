/*
 * Contract with one void load method keyed by an order id.
 */
package com.zendero.shop.api;

public interface CallOutLoader {

    void load(String orderId);
}
