/*
 * Fetches a count from order/getOrderTodayBeforeCount via GET. onItem takes an optional shop id
 * and sends it with the access token. The server's string reply is delivered to the SelectCallback
 * at index 1.
 */
package com.zendero.shop.api.impl;

import android.text.TextUtils;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.callback.ItemCallback;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class TodayCountLoader implements ItemCallback<String> {
    private SelectCallback callback;

    public TodayCountLoader(SelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItem(String shopId) {

        HashMap<String, String> params = new HashMap<>();

        String token = AppConstants.accessToken;
        // The token is sent even when null or empty; only shop_id is guarded.
        params.put("token", token);

        // An empty or null shopId omits shop_id entirely: "" sends only token, while "9" sends
        // token and shop_id=9.
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shop_id", shopId);
        }

        HttpClient.getInstance().getWithParams("order/getOrderTodayBeforeCount", params, new BaseCallback() {
            @Override
            public void onError(ApiError error) {
                callback.onResult(error);
            }

            @Override
            public void onSuccess(Object msg) {
                deliverSuccess((String) msg);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            private void deliverSuccess(String msg) {
                callback.onItemSelected(1, msg);
            }
        });
    }
}
