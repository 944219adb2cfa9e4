/*
 * Loads a page of department orders for a shop. onProgress maps the paging, filter and sort fields
 * of an OrderPersonEntity, plus the shopWindowId kept in preferences, into query parameters and
 * GETs order/ctnOrderDeptApp/getDeptOrders. The untyped response is read as a Map, and its records
 * entry is re-parsed into OrderOrganizeReqEntity objects and passed to the SelectCallback. Errors
 * go to onResult and failure messages to onFailure.
 */
package com.zendero.shop.api.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.MyApplication;
import com.zendero.shop.bean.OrderOrganizeReqEntity;
import com.zendero.shop.bean.OrderPersonEntity;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.ProgressCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeptOrderListLoader implements ProgressCallback<OrderPersonEntity> {
    private SelectCallback callback;

    public DeptOrderListLoader(SelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgress(OrderPersonEntity entity) {
        HashMap<String, String> params = new HashMap<>();
        // A null entity sends an empty parameter map, with no paging, filters or sort order.
        if (entity != null) {
            params.put("shopId", StringUtils.nullToEmpty(entity.getShop_id()));
            params.put("current", StringUtils.intToString(entity.getPage_num()));//当前页码
            params.put("size", StringUtils.intToString(entity.getPage_size()));//每页显示数量

            // Filter fields are always sent, as empty strings when null, whereas
            // OrderPersonListLoader leaves out empty status, type and search filters.
            params.put("status", StringUtils.nullToEmpty(entity.getTake_meal_status()));
            params.put("searchBox", StringUtils.nullToEmpty(entity.getSearch_box()));
            params.put("takeMealType", StringUtils.nullToEmpty(entity.getDelivery_type()));
            params.put("startTime", StringUtils.nullToEmpty(entity.getStartTime()));
            params.put("endTime", StringUtils.nullToEmpty(entity.getEndTime()));
            params.put("address", StringUtils.nullToEmpty(entity.getAddress()));
            // The shop window id is read from preferences on every call, not taken from the
            // entity.
            params.put("shopWindowId", StringUtils.nullToEmpty(new PreferenceHelper(MyApplication.getContext()).getString("shopWindowId")));
            // Exactly one of ascs or descs is sent, each naming create_time as the sort column;
            // for example, isAscs() false gives descs=create_time.
            if (entity.isAscs()) {
                params.put("ascs", "create_time");
            } else {
                params.put("descs", "create_time");
            }
        }

        HttpClient.getInstance().getWithParams("order/ctnOrderDeptApp/getDeptOrders", params, new BaseCallback<Object>() {
            @Override
            public void onError(ApiError error) {
                callback.onResult(error);
            }

            @Override
            public void onSuccess(Object params) {
                // The body is cast straight to Map, and its records entry is re-serialized so
                // fastjson can build typed OrderOrganizeReqEntity elements.
                List<OrderOrganizeReqEntity> list = JSONArray.parseArray(JSON.toJSONString(((Map) params).get("records")), OrderOrganizeReqEntity.class);
                callback.onItemSelected(1, list);
            }


            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });

    }
}
