/*
 * Runs a two-step password change through one PasswordCheckUpdater that is built with a separate
 * callback for each step. Both callbacks share an abstract base that handles errors and plain
 * successes the same way. Only what a step returns on success differs, and each step maps to its
 * own view call. The loading dialog opens before each request and is closed first on every
 * callback path.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.api.PasswordOperator;
import com.zendero.shop.api.impl.PasswordCheckUpdater;
import com.zendero.shop.callback.DualActionCallback;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.view.LoadingRetryView;

/**
 * 修改密码的中转器: onPrimary checks the current password, onSecondary sets the new one.
 * The view's dismissLoading means the check passed and showRetry that the update is done, so
 * loading here uses the dialog calls.
 */
public class OrderDetailPresenter implements DualActionCallback {

    private Context context;
    private LoadingRetryView view;
    private PasswordOperator model;

    public OrderDetailPresenter(Context context, LoadingRetryView view) {
        this.context = context;
        this.view = view;
        // Giving each step its own callback instance means the step that answered is known from
        // which callback runs, not from requestCode.
        this.model = new PasswordCheckUpdater(new CheckCallback(), new UpdateCallback());
    }

    @Override
    public void onPrimary(String password) {
        view.showLoadingDialog(context.getResources().getString(R.string.common_loading_message));
        model.checkPassword(password);
    }

    @Override
    public void onSecondary(String password) {
        view.showLoadingDialog(context.getResources().getString(R.string.common_loading_message));
        model.updatePassword(password);
    }

    /**
     * Error, plain success and failure handling is shared by both steps; a subclass adds only its
     * own onItemSelected.
     */
    private abstract class PasswordCallback implements SelectCallback<String> {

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
            // A failure text goes to showException rather than showError, keeping it apart from
            // the ApiError path.
            view.showException(msg);
        }
    }

    private class CheckCallback extends PasswordCallback {

        @Override
        public void onItemSelected(int requestCode, String result) {
            view.dismissLoadingDialog();
            // The dialog is closed first, so dismissLoading is left free to carry its meaning of
            // an accepted current password.
            view.dismissLoading();
        }
    }

    private class UpdateCallback extends PasswordCallback {

        @Override
        public void onItemSelected(int requestCode, String result) {
            view.dismissLoadingDialog();
            // showRetry is reached only from a successful update; the result text itself is not
            // shown.
            view.showRetry();
        }
    }

}
