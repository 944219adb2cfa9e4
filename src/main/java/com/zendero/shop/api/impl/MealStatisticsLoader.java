/*
 * Loads meal statistics for one shop and date. onValue builds a JSON body from the given
 * SetDataSumEntity plus the shopWindowId stored in preferences, then posts it. The
 * SetDataSumReqEntity reply is delivered to the SelectCallback at index 1.
 */
package com.zendero.shop.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.shop.MyApplication;
import com.zendero.shop.bean.SetDataSumEntity;
import com.zendero.shop.bean.SetDataSumReqEntity;
import com.zendero.shop.callback.GenericValueCallback;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

public class MealStatisticsLoader implements GenericValueCallback<SetDataSumEntity> {
    private SelectCallback callback;

    public MealStatisticsLoader(SelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onValue(SetDataSumEntity sumEntity) {
        JSONObject params = new JSONObject();

        // With a null entity the body stays an empty object and the preference is not read.
        // Otherwise each null value becomes an empty string. For example, shopId "5", a null date
        // and a stored window id "2" give {shopId:"5", date:"", shopWindowId:"2"}.
        if (sumEntity != null) {
            params.put("shopId", StringUtils.nullToEmpty(sumEntity.getShopId()));
            params.put("date", StringUtils.nullToEmpty(sumEntity.getCheckDate()));
            params.put("shopWindowId", StringUtils.nullToEmpty(new PreferenceHelper(MyApplication.getContext()).getString("shopWindowId")));
        }

        // No access token is put in this body.
        HttpClient.getInstance().postJson("order/ctnOrderDeptApp/getMealStatistics", params, new BaseCallback<SetDataSumReqEntity>() {
            @Override
            public void onError(ApiError error) {
                callback.onResult(error);
            }

            @Override
            public void onSuccess(SetDataSumReqEntity songCountEntity) {
                callback.onItemSelected(1, songCountEntity);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        });
    }
}
