/*
 * Loads one page of detail records for a department order. onSelection builds query parameters
 * from the given entity and the stored access token, then GETs
 * order/ctnOrderDeptApp/getDeptOrderDetail. The response arrives untyped, and its records entry is
 * re-serialized with fastjson and parsed into a list of OrderOrganizationDetailReqEntity before
 * reaching the SelectCallback. Errors go to onResult and failure messages to onFailure.
 */
package com.zendero.shop.api.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.bean.OrderOrganizationDetailEntity;
import com.zendero.shop.bean.OrderOrganizationDetailReqEntity;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.SelectionCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeptOrderDetailLoader implements SelectionCallback<OrderOrganizationDetailEntity> {
    private SelectCallback callback;

    public DeptOrderDetailLoader(SelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSelection(OrderOrganizationDetailEntity entity) {
        HashMap<String, String> params = new HashMap<>();
        // With a null entity, no orderDeptId, current or size is sent, so the request carries at
        // most the token.
        if (entity != null) {
            params.put("orderDeptId", StringUtils.nullToEmpty(entity.getId()));
        }
        // The token is added only when accessToken is non-empty.
        if (!TextUtils.isEmpty(StringUtils.nullToEmpty(AppConstants.accessToken))) {
            params.put("token", AppConstants.accessToken);
        }
        if (entity != null) {
            // Paging values are converted with StringUtils.intToString; for example, page 2 with
            // 20 per page sends current=2 and size=20.
            params.put("current", StringUtils.intToString(entity.getPage_num()));
            params.put("size", StringUtils.intToString(entity.getPage_size()));
        }

        HttpClient.getInstance().getWithParams("order/ctnOrderDeptApp/getDeptOrderDetail", params, new BaseCallback<Object>() {
            @Override
            public void onError(ApiError error) {
                callback.onResult(error);
            }

            @Override
            public void onSuccess(Object params) {
                // The body is used only when it is a Map; any other shape results in no callback
                // at all for this request.
                if (params instanceof Map) {
                    // Turning the records value back into JSON text lets fastjson build typed list
                    // elements from the generic maps the untyped callback delivers.
                    List<OrderOrganizationDetailReqEntity> list = JSONArray.parseArray(JSON.toJSONString(((Map) params).get("records")), OrderOrganizationDetailReqEntity.class);
                    callback.onItemSelected(1, list);
                }
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }
}
