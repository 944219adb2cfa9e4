/*
 * Creates an order for a scanned customer through an OrderCreateRequester and shows the created
 * OrderEntity on an OrderView. The network loading indicator brackets every request: onSubmit
 * opens it, and each callback path closes it before anything else.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.api.OrderCreator;
import com.zendero.shop.api.impl.OrderCreateRequester;
import com.zendero.shop.bean.OrderEntity;
import com.zendero.shop.callback.SubmitCallback;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.view.OrderView;

/**
 * 扫码下单的中转器: onSubmit(orderMoney, orderStatus, userToken, payRemark) creates a bill order
 * for a scanned customer.
 */
public class OrderPaymentPresenter implements SubmitCallback {

    private Context context;
    private OrderView view;
    private OrderCreator model;

    public OrderPaymentPresenter(Context context, OrderView view) {
        this.context = context;
        this.view = view;
        this.model = new OrderCreateRequester(new OrderPaymentCallback());
    }

    @Override
    public void onSubmit(String orderMoney, String orderStatus, String userToken, String payRemark) {
        view.showLoading(context.getResources().getString(R.string.network_loading));
        // The remark goes third and the token fourth here, the reverse of onSubmit's own parameter
        // order; keep both in step when changing either signature.
        model.createOrder(orderMoney, orderStatus, payRemark, userToken);
    }

    private class OrderPaymentCallback implements SelectCallback<OrderEntity> {

        @Override
        public void onItemSelected(int requestCode, OrderEntity result) {
            view.dismissLoading();
            // The created order entity goes to the view unchanged.
            view.showOrder(result);
        }

        @Override
        public void onResult(ApiError error) {
            view.dismissLoading();
            view.showError(error);
        }

        @Override
        public void onSuccess(String msg) {
            // A plain success only closes the indicator, with no order to show.
            view.dismissLoading();
        }

        @Override
        public void onFailure(String msg) {
            view.dismissLoading();
            // A failure text goes to showError, the same view call that takes ApiError.
            view.showError(msg);
        }
    }

}
