/*
 * Fetches a shop's account record. onStringFlag sends shop_id and the current access token to
 * shop/getShopAccount and passes the parsed ShopAccountEntity to the SelectCallback with first
 * argument 1. Errors go to onResult and failure messages to onFailure.
 */
package com.zendero.shop.api.impl;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.bean.ShopAccountEntity;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.StringFlagCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class ShopAccountLoader implements StringFlagCallback {
    private SelectCallback callback;

    public ShopAccountLoader(SelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStringFlag(String shopId, boolean flag) {
        HashMap<String, String> params = new HashMap<>();
        // Both values are stored as given, so a null shopId or token goes into the map as null,
        // unlike the loaders that pass values through nullToEmpty.
        params.put("shop_id", shopId);
        params.put("token", AppConstants.accessToken);
        HttpClient.getInstance().getWithParams("shop/getShopAccount", params, new BaseCallback<ShopAccountEntity>() {
            @Override
            public void onError(ApiError error) {
                callback.onResult(error);
            }

            @Override
            public void onSuccess(ShopAccountEntity params) {
                callback.onItemSelected(1, params);
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }
}
