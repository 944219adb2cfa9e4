/*
 * Fetches the per-shop-window meal summary of a department order. onResult sends the entity id as
 * orderDeptId, and the access token when one is present, to
 * order/ctnOrderDeptApp/getDeptOrderShopWindowDetail. The BaseCallback is typed to
 * List<OrderOrganizationMealSummaryReqEntity>, so the list reaches the SelectCallback without
 * manual re-parsing. Errors go to onResult and failure messages to onFailure.
 */
package com.zendero.shop.api.impl;

import android.text.TextUtils;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.bean.OrderOrganizationDetailEntity;
import com.zendero.shop.bean.OrderOrganizationMealSummaryReqEntity;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.ResultCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;
import java.util.List;

public class DeptOrderShopWindowLoader implements ResultCallback<OrderOrganizationDetailEntity> {
    private SelectCallback callback;

    public DeptOrderShopWindowLoader(SelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(OrderOrganizationDetailEntity entity) {
        HashMap<String, String> params = new HashMap<>();
        // With a null entity, orderDeptId is left out rather than sent empty, so the request may
        // carry only the token or nothing.
        if (entity != null) {
            params.put("orderDeptId", StringUtils.nullToEmpty(entity.getId()));
        }
        // The token is added only when accessToken is non-null and non-empty, so without one the
        // parameter is left out entirely.
        if (!TextUtils.isEmpty(StringUtils.nullToEmpty(AppConstants.accessToken))) {
            params.put("token", AppConstants.accessToken);
        }

        HttpClient.getInstance().getWithParams("order/ctnOrderDeptApp/getDeptOrderShopWindowDetail", params, new BaseCallback<List<OrderOrganizationMealSummaryReqEntity>>() {
            @Override
            public void onError(ApiError error) {
                callback.onResult(error);
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }

            @Override
            public void onSuccess(List<OrderOrganizationMealSummaryReqEntity> params) {
                // The typed list is forwarded as received, with the fixed first argument 1.
                callback.onItemSelected(1, params);

            }

        });

    }
}
