/*
 * Contract for a void load call taking a single id string.
 */
package com.zendero.shop.api;

public interface ShopIdLoader {

    void load(String id);
}
