/*
 * Loads one order by its id. load sends order_id to order/getById and passes the parsed
 * OrderDetailEntity to the SelectCallback with first argument 1. Errors go to onResult and failure
 * messages go to onFailure.
 */
package com.zendero.shop.api.impl;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.api.ShopIdLoader;
import com.zendero.shop.bean.OrderDetailEntity;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class OrderDetailLoader implements ShopIdLoader {
    private SelectCallback callback;

    public OrderDetailLoader(SelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void load(String order_id) {
        HashMap<String, String> params = new HashMap<>();
        // A null order id is sent as an empty string rather than left out of the query.
        params.put("order_id", StringUtils.nullToEmpty(order_id));

        HttpClient.getInstance().getWithParams("order/getById", params, new BaseCallback<OrderDetailEntity>() {
            @Override
            public void onError(ApiError error) {
                callback.onResult(error);
            }

            @Override
            public void onSuccess(OrderDetailEntity params) {
                callback.onItemSelected(1, params);
            }


            @Override
            public void onFailure(String message) {
                ApiError error = new ApiError();
                error.setMessage(message);
                // Only the message string reaches the callback's onFailure.
                callback.onFailure(message);
            }
        });
    }
}
