/*
 * Runs a BindBankModel with no arguments and shows the string it returns as a hint in a HintView.
 * onDone always shows loading before execute. The inner callback closes it on every outcome, sends
 * a result string to showHint, and sends API errors or failure messages to showError.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.api.Executable;
import com.zendero.shop.api.impl.BindBankModel;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.SimpleCallback;
import com.zendero.shop.view.HintView;

/**
 * 字符串数据中转器
 */
public class StringPresenter implements SimpleCallback {

    private Context context;
    private HintView view;
    /**
     * Started only through execute; the request carries no parameters from the presenter.
     */
    private Executable model;

    public StringPresenter(Context context, HintView view) {
        this.context = context;
        this.view = view;
        this.model = new BindBankModel(new StringCallback());
    }

    @Override
    public void onDone() {
        view.showLoading(context.getString(R.string.network_loading));
        model.execute();
    }

    private class StringCallback implements SelectCallback<String> {

        @Override
        public void onItemSelected(int requestCode, String result) {
            view.dismissLoading();
            view.showHint(result);
        }

        @Override
        public void onResult(ApiError error) {
            view.dismissLoading();
            // The ApiError goes to showError unchanged, without the null check some other
            // callbacks use.
            view.showError(error);
        }

        /**
         * A plain success message only closes loading; the hint comes from onItemSelected.
         */
        @Override
        public void onSuccess(String msg) {
            view.dismissLoading();
        }

        @Override
        public void onFailure(String msg) {
            view.dismissLoading();
            view.showError(msg);
        }
    }

}
