/*
 * Sends an order status change to an OrderStatusRequester and reports the outcome on a ToastView.
 * Each request opens the network loading indicator before the call, and each of the four callback
 * paths closes it before showing anything. Any reply that reaches a callback therefore leaves no
 * indicator open.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.api.OrderStatusUpdater;
import com.zendero.shop.api.impl.OrderStatusRequester;
import com.zendero.shop.bean.ModifyOrderStatusEntity;
import com.zendero.shop.callback.OrderStatusCallback;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.view.ToastView;

/**
 * 修改订单状态的中转器
 */
public class ModifyOrderStatusPresenter implements OrderStatusCallback {

    private Context context;
    private ToastView view;
    private OrderStatusUpdater model;

    public ModifyOrderStatusPresenter(Context context, ToastView view) {
        this.context = context;
        this.view = view;
        this.model = new OrderStatusRequester(new OrderStatusResultCallback());
    }

    @Override
    public void onOrderStatusModified(ModifyOrderStatusEntity entity) {
        // The indicator is opened before updateStatus, so even a reply that comes back at once
        // finds something to dismiss.
        view.showLoading(context.getResources().getString(R.string.network_loading));
        model.updateStatus(entity);
    }

    private class OrderStatusResultCallback implements SelectCallback<String> {

        @Override
        public void onItemSelected(int requestCode, String result) {
            view.dismissLoading();
            // The server's text for a successful change is shown as a toast as it comes.
            view.showToast(result);
        }

        /**
         * Codes such as 620-628 reach the view here; the screen decides how to show them.
         */
        @Override
        public void onResult(ApiError error) {
            view.dismissLoading();
            view.showError(error);
        }

        @Override
        public void onSuccess(String msg) {
            // A plain success only closes the indicator; only onItemSelected shows a toast.
            view.dismissLoading();
        }

        @Override
        public void onFailure(String msg) {
            view.dismissLoading();
            view.showError(msg);
        }
    }

}
