/*
 * Fetches the private call-out number for an order through a CallOutPhoneLoader and passes it to a
 * PrivatePhoneView. Every request opens the network loading indicator, and each callback path
 * closes it before showing a result or an error.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.api.impl.CallOutPhoneLoader;
import com.zendero.shop.bean.PrivatePhoneEntity;
import com.zendero.shop.callback.ToastCallback;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.view.PrivatePhoneView;

/**
 * 隐私号码的中转器; the value passed to onToast is the order id.
 */
public class PrivatePhonePresenter implements ToastCallback {

    private Context context;
    private PrivatePhoneView view;
    private ToastCallback model;

    public PrivatePhonePresenter(Context context, PrivatePhoneView view) {
        this.context = context;
        this.view = view;
        this.model = new CallOutPhoneLoader(new PrivatePhoneCallback());
    }

    @Override
    public void onToast(String orderId) {
        view.showLoading(context.getResources().getString(R.string.network_loading));
        // The order id is passed on unchanged and is the loader's only input.
        model.onToast(orderId);
    }

    private class PrivatePhoneCallback implements SelectCallback<PrivatePhoneEntity> {

        @Override
        public void onItemSelected(int requestCode, PrivatePhoneEntity result) {
            view.dismissLoading();
            // The number entity goes to the view as received; dialing it is left to the view.
            view.showPrivatePhone(result);
        }

        @Override
        public void onResult(ApiError error) {
            view.dismissLoading();
            view.showError(error);
        }

        @Override
        public void onSuccess(String msg) {
            // A plain success only closes the indicator, with no number to show.
            view.dismissLoading();
        }

        @Override
        public void onFailure(String msg) {
            view.dismissLoading();
            // A failure text and an ApiError both reach showError, through its two overloads.
            view.showError(msg);
        }
    }

}
