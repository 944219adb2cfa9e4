/*
 * Lists the payment types available for an order. load sends a GET with the order id, a fixed port
 * value and the access token. The parsed list of PayTypeEntity is delivered to the SelectCallback.
 */
package com.zendero.shop.api.impl;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.api.UserIdLoader;
import com.zendero.shop.bean.PayTypeEntity;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;
import java.util.List;

public class PayTypeLoader implements UserIdLoader {
    private SelectCallback<List<PayTypeEntity>> callback;

    public PayTypeLoader(SelectCallback<List<PayTypeEntity>> callback) {
        this.callback = callback;
    }

    @Override
    public void load(String orderId) {
        HashMap<String, String> params = new HashMap<>();

        // port is always the string "1".
        params.put("port", String.valueOf(1));
        params.put("order_id", orderId);

        // accessToken is sent as is, with no null or empty check.
        String token = AppConstants.accessToken;
        params.put("token", token);

        HttpClient.getInstance().getWithParams("pay/getPayList", params, new BaseCallback<List<PayTypeEntity>>() {
            @Override
            public void onError(ApiError error) {
                callback.onResult(error);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onSuccess(List<PayTypeEntity> list) {
                // The list is reported at index 0, not 1 as in the other loaders here, so a shared
                // handler that checks the index must accept 0.
                callback.onItemSelected(0, list);
            }
        });
    }
}
