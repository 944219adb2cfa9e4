/*
 * Updates the take-meal status of a department order by posting a JSON body built from an
 * OrderTakeMealEntity and, when present, the access token. The server reply is cast to String and
 * passed to the SelectCallback at index 1. It is the only class here that implements no interface,
 * so callers use it directly.
 */
package com.zendero.shop.api.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.shop.bean.OrderTakeMealEntity;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class OrderMealStatusUpdater {
    private SelectCallback callback;

    public OrderMealStatusUpdater(SelectCallback callback) {
        this.callback = callback;
    }

    public void updateMealStatus(OrderTakeMealEntity mealEntity) {
        HashMap<String, String> params = new HashMap<>();
        // A null entity leaves these three keys out. Each present value maps null to an empty
        // string, and the key orderDeptId is filled from getOrderId.
        if(mealEntity != null) {
            params.put("orderDeptId", StringUtils.nullToEmpty(mealEntity.getOrderId()));
            params.put("shopWindowId",  StringUtils.nullToEmpty(mealEntity.getShowWindowId()));
            params.put("shopId",  StringUtils.nullToEmpty(mealEntity.getShop_id()));
        }

        // The token is added only when accessToken is non-null and non-empty, so a call without a
        // token leaves out the key entirely.
        String token = StringUtils.nullToEmpty(AppConstants.accessToken);

        if (!TextUtils.isEmpty(token)) {
            params.put("token", AppConstants.accessToken);
        }

        // The map is serialized and reparsed with fastjson to get the JSONObject that postJson
        // takes. For example, {orderDeptId:"8", shopWindowId:"", shopId:"3"} comes back with the
        // same keys as a JSONObject.
        HttpClient.getInstance().postJson("order/ctnOrderDeptApp/updateOrderDeptMealStatus", JSONObject.parseObject(JSON.toJSONString(params)), new BaseCallback() {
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
