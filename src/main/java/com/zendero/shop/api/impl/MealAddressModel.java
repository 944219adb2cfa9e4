/*
 * Fetches meal addresses with a GET to company/ctnmealaddress/getMealAddress for the shop whose id
 * is held in stored preferences. The list of address strings reaches the SelectCallback under code
 * 1, an ApiError goes to onResult and failure text to onFailure.
 */
package com.zendero.shop.api.impl;

import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.MyApplication;
import com.zendero.shop.callback.ClickCallback;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;
import java.util.List;

public class MealAddressModel implements ClickCallback {
    private SelectCallback view;

    public MealAddressModel(SelectCallback view) {
        this.view = view;
    }

    @Override
    public void onClick() {
        PreferenceHelper preferenceHelper = new PreferenceHelper(MyApplication.getContext());
        // The shop id comes from preferences under the key shopId, not from the login record, and
        // no token is sent with this request.
        String shopId = preferenceHelper.getString("shopId");
        HashMap<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        HttpClient.getInstance().getWithParams("company/ctnmealaddress/getMealAddress", map, new BaseCallback<List<String>>() {
            @Override
            public void onError(ApiError e) {
                view.onResult(e);
            }

            @Override
            public void onFailure(String errorMsg) {
                ApiError error = new ApiError();
                error.setMessage(errorMsg);
                view.onFailure(errorMsg);
            }

            @Override
            public void onSuccess(List<String> data) {
                view.onItemSelected(1, data);
            }
        });
    }
}
