/*
 * Settles an order with a chosen pay type through an OrderSettlementSubmitter and reports on an
 * ErrorView. The network loading indicator is opened for each request and closed first on every
 * callback path. Success and failure deliberately use different view calls because of the screen's
 * reading of showError(String).
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.api.SettlementSubmitter;
import com.zendero.shop.api.impl.OrderSettlementSubmitter;
import com.zendero.shop.callback.IndexedTextCallback;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.view.ErrorView;

/**
 * 订单结算的中转器: onIndexedText(bill, orderId, payTypeId). A settled order reaches the view's
 * showError(String), which the settlement screen treats as success; failures go to showException.
 */
public class PaymentPresenter implements IndexedTextCallback {

    private Context context;
    private ErrorView view;
    private SettlementSubmitter model;

    public PaymentPresenter(Context context, ErrorView view) {
        this.context = context;
        this.view = view;
        this.model = new OrderSettlementSubmitter(new PaymentCallback());
    }

    @Override
    public void onIndexedText(int bill, String orderId, int payTypeId) {
        view.showLoading(context.getResources().getString(R.string.network_loading));
        // The bill, order id and pay type id reach the submitter unchanged and in the order
        // received.
        model.submitSettlement(bill, orderId, payTypeId);
    }

    private class PaymentCallback implements SelectCallback<String> {

        @Override
        public void onItemSelected(int requestCode, String result) {
            view.dismissLoading();
            // The server's result text is the success signal. Routing it anywhere but
            // showError(String) would lose the success handling the screen ties to that call.
            view.showError(result);
        }

        /**
         * Codes such as 704, 736, 737 and 904 reach the view here.
         */
        @Override
        public void onResult(ApiError error) {
            view.dismissLoading();
            view.showError(error);
        }

        @Override
        public void onSuccess(String msg) {
            // A plain success only closes the indicator and gives the screen no success signal.
            view.dismissLoading();
        }

        @Override
        public void onFailure(String msg) {
            view.dismissLoading();
            // A failure text goes to showException, never to showError(String), so it cannot be
            // taken for a settled order.
            view.showException(msg);
        }
    }

}
