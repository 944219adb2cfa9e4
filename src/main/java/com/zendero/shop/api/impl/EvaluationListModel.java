/*
 * Loads a page of shop evaluations with a GET to evaluate/getShopEvaluateList. The parameters come
 * from fields of an EvaluationListRequestEntity and from the global access token. The parsed
 * EvaluationListEntity reaches the SelectCallback under code 1, an ApiError goes to onResult and
 * failure text to onFailure.
 */
package com.zendero.shop.api.impl;

import android.text.TextUtils;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.bean.EvaluationListEntity;
import com.zendero.shop.bean.EvaluationListRequestEntity;
import com.zendero.shop.callback.ListCallback;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class EvaluationListModel implements ListCallback<EvaluationListRequestEntity> {
    private SelectCallback view;

    public EvaluationListModel(SelectCallback view) {
        this.view = view;
    }

    @Override
    public void onList(EvaluationListRequestEntity entity) {
        HashMap<String, String> map = new HashMap<>();
        // A null entity is allowed: no shop or paging keys are added, so the request carries at
        // most the token.
        if (entity != null) {
            // The request's page count is sent as page_size.
            map.put("shop_id", StringUtils.nullToEmpty(entity.getShop_id()));
            // Each field passes through nullToEmpty, so an unset value is sent as an empty
            // parameter rather than being left out.
            map.put("page_num", StringUtils.nullToEmpty(entity.getPage_num()));
            map.put("page_size", StringUtils.nullToEmpty(entity.getPage_count()));
        }

        // The token is added only when accessToken is neither null nor empty. Otherwise the key is
        // omitted.
        if (!TextUtils.isEmpty(StringUtils.nullToEmpty(AppConstants.accessToken))) {
            map.put("token", AppConstants.accessToken);
        }
        // The request is sent even when the map ends up empty.
        HttpClient.getInstance().getWithParams("evaluate/getShopEvaluateList", map, new BaseCallback<EvaluationListEntity>() {
            @Override
            public void onError(ApiError e) {
                view.onResult(e);
            }

            @Override
            public void onSuccess(EvaluationListEntity data) {
                view.onItemSelected(1, data);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailure(errorMsg);
            }
        });
    }
}
