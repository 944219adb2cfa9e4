/*
 * Fetches the current day's income for one shop window by posting shop id and window id as a JSON
 * body to bi/ctnbibusinesssummary/shopWindowIncomeForCurrDay. The parsed HomeDataBean reaches the
 * SelectCallback under code 1, an ApiError goes to onResult and failure text to onFailure.
 */
package com.zendero.shop.api.impl;

import com.alibaba.fastjson.JSON;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.bean.HomeDataBean;
import com.zendero.shop.callback.TextPairCallback;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class IncomeSummaryModel implements TextPairCallback {
    private SelectCallback view;

    public IncomeSummaryModel(SelectCallback view) {
        this.view = view;
    }

    @Override
    public void onTextPair(String shopId, String shopWindowId) {
        HashMap map = new HashMap();
        map.put("shopId", shopId);
        map.put("shopWindowId", shopWindowId);
        // Serialising the raw map and parsing it back yields the JSONObject that postJson takes.
        // With fastjson's defaults, a null argument drops its key from the body.
        HttpClient.getInstance().postJson("bi/ctnbibusinesssummary/shopWindowIncomeForCurrDay", JSON.parseObject(JSON.toJSONString(map)),
                new BaseCallback<HomeDataBean>() {
                    @Override
                    public void onError(ApiError e) {
                        view.onResult(e);
                    }

                    @Override
                    public void onSuccess(HomeDataBean data) {
                        view.onItemSelected(1, data);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        view.onFailure(errorMsg);
                    }
                });
    }
}
