/*
 * Runs two kinds of request through one LoginModel: onSingleText sends a single string to load,
 * and onTextPairSelected sends a number and message pair to request. Both show the loading dialog
 * first. The model answers through two callbacks, one carrying a NewUserEntity and one carrying a
 * plain string, and every path of both closes the dialog. Failures on the entity callback also
 * call onLoadFailed on the view, while failures on the string callback are shown only as toasts on
 * the context.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.api.IdLoader;
import com.zendero.shop.api.impl.LoginModel;
import com.zendero.shop.bean.NewUserEntity;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.TextOrPairCallback;
import com.zendero.shop.view.NewUserErrorView;

public class NewUserPresenter2 implements TextOrPairCallback {
    private Context context;
    private NewUserErrorView view;
    private IdLoader model;

    public NewUserPresenter2(Context context, NewUserErrorView view){
        this.context = context;
        this.view = view;
        // The entity callback is passed first and the string callback second.
        model = new LoginModel(new NewUserEntityCallback(),new NewUserStringCallback());
    }

    @Override
    public void onSingleText(String text) {
        view.showLoadingDialog(context.getResources().getString(R.string.common_loading_message));
        model.load(text);
    }

    @Override
    public void onTextPairSelected(String number, String message) {
        view.showLoadingDialog(context.getResources().getString(R.string.common_loading_message));
        model.request(number,message);
    }

    private class NewUserEntityCallback implements SelectCallback<NewUserEntity>{

        @Override
        public void onItemSelected(int sumCount, NewUserEntity object) {
            // The log tags differ from the method names: onItemSelected logs onSucess, onResult
            // logs onBusinessError, onSuccess logs onError and onFailure logs onException. Search
            // the logs by these tags.
            LogUtil.log("onSucess");
            view.dismissLoadingDialog();
            view.showNewUser(object);
        }

        @Override
        public void onResult(ApiError error) {
            LogUtil.log("onBusinessError");
            // Each failure path calls onLoadFailed and dismissLoadingDialog, but not in the same
            // order. Here and in onFailure, onLoadFailed runs while the dialog is still up, while
            // in onSuccess it runs after the dialog is closed.
            view.onLoadFailed();
            view.dismissLoadingDialog();
            view.showBusinessError(error);
        }

        @Override
        public void onSuccess(String message) {
            LogUtil.log("onError");
            view.dismissLoadingDialog();
            view.onLoadFailed();
            view.showErrorMessage(message);
        }

        @Override
        public void onFailure(String exception) {
            LogUtil.log("onException");
            view.onLoadFailed();
            view.dismissLoadingDialog();
            view.showException(exception);

        }
    }

    /**
     * Only onItemSelected reaches the view. The other paths show a toast on context,
     * so context must stay usable until the request returns.
     */
    private class NewUserStringCallback implements SelectCallback<String>{

        @Override
        public void onItemSelected(int sumCount, String message) {
            view.dismissLoadingDialog();
            // A successful string result goes to showError, not to a data display, and sumCount is
            // not used.
            view.showError(message);

        }

        @Override
        public void onResult(ApiError error) {
            view.dismissLoadingDialog();
            CommonHelper.showToast(context,error.getMessage(),false);

        }

        @Override
        public void onSuccess(String error) {
            view.dismissLoadingDialog();
            CommonHelper.showToast(context,error,false);

        }

        @Override
        public void onFailure(String exception) {
            view.dismissLoadingDialog();
            CommonHelper.showToast(context,exception,false);

        }
    }
}
