/*
 * Loads today's orders for a shop by a GET to order/getOrderToday, sending the load argument as
 * shop_id with the global access token. The list of OrderEntity reaches the SelectCallback under
 * code 1, an ApiError goes to onResult and failure text to onFailure.
 */
package com.zendero.shop.api.impl;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.bean.OrderEntity;
import com.zendero.shop.api.CallOutLoader;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;
import java.util.List;

public class TodayOrderModel implements CallOutLoader {
    private SelectCallback view;

    public TodayOrderModel(SelectCallback view) {
        this.view = view;
    }

    @Override
    public void load(String x) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("shop_id", x);
        // The token is read at call time, so it is whatever AppConstants.accessToken holds when
        // load runs.
        map.put("token", AppConstants.accessToken);
        HttpClient.getInstance().getWithParams("order/getOrderToday", map, new BaseCallback<List<OrderEntity>>() {
            @Override
            public void onError(ApiError e) {
                view.onResult(e);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailure(errorMsg);
            }


            @Override
            public void onSuccess(List<OrderEntity> data) {
                view.onItemSelected(1, data);
            }
        });
    }
}
