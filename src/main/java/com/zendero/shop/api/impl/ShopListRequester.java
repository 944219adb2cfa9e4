/*
 * Fetches a list of shops and delivers it as List<NewSwitchRestautantEntity> to the SelectCallback
 * at index 1. Errors and failure messages go through unchanged to onResult and onFailure.
 */
package com.zendero.shop.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.api.ShopListLoader;
import com.zendero.shop.bean.NewSwitchRestautantEntity;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.List;

public class ShopListRequester implements ShopListLoader {
    private SelectCallback callback;

    public ShopListRequester(SelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadShopList(String shopsId, String codeId) {
        // The request carries an empty JSON object and no token.
        JSONObject params = new JSONObject();

        // getWithJsonParams takes the fastjson JSONObject directly, so no map round trip is needed
        // as in TakeMealStatusUpdater.
        HttpClient.getInstance().getWithJsonParams("order/login/getShopList", params, new BaseCallback<List<NewSwitchRestautantEntity>>() {
            @Override
            public void onError(ApiError error) {
                callback.onResult(error);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onSuccess(List<NewSwitchRestautantEntity> newSwitchRestautantEntities) {
                callback.onItemSelected(1, newSwitchRestautantEntities);
            }
        });
    }
}
