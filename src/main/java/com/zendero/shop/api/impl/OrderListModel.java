/*
 * Loads the app order list by a GET to order/getAppOrderList. The parsed HomeDataEntity goes to
 * the typed SelectCallback under code 1, an ApiError to onResult and failure text to onFailure.
 */
package com.zendero.shop.api.impl;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.bean.HomeDataEntity;
import com.zendero.shop.api.TokenLoader;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class OrderListModel implements TokenLoader {
    /**
     * Typed to HomeDataEntity, matching the type the BaseCallback parses.
     */
    private SelectCallback<HomeDataEntity> view;

    public OrderListModel(SelectCallback<HomeDataEntity> view) {
        this.view = view;
    }

    @Override
    public void load(String loadToken) {
        HashMap<String, String> map = new HashMap<String, String>();
        // The load argument is sent as shop_id, while the token parameter is read from
        // AppConstants.accessToken.
        map.put("shop_id", loadToken);
        map.put("token", AppConstants.accessToken);

        HttpClient.getInstance().getWithParams("order/getAppOrderList", map, new BaseCallback<HomeDataEntity>() {
            @Override
            public void onError(ApiError e) {
                view.onResult(e);
            }

            @Override
            public void onSuccess(HomeDataEntity data) {
                view.onItemSelected(1, data);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailure(errorMsg);
            }
        });
    }
}
