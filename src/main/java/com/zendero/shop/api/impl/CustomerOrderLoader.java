/*
 * Fetches a shop's order list. submit puts shop_id, user_token and token into a query map and
 * issues a GET to order/getAppOrderListByShopIdCompanyId through the shared HttpClient. The
 * response, parsed as a CustomerEntity, is logged and handed to the SelectCallback given at
 * construction. Errors go to onResult and failure messages go to the callback's onSuccess.
 */
package com.zendero.shop.api.impl;

import android.util.Log;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.api.BooleanSubmitter;
import com.zendero.shop.bean.CustomerEntity;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class CustomerOrderLoader implements BooleanSubmitter {
    private SelectCallback<CustomerEntity> callback;

    public CustomerOrderLoader(SelectCallback<CustomerEntity> callback) {
        this.callback = callback;
    }

    @Override
    public void submit(String user_token, String shop_id, boolean flag, String token) {
        HashMap<String, String> params = new HashMap<>();
        // All three values are stored as given, so a null argument goes into the map as null
        // rather than as an empty string.
        params.put("shop_id", shop_id);
        params.put("user_token", user_token);
        params.put("token", token);
        HttpClient.getInstance().getWithParams("order/getAppOrderListByShopIdCompanyId", params, new BaseCallback<CustomerEntity>() {
            @Override
            public void onError(ApiError error) {
                callback.onResult(error);
            }

            @Override
            public void onSuccess(CustomerEntity params) {
                Log.e("sssss", params.toString());
                // Success always reports with the fixed first argument 1, as every loader in this
                // package does.
                callback.onItemSelected(1, params);
            }

            @Override
            public void onFailure(String message) {
                callback.onSuccess(message);
            }
        });
    }
}
