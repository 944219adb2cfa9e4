/*
 * Requests order statistics for a shop and date by posting a JSON body to
 * order/ctnOrderDeptApp/getOrderStatistics. The body holds the DataSumEntity's shop id and date
 * plus the stored shop window id. The response is typed as a list of DataSumReqEntity, and only
 * onData forwards it to the SelectCallback under code 1. An ApiError goes to onResult and failure
 * text to onFailure.
 */
package com.zendero.shop.api.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.MyApplication;
import com.zendero.shop.bean.DataSumEntity;
import com.zendero.shop.bean.DataSumReqEntity;
import com.zendero.shop.callback.DataCallback;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;
import java.util.List;

public class OrderStatisticsModel implements DataCallback<DataSumEntity> {
    private SelectCallback view;

    public OrderStatisticsModel(SelectCallback view) {
        this.view = view;
    }

    @Override
    public void onData(DataSumEntity entity) {
        HashMap map = new HashMap();
        // With a null entity the map stays empty, the window id is not read, and an empty JSON
        // object is posted.
        if (entity != null) {
            map.put("shopId", StringUtils.nullToEmpty(entity.getShop_id()));
            map.put("date", StringUtils.nullToEmpty(entity.getDate()));
            PreferenceHelper preferenceHelper = new PreferenceHelper(MyApplication.getContext());
            String showId = preferenceHelper.getString("shopWindowId");
            map.put("shopWindowId", StringUtils.nullToEmpty(showId));
        }
        HttpClient.getInstance().postJson("order/ctnOrderDeptApp/getOrderStatistics", JSONObject.parseObject(JSON.toJSONString(map)),
                new BaseCallback<List<DataSumReqEntity>>() {
                    @Override
                    public void onError(ApiError e) {
                        view.onResult(e);
                    }

                    // The list is not forwarded from here, so the view receives code 1 only when
                    // BaseCallback calls onData.
                    @Override
                    public void onSuccess(List<DataSumReqEntity> data) {
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        view.onFailure(errorMsg);
                    }

                    @Override
                    public void onData(String msg, List<DataSumReqEntity> data) {
                        view.onItemSelected(1, data);
                    }
                });
    }
}
