/*
 * Settles an order by form post. submitSettlement turns the integer price and pay type into
 * strings and adds the order id and access token. The server's string reply goes to the
 * SelectCallback at index 1.
 */
package com.zendero.shop.api.impl;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.api.SettlementSubmitter;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class OrderSettlementSubmitter implements SettlementSubmitter {
    private SelectCallback<String> callback;

    public OrderSettlementSubmitter(SelectCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void submitSettlement(int priceValue, String orderId, int payType) {
        HashMap<String, String> params = new HashMap<>();

        // Integers are sent unscaled in decimal: priceValue 1250 and payType 3 become bill=1250
        // and pay_type_id=3.
        params.put("bill", String.valueOf(priceValue));
        params.put("order_id", orderId);
        params.put("pay_type_id", String.valueOf(payType));
        // orderId and the token go in without null checks.
        params.put("token", AppConstants.accessToken);

        HttpClient.getInstance().postForm("order/orderSettlement", params, new BaseCallback() {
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
