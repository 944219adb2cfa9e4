/*
 * Moves an order from one status to another. updateStatus copies several fields of a
 * ModifyOrderStatusEntity into a form post with the access token: the before and target status,
 * the order id, the remark and the room fields. The string reply is delivered to the
 * SelectCallback at index 1.
 */
package com.zendero.shop.api.impl;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.shop.api.OrderStatusUpdater;
import com.zendero.shop.bean.ModifyOrderStatusEntity;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class OrderStatusRequester implements OrderStatusUpdater {
    private SelectCallback<String> callback;

    public OrderStatusRequester(SelectCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void updateStatus(ModifyOrderStatusEntity parTime) {
        HashMap<String, String> params = new HashMap<>();

        // parTime must not be null, since its fields are read directly. before_status and status
        // carry the entity's beforeStatus and toStatus.
        params.put("before_status", parTime.beforeStatus);
        params.put("order_id", parTime.orderId);
        params.put("remark", parTime.remark);
        params.put("status", parTime.toStatus);
        // Only the room fields are null-checked, so an order without a room sends empty room_id
        // and room_name instead of null values.
        params.put("room_id", StringUtils.nullToEmpty(parTime.roomId));
        params.put("room_name", StringUtils.nullToEmpty(parTime.roomName));
        params.put("token", AppConstants.accessToken);

        HttpClient.getInstance().postForm("order/updateOrderStatus", params, new BaseCallback() {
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
