/*
 * Fetches dish sales ranking for a time range and posts it as a JSON body to
 * bi/ctnbimenusummary/getDishSalesRanking. The body joins the start and end arguments with the
 * shop and window ids from stored preferences. Both onSuccess and onData forward the WeekFoodBean
 * under code 1, so the view sees the same code whichever one BaseCallback invokes. Errors go to
 * onResult and failure text to onFailure.
 */
package com.zendero.shop.api.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.MyApplication;
import com.zendero.shop.bean.WeekFoodBean;
import com.zendero.shop.presenter.PresenterContract;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class DishRankingModel implements PresenterContract {
    private SelectCallback view;

    public DishRankingModel(SelectCallback view) {
        this.view = view;
    }

    @Override
    public void onAction(String time, String timeFor) {
        HashMap map = new HashMap();
        map.put("startTime", time);
        map.put("endTime", timeFor);
        PreferenceHelper preferenceHelper = new PreferenceHelper(MyApplication.getContext());
        String showId = preferenceHelper.getString("shopWindowId");
        String shopId = preferenceHelper.getString("shopId");
        map.put("shopWindowId", StringUtils.nullToEmpty(showId));
        map.put("shopId", shopId);
        // The map becomes a JSONObject by serialising and re-parsing it. Fastjson leaves out
        // null-valued keys by default, so a null shopId drops that key, while shopWindowId still
        // goes out as empty text.
        HttpClient.getInstance().postJson("bi/ctnbimenusummary/getDishSalesRanking", JSONObject.parseObject(JSON.toJSONString(map)),
                new BaseCallback<WeekFoodBean>() {
                    @Override
                    public void onError(ApiError e) {
                        view.onResult(e);
                    }

                    @Override
                    public void onSuccess(WeekFoodBean data) {
                        view.onItemSelected(1, data);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        view.onFailure(errorMsg);
                    }

                    @Override
                    public void onData(String msg, WeekFoodBean data) {
                        view.onItemSelected(1, data);
                    }
                });
    }
}
