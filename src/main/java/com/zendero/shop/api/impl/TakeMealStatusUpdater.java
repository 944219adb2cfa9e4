/*
 * Updates a user order's take-meal status. onPair sends the order id and shop id as JSON
 * parameters on a GET. The OrderPersonTakeMealEntity reply is delivered to the SelectCallback at
 * index 1.
 */
package com.zendero.shop.api.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.shop.bean.OrderPersonTakeMealEntity;
import com.zendero.shop.callback.PairCallback;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class TakeMealStatusUpdater implements PairCallback {
    private SelectCallback callback;

    public TakeMealStatusUpdater(SelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPair(String id, String shopId) {
        HashMap<String, String> params = new HashMap<>();
        // A null id sends no parameters. Otherwise a null shopId becomes an empty string, so ("7",
        // null) sends {id:"7", shopId:""}.
        if (id != null) {
            params.put("id", StringUtils.nullToEmpty(id));
            params.put("shopId", StringUtils.nullToEmpty(shopId));
        }

        // The HashMap is turned into a fastjson JSONObject by serializing and reparsing it, as
        // getWithJsonParams requires.
        HttpClient.getInstance().getWithJsonParams("order/orderinfo/updateUserOrderTakeMealStatus", JSONObject.parseObject(JSON.toJSONString(params)), new BaseCallback<OrderPersonTakeMealEntity>() {
            @Override
            public void onError(ApiError error) {
                callback.onResult(error);
            }

            @Override
            public void onSuccess(OrderPersonTakeMealEntity idEntity) {
                callback.onItemSelected(1, idEntity);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        });

    }
}
