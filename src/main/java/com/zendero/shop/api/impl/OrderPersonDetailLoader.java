/*
 * Loads the detail of one individual order. onChange appends the entity id to the path
 * order/orderinfo/getOrderDetail/ and GETs it with an empty parameter map. The response, parsed as
 * OrderPersonDetailReqEntity, goes to the SelectCallback with first argument 1. Errors go to
 * onResult and failure messages to onFailure.
 */
package com.zendero.shop.api.impl;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.bean.OrderPersonDetailEntity;
import com.zendero.shop.bean.OrderPersonDetailReqEntity;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.ChangeCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class OrderPersonDetailLoader implements ChangeCallback<OrderPersonDetailEntity> {
    private SelectCallback callback;

    public OrderPersonDetailLoader(SelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onChange(OrderPersonDetailEntity entity) {
        HashMap<String, String> params = new HashMap<>();

        // The id is a path segment, not a query parameter, so entity must be non-null, and a null
        // id yields a path that ends in the slash.
        HttpClient.getInstance().getWithParams("order/orderinfo/getOrderDetail/" + StringUtils.nullToEmpty(entity.getId()), params, new BaseCallback<OrderPersonDetailReqEntity>() {
            @Override
            public void onError(ApiError error) {
                callback.onResult(error);
            }

            @Override
            public void onSuccess(OrderPersonDetailReqEntity params) {
                callback.onItemSelected(1, params);
            }


            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }
}
