/*
 * Loads one page of a shop's withdrawal records by a GET to shop/getShopWithdrawList. The
 * parameters are the caller's shop id, token, page number and page size. The parsed
 * WithdrawDataEntity reaches the typed SelectCallback under code 1, an ApiError goes to onResult
 * and failure text to onFailure.
 */
package com.zendero.shop.api.impl;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.bean.WithdrawDataEntity;
import com.zendero.shop.api.PaymentSubmitter;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class WithdrawListModel implements PaymentSubmitter {
    /**
     * Final, so the callback set in the constructor cannot be replaced afterwards.
     */
    private final SelectCallback<WithdrawDataEntity> view;

    public WithdrawListModel(SelectCallback<WithdrawDataEntity> view) {
        this.view = view;
    }

    @Override
    public void submitPayment(String id, String token, String numPage, String numSize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", id);
        map.put("token", token);
        map.put("page_num", numPage);
        map.put("page_size", numSize);
        // The order parameter is fixed at 1 on every call; callers have no way to change it.
        map.put("order", "1");
        HttpClient.getInstance().getWithParams("shop/getShopWithdrawList", map, new BaseCallback<WithdrawDataEntity>() {
            @Override
            public void onError(ApiError e) {
                view.onResult(e);
            }

            @Override
            public void onSuccess(WithdrawDataEntity data) {
                view.onItemSelected(1, data);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailure(errorMsg);
            }
        });
    }
}
