/*
 * Contract for loading by one string, which PayTypeLoader implements with an order id.
 */
package com.zendero.shop.api;

public interface UserIdLoader {

    void load(String userId);
}
