/*
 * Passes a string to a CreateWithdrawModel and shows the string it returns as a notice in a
 * NoticeView. onAddress always shows loading first. The inner callback closes it on every outcome,
 * routes a result string to showNotice, and sends API errors or failure messages to showError. A
 * bare success message does nothing beyond ending loading.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.api.OrderIdLoader;
import com.zendero.shop.api.impl.CreateWithdrawModel;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.AddressCallback;
import com.zendero.shop.view.NoticeView;

/**
 * 中转器，带字符串的数据
 */
public class StringDataPresenter2 implements AddressCallback {

    private Context context;
    private NoticeView view;
    /**
     * Driven only through load, with the single string received by onAddress.
     */
    private OrderIdLoader model;

    public StringDataPresenter2(Context context, NoticeView view) {
        this.context = context;
        this.view = view;
        this.model = new CreateWithdrawModel(new StringDataCallback());
    }

    @Override
    public void onAddress(String data) {
        view.showLoading(context.getString(R.string.network_loading));
        model.load(data);
    }

    private class StringDataCallback implements SelectCallback<String> {

        @Override
        public void onItemSelected(int requestCode, String result) {
            view.dismissLoading();
            view.showNotice(result);
        }

        @Override
        public void onResult(ApiError error) {
            view.dismissLoading();
            view.showError(error);
        }

        @Override
        public void onSuccess(String msg) {
            // The success message is dropped; only the result string from onItemSelected is shown
            // to the user.
            view.dismissLoading();
        }

        @Override
        public void onFailure(String msg) {
            view.dismissLoading();
            view.showError(msg);
        }
    }


}
