/*
 * Looks up the order behind a scanned meal code. onNotice reads shopId from a PreferenceHelper
 * created at construction, builds a map of mealCode and shopId, and converts it to a fastjson
 * JSONObject for HttpClient.getWithJsonParams on order/orderinfo/getScanCodeOrderDetail. The
 * parsed OrderScanReqEntity goes to the SelectCallback with first argument 1. Errors go to
 * onResult and failure messages to onFailure.
 */
package com.zendero.shop.api.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.MyApplication;
import com.zendero.shop.bean.OrderScanReqEntity;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.NoticeCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class ScanCodeOrderLoader implements NoticeCallback {
    private SelectCallback callback;
    /**
     * Created once in the constructor, so MyApplication's context must be available by the time
     * this loader is built.
     */
    private PreferenceHelper preferences;

    public ScanCodeOrderLoader(SelectCallback callback) {
        this.callback = callback;
        preferences = new PreferenceHelper(MyApplication.getContext());
    }

    @Override
    public void onNotice(String mealCode) {
        String shopId = preferences.getString("shopId");
        HashMap<String, Object> params = new HashMap<>();
        // A null meal code leaves the map empty, so shopId is not sent either.
        if (mealCode != null) {
            params.put("mealCode", StringUtils.nullToEmpty(mealCode));
            params.put("shopId", StringUtils.nullToEmpty(shopId));
        }

        // Serializing the map and parsing it back yields the JSONObject form that
        // getWithJsonParams takes.
        HttpClient.getInstance().getWithJsonParams("order/orderinfo/getScanCodeOrderDetail", JSONObject.parseObject(JSON.toJSONString(params)), new BaseCallback<OrderScanReqEntity>() {
            @Override
            public void onError(ApiError error) {
                callback.onResult(error);
            }

            @Override
            public void onSuccess(OrderScanReqEntity params) {
                callback.onItemSelected(1, params);
            }


            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }

}
