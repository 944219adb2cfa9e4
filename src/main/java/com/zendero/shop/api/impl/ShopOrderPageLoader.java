/*
 * Loads one page of a shop's orders filtered by status. submit sends page_num, page_count,
 * order_status and shop_id with the access token to order/getAppPageListByShopId. The parsed
 * OrderDataEntity is logged and then passed to the SelectCallback with first argument 1. Errors go
 * to onResult and failure messages to onFailure.
 */
package com.zendero.shop.api.impl;

import android.util.Log;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.api.FiveArgSubmitterAlt;
import com.zendero.shop.bean.OrderDataEntity;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class ShopOrderPageLoader implements FiveArgSubmitterAlt {
    private SelectCallback<OrderDataEntity> callback;

    public ShopOrderPageLoader(SelectCallback<OrderDataEntity> callback) {
        this.callback = callback;
    }

    // extra is not sent with the request
    @Override
    public void submit(String page_num, String page_count, String order_status, String extra, String shop_id) {
        // Arguments are stored as given, so a null argument goes in as null, not as an empty
        // string. The token always comes from AppConstants.accessToken.
        HashMap<String, String> params = new HashMap<>();
        params.put("page_num", page_num);
        params.put("page_count", page_count);
        params.put("shop_id", shop_id);
        params.put("order_status", order_status);
        params.put("token", AppConstants.accessToken);
        // Paging parameters are named page_num and page_count here, not current and size as in the
        // department loaders.
        HttpClient.getInstance().getWithParams("order/getAppPageListByShopId", params, new BaseCallback<OrderDataEntity>() {
            @Override
            public void onError(ApiError error) {
                callback.onResult(error);
            }

            @Override
            public void onSuccess(OrderDataEntity params) {
                // The entity's toString output is logged before the callback runs, on every
                // success.
                Log.e("sssss", params.toString());
                callback.onItemSelected(1, params);
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }
}
