/*
 * Requests a withdrawal for the logged-in shop by posting form fields to
 * shop/createWithdrawByShop. The fields are the amount given to load, the cached login record's
 * icon field as shop_id, and the global access token. The reply text goes to the SelectCallback
 * under code 1, an ApiError to onResult and failure text to onFailure.
 */
package com.zendero.shop.api.impl;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.api.OrderIdLoader;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;
import com.zendero.shop.common.constant.AppConstants;

import java.util.HashMap;

public class CreateWithdrawModel implements OrderIdLoader {
    private SelectCallback view;

    public CreateWithdrawModel(SelectCallback view) {
        this.view = view;
    }

    @Override
    public void load(String t) {
        HashMap<String, String> map = new HashMap<String, String>();
        // The amount text is sent unchanged; no format or range check happens here.
        map.put("amount", t);
        map.put("shop_id", ACT_Login.getUserDao().icon);
        map.put("token", AppConstants.accessToken);

        HttpClient.getInstance().postForm("shop/createWithdrawByShop", map, new BaseCallback<String>() {
            @Override
            public void onError(ApiError e) {
                view.onResult(e);
            }

            @Override
            public void onSuccess(String data) {
                onWithdrawCreated(data);
            }

            @Override
            public void onFailure(String errorMsg) {

                view.onFailure(errorMsg);
            }

            public void onWithdrawCreated(String s) {
                view.onItemSelected(1, s);
            }
        });
    }
}
