/*
 * Fetches an app version record. onAction sends a GET to a fixed path and passes the resulting
 * AppVersionEntity to the SelectCallback at index 1. Errors go to onResult and failure messages to
 * onFailure.
 */
package com.zendero.shop.api.impl;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.bean.AppVersionEntity;
import com.zendero.shop.callback.ActionCallback;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class MarketingVersionLoader implements ActionCallback {
    private SelectCallback callback;

    public MarketingVersionLoader(SelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAction(String action) {
        // No token or other key is added, so the request carries no parameters at all; the type
        // value is part of the path.
        HashMap<String, String> params = new HashMap<>();

        HttpClient.getInstance().getWithParams("marketing/ctnversion/getByType/3", params, new BaseCallback<AppVersionEntity>() {
            @Override
            public void onError(ApiError error) {
                callback.onResult(error);
            }

            @Override
            public void onSuccess(AppVersionEntity appVersionEntity) {
                callback.onItemSelected(1, appVersionEntity);
            }

            @Override
            public void onFailure(String msg) {
                new ApiError().setMessage(msg);
                callback.onFailure(msg);
            }
        });
    }
}
