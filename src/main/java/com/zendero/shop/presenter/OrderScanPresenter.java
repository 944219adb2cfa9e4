/*
 * onNotice opens a loading dialog with a fixed text and asks a ScanCodeOrderLoader for the order
 * behind the scanned code. The inner callback closes the dialog on each path, then shows either
 * the found order or a text through showError. The presenter keeps no Context, so its loading text
 * is a literal rather than a string resource.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.api.impl.ScanCodeOrderLoader;
import com.zendero.shop.bean.OrderScanReqEntity;
import com.zendero.shop.callback.NoticeCallback;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.view.OrderScanView;

/**
 * Looks up the order behind a scanned meal code (A19) and hands it to the view; every failure
 * reaches the view as a message.
 */
public class OrderScanPresenter implements NoticeCallback {
    private OrderScanView view;
    private NoticeCallback model;

    public OrderScanPresenter(Context context, OrderScanView view) {
        this.view = view;
        this.model = new ScanCodeOrderLoader(new OrderScanCallback());
    }

    @Override
    public void onNotice(String mealCode) {
        // No resource lookup happens here, so this literal is the only place to change the loading
        // text.
        view.showLoadingDialog("\u6b63\u5728\u52a0\u8f7d\u4e2d...");
        // The scanned code is passed on as read; this presenter does no trimming or empty check.
        model.onNotice(mealCode);
    }

    private class OrderScanCallback implements SelectCallback<OrderScanReqEntity> {
        @Override
        public void onItemSelected(int position, OrderScanReqEntity orderScanReq) {
            view.dismissLoadingDialog();
            view.showOrderScan(orderScanReq);
        }

        @Override
        public void onResult(ApiError error) {
            view.dismissLoadingDialog();
            // Only the ApiError's message is passed, so the view gets no error code.
            view.showError(error.getMessage());
        }

        @Override
        public void onSuccess(String message) {
            view.dismissLoadingDialog();
            // Even a plain success text goes to showError, so the view treats it like any outcome
            // without an order.
            view.showError(message);
        }

        @Override
        public void onFailure(String message) {
            view.dismissLoadingDialog();
            view.showError(message);
        }
    }
}
