/*
 * Loads the detail of one withdrawal by a GET to shop/getShopFlowDetail with the withdrawal id and
 * the global access token. The parsed WithdrawDetailEntity reaches the SelectCallback under code
 * 1, an ApiError goes to onResult and failure text to onFailure.
 */
package com.zendero.shop.api.impl;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.bean.WithdrawDetailEntity;
import com.zendero.shop.api.StringLoader;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class WithdrawDetailModel implements StringLoader {
    private SelectCallback view;

    public WithdrawDetailModel(SelectCallback view) {
        this.view = view;
    }

    @Override
    public void load(String load) {
        HashMap<String, String> map = new HashMap<String, String>();
        // The id passes through nullToEmpty, so a null argument is sent as an empty withdraw_id.
        map.put("withdraw_id", StringUtils.nullToEmpty(load));
        map.put("token", AppConstants.accessToken);
        HttpClient.getInstance().getWithParams("shop/getShopFlowDetail", map, new BaseCallback<WithdrawDetailEntity>() {
            @Override
            public void onError(ApiError e) {
                view.onResult(e);
            }

            @Override
            public void onSuccess(WithdrawDetailEntity data) {
                view.onItemSelected(1, data);
            }

            @Override
            public void onFailure(String errorMsg) {
                ApiError error = new ApiError();
                error.setMessage(errorMsg);
                view.onFailure(errorMsg);
            }
        });
    }
}
