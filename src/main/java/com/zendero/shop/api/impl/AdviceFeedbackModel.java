/*
 * Posts a feedback entry as form fields to advice/createAdviceFeedback and hands the reply to the
 * typed SelectCallback. The returned text goes under code 0, an ApiError to onResult and failure
 * text to onFailure.
 */
package com.zendero.shop.api.impl;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.api.FiveArgSubmitter;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class AdviceFeedbackModel implements FiveArgSubmitter {
    private SelectCallback<String> view;

    public AdviceFeedbackModel(SelectCallback<String> view) {
        this.view = view;
    }


    @Override
    public void submit(String advice_type, String app_name, String app_type, String content, String user_id) {
        // The five arguments map one-to-one onto form fields of the same name. None is checked
        // here, so a null argument is put into the map as a null value.
        HashMap<String, String> map = new HashMap<>();
        map.put("advice_type", advice_type);
        map.put("app_name", app_name);
        map.put("app_type", app_type);
        map.put("content", content);
        map.put("user_id", user_id);
        HttpClient.getInstance().postForm("advice/createAdviceFeedback", map, new BaseCallback<String>() {
            @Override
            public void onError(ApiError e) {
                view.onResult(e);
            }

            @Override
            public void onSuccess(String data) {
                onAdviceSubmitted(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailure(errorMsg);
            }

            // Success is reported under code 0 rather than the 1 used by most sibling models.
            public void onAdviceSubmitted(String s) {
                view.onItemSelected(0, s);
            }
        });
    }

}
