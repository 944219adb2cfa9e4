/*
 * Loads a page of individual users' orders for a shop. onLoad turns an OrderPersonEntity's paging,
 * filter and sort fields, plus the shopWindowId kept in preferences, into query parameters for
 * order/orderinfo/getDeptAppUserOrderList. The response is parsed straight into an
 * OrderPersonReqEntity and passed to the SelectCallback with first argument 1. Errors go to
 * onResult and failure messages to onFailure.
 */
package com.zendero.shop.api.impl;

import android.text.TextUtils;

import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.MyApplication;
import com.zendero.shop.bean.OrderPersonEntity;
import com.zendero.shop.bean.OrderPersonReqEntity;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.LoadCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class OrderPersonListLoader implements LoadCallback<OrderPersonEntity> {
    private SelectCallback callback;

    public OrderPersonListLoader(SelectCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onLoad(OrderPersonEntity entity) {
        HashMap<String, String> params = new HashMap<>();
        // With a null entity the request goes out with no parameters at all.
        if (entity != null) {
            params.put("shopId", StringUtils.nullToEmpty(entity.getShop_id()));
            params.put("current", StringUtils.intToString(entity.getPage_num()));//当前页码
            params.put("size", StringUtils.intToString(entity.getPage_size()));//每页显示数量
            // status, takeMealType and searchBox are sent only when non-empty, so a blank filter
            // is absent rather than empty, while startTime, endTime and address are always sent,
            // empty when null.
            if (!TextUtils.isEmpty(entity.getTake_meal_status())) {
                params.put("status", StringUtils.nullToEmpty(entity.getTake_meal_status()));
            }
            if (!TextUtils.isEmpty(entity.getDelivery_type())) {
                params.put("takeMealType", StringUtils.nullToEmpty(entity.getDelivery_type()));
            }
            if (!TextUtils.isEmpty(entity.getSearch_box())) {
                params.put("searchBox", StringUtils.nullToEmpty(entity.getSearch_box()));
            }
            params.put("startTime", StringUtils.nullToEmpty(entity.getStartTime()));
            params.put("endTime", StringUtils.nullToEmpty(entity.getEndTime()));
            params.put("address", StringUtils.nullToEmpty(entity.getAddress()));
            // shopWindowId is read from preferences on each call and is sent empty when the stored
            // value is null.
            params.put("shopWindowId", StringUtils.nullToEmpty(new PreferenceHelper(MyApplication.getContext()).getString("shopWindowId")));
            // orderByType: "0" ascending, "1" descending
            if (entity.isAscs()) {
                // Sort direction is numeric here, unlike the ascs/descs pair that
                // DeptOrderListLoader sends.
                params.put("orderByType", "0");
            } else {
                params.put("orderByType", "1");
            }
        }

        HttpClient.getInstance().getWithParams("order/orderinfo/getDeptAppUserOrderList", params, new BaseCallback<OrderPersonReqEntity>() {
            @Override
            public void onError(ApiError error) {
                callback.onResult(error);
            }

            @Override
            public void onSuccess(OrderPersonReqEntity params) {
                callback.onItemSelected(1, params);
            }


            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }
}
