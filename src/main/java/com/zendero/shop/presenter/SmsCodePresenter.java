/*
 * Submits five strings, an advice type, app name, app type, content and user id, to an
 * AdviceFeedbackModel and reports the outcome through a LoadingView. onFiveStrings always shows
 * loading first. The inner callback clears it with hideLoading on every outcome and also calls
 * dismissLoading when a result arrives. A success message becomes a toast, API errors and failure
 * messages go to showError, and the result string itself is not displayed.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.api.FiveArgSubmitter;
import com.zendero.shop.api.impl.AdviceFeedbackModel;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.FiveStringCallback;
import com.zendero.shop.view.LoadingView;

/**
 * 短信验证码的中转器
 */
public class SmsCodePresenter implements FiveStringCallback {

    private Context context;
    private LoadingView view;
    private FiveArgSubmitter model;

    public SmsCodePresenter(Context context, LoadingView view) {
        this.context = context;
        this.view = view;
        this.model = new AdviceFeedbackModel(new SmsCodeCallback());
    }

    @Override
    public void onFiveStrings(String adviceType, String appName, String appType, String content, String userId) {
        view.showLoading(context.getString(R.string.network_loading));
        model.submit(adviceType, appName, appType, content, userId);
    }

    private class SmsCodeCallback implements SelectCallback<String> {

        @Override
        public void onItemSelected(int requestCode, String result) {
            // Both hide and dismiss are called for a result; the other outcomes call only
            // hideLoading.
            view.hideLoading();
            view.dismissLoading();
        }

        @Override
        public void onResult(ApiError error) {
            view.hideLoading();
            view.showError(error);
        }

        @Override
        public void onSuccess(String msg) {
            view.hideLoading();
            // Success is reported only as a toast; the view receives no message.
            CommonHelper.showToast(context, msg, false);
        }

        @Override
        public void onFailure(String msg) {
            view.hideLoading();
            view.showError(msg);
        }
    }

}
