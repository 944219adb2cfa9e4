/*
 * Submits a token, shop id and room name to a CreateRoomModel and reports the outcome to a
 * WarningView. onThreeTexts always shows loading first, and the inner callback closes it on every
 * outcome. A result leads to a showWarning call that does not pass on the returned string. Success
 * and failure messages, and API errors that are not null, appear as toasts.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.api.ThreeArgSubmitter;
import com.zendero.shop.api.impl.CreateRoomModel;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.ThreeTextCallback;
import com.zendero.shop.view.WarningView;

/**
 * 提交数据中转器
 */
public class SubmitPresenter implements ThreeTextCallback {

    private Context context;
    private WarningView view;
    private ThreeArgSubmitter model;

    public SubmitPresenter(Context context, WarningView view) {
        this.context = context;
        this.view = view;
        this.model = new CreateRoomModel(new SubmitCallback());
    }

    @Override
    public void onThreeTexts(String token, String shopId, String roomName) {
        view.showLoading(context.getResources().getString(R.string.common_loading_message));
        // Argument order for the model is token, shop id, room name, the same order the presenter
        // received them in.
        model.submit(token, shopId, roomName);
    }

    private class SubmitCallback implements SelectCallback<String> {

        @Override
        public void onItemSelected(int requestCode, String result) {
            view.dismissLoading();
            // The returned result string is not used; the view is always called with the same
            // fixed argument.
            view.showWarning("");
        }

        @Override
        public void onResult(ApiError error) {
            view.dismissLoading();
            // A null error still closes loading but raises no toast.
            if (error != null) {
                CommonHelper.showToast(context, error.getMessage(), false);
            }
        }

        @Override
        public void onSuccess(String msg) {
            view.dismissLoading();
            CommonHelper.showToast(context, msg, false);
        }

        @Override
        public void onFailure(String msg) {
            view.dismissLoading();
            CommonHelper.showToast(context, msg, false);
        }

    }

}
