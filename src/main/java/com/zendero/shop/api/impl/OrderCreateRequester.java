/*
 * Creates an order by form post. createOrder combines the caller's amount, status, remark and user
 * token with several other values: the cached login record's icon as shop_id, a fixed
 * sponsor_type, a millisecond time_code and the app access token. The created OrderEntity is
 * handed to the SelectCallback at index 1.
 */
package com.zendero.shop.api.impl;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.api.OrderCreator;
import com.zendero.shop.db.entity.CacheEntity;
import com.zendero.shop.bean.OrderEntity;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class OrderCreateRequester implements OrderCreator {
    private SelectCallback<OrderEntity> callback;

    public OrderCreateRequester(SelectCallback<OrderEntity> callback) {
        this.callback = callback;
    }

    @Override
    public void createOrder(String orderMoney, String orderStatus, String payRemark, String userToken) {
        HashMap<String, String> params = new HashMap<>();

        params.put("order_money", orderMoney);
        params.put("order_status", orderStatus);
        // When getUserDao returns null, shop_id is sent as an empty string rather than
        // dereferencing null.
        CacheEntity entity = ACT_Login.getUserDao();
        params.put("shop_id", entity == null ? "" : entity.icon);
        params.put("sponsor_type", "1");
        // time_code is the current time as a 13-digit millisecond count.
        params.put("time_code", String.valueOf(System.currentTimeMillis()));
        params.put("token", AppConstants.accessToken);
        // Both tokens are sent: token is the app's shared access token and user_token is the
        // caller's argument.
        params.put("user_token", userToken);

        // payRemark is put without a null check, unlike shop_id.
        params.put("pay_remark", payRemark);

        HttpClient.getInstance().postForm("order/createOrder", params, new BaseCallback<OrderEntity>() {
            @Override
            public void onError(ApiError error) {
                callback.onResult(error);
            }

            @Override
            public void onSuccess(OrderEntity entity) {
                callback.onItemSelected(1, entity);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        });
    }
}
