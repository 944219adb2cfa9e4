/*
 * Requests a call-out phone for an order. onToast takes an order id and issues a GET to
 * callout/setCallOutPhone with it and the current access token. The returned PrivatePhoneEntity
 * goes to the SelectCallback at index 1, while errors and failure messages are forwarded
 * unchanged.
 */
package com.zendero.shop.api.impl;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.bean.PrivatePhoneEntity;
import com.zendero.shop.callback.ToastCallback;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class CallOutPhoneLoader implements ToastCallback {
    private SelectCallback callback;

    public CallOutPhoneLoader(SelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onToast(String orderId) {
        HashMap<String, String> params = new HashMap<>();

        String token = AppConstants.accessToken;
        // The token is read from AppConstants on each call, so a token changed after construction
        // is picked up.
        params.put("token", token);
        params.put("order_id", orderId);

        HttpClient.getInstance().getWithParams("callout/setCallOutPhone", params, new BaseCallback<PrivatePhoneEntity>() {
            @Override
            public void onError(ApiError error) {
                callback.onResult(error);
            }

            @Override
            public void onSuccess(PrivatePhoneEntity msg) {
                callback.onItemSelected(1, msg);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        });
    }
}
