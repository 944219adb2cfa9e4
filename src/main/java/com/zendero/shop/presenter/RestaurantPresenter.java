/*
 * Runs both steps of a password reset through one PasswordResetApi that is built with a separate
 * callback for each step. The two callbacks share an abstract base that handles errors and plain
 * successes the same way, so only each step's success differs. The loading dialog opens before
 * each request and is closed first on every callback path. This keeps the view's plain loading
 * calls free for their step meanings.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.api.IdAndSubmitter;
import com.zendero.shop.api.impl.PasswordResetApi;
import com.zendero.shop.callback.TextAndTripleCallback;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.view.ErrorLoadingView;

/**
 * 重置密码的中转器: onText(phone) asks for an SMS code, onTripleText(phone, code, pwd) resets the
 * password. The view's showError(String) starts the code countdown and its dismissLoading ends the
 * reset, so loading here uses the dialog calls and failures go to showErrorMessage.
 */
public class RestaurantPresenter implements TextAndTripleCallback {

    private Context context;
    private ErrorLoadingView view;
    private IdAndSubmitter model;

    public RestaurantPresenter(Context context, ErrorLoadingView view) {
        this.context = context;
        this.view = view;
        // Separate callback instances let each step's success map to its own view call, without
        // any check of requestCode.
        this.model = new PasswordResetApi(new CodeCallback(), new ResetCallback());
    }

    @Override
    public void onText(String phone) {
        view.showLoadingDialog(context.getResources().getString(R.string.common_loading_message));
        // Only the phone number is sent for the code request.
        model.load(phone);
    }

    @Override
    public void onTripleText(String phone, String code, String password) {
        view.showLoadingDialog(context.getResources().getString(R.string.common_loading_message));
        // Phone, code and new password reach the reset call unchanged and in this order.
        model.submit(phone, code, password);
    }

    /**
     * Error, plain success and failure handling is shared by both steps; a subclass adds only
     * onItemSelected.
     */
    private abstract class ResetStepCallback implements SelectCallback<String> {

        @Override
        public void onResult(ApiError error) {
            view.dismissLoadingDialog();
            view.showError(error);
        }

        @Override
        public void onSuccess(String msg) {
            view.dismissLoadingDialog();
        }

        @Override
        public void onFailure(String msg) {
            view.dismissLoadingDialog();
            // Failure texts go to showErrorMessage, so they cannot start the code countdown that
            // showError(String) starts.
            view.showErrorMessage(msg);
        }
    }

    private class CodeCallback extends ResetStepCallback {

        @Override
        public void onItemSelected(int requestCode, String result) {
            view.dismissLoadingDialog();
            // The server's result is dropped; this call exists only to start the countdown.
            view.showError("");
        }
    }

    private class ResetCallback extends ResetStepCallback {

        @Override
        public void onItemSelected(int requestCode, String result) {
            view.dismissLoadingDialog();
            // The dialog is closed first, so dismissLoading keeps its meaning of a finished reset.
            view.dismissLoading();
        }
    }

}
