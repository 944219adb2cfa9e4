/*
 * Contract for loading a shop list from two ids, which ShopListRequester implements.
 */
package com.zendero.shop.api;

public interface ShopListLoader {

    void loadShopList(String shopsId, String codeId);
}
