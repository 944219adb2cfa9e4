/*
 * Submits an advance payment for an order as a form post, choosing the endpoint by whether a shop
 * id is given. The server reply is cast to String and handed to the SelectCallback at index 1.
 * Errors and failure messages are passed through unchanged to onResult and onFailure.
 */
package com.zendero.shop.api.impl;

import android.text.TextUtils;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.api.AdvancePaymentSubmitter;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class AdvancePaymentRequester implements AdvancePaymentSubmitter {
    private SelectCallback<String> callback;

    public AdvancePaymentRequester(SelectCallback<String> callback) {
        this.callback = callback;
    }


    @Override
    public void submitPayment(String shopId, String money, String orderId, String remark) {
        String url = "pay/advancePayment";
        HashMap<String, String> params = new HashMap<>();

        // sponsor_type is fixed at 1, and the token is read from the shared
        // AppConstants.accessToken at call time.
        params.put("order_amount", money);
        params.put("order_id", orderId);
        params.put("sponsor_type", "1");
        params.put("token", AppConstants.accessToken);

        // With a shop id the amount is updated on the shop account instead
        if (!TextUtils.isEmpty(shopId)) {
            // For example, shopId "" keeps pay/advancePayment with no shop_id key. shopId "12"
            // posts to shopAccount/updateOrderAmount with shop_id=12.
            url = "shopAccount/updateOrderAmount";
            params.put("shop_id", shopId);
        }

        params.put("pay_remark", remark);

        HttpClient.getInstance().postForm(url, params, new BaseCallback() {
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
