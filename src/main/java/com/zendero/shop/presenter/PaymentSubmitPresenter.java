/*
 * Submits an amount for an order through an AdvancePaymentRequester and reports on a MessageView.
 * The network loading indicator is opened for each request and closed first on each callback path.
 * A success text goes to showMessage, while both kinds of error go to showError.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.api.AdvancePaymentSubmitter;
import com.zendero.shop.api.impl.AdvancePaymentRequester;
import com.zendero.shop.callback.PaymentCallback;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.view.MessageView;

/**
 * 订单金额提交的中转器: onPayment(shopId, money, orderId, remark). With a shop id the amount is
 * changed on the shop account, otherwise it is sent as an advance payment.
 */
public class PaymentSubmitPresenter implements PaymentCallback {

    private Context context;
    private MessageView view;
    private AdvancePaymentSubmitter model;

    public PaymentSubmitPresenter(Context context, MessageView view) {
        this.context = context;
        this.view = view;
        this.model = new AdvancePaymentRequester(new PaymentSubmitCallback());
    }

    @Override
    public void onPayment(String shopId, String money, String orderId, String remark) {
        view.showLoading(context.getResources().getString(R.string.network_loading));
        // The four values pass through unchanged, and this presenter has no branch on shopId. It
        // makes the same call whether or not a shop id is set.
        model.submitPayment(shopId, money, orderId, remark);
    }

    private class PaymentSubmitCallback implements SelectCallback<String> {

        @Override
        public void onItemSelected(int requestCode, String result) {
            view.dismissLoading();
            // The server's success text is shown as a message, not as an error.
            view.showMessage(result);
        }

        /**
         * Codes such as 704 reach the view here.
         */
        @Override
        public void onResult(ApiError error) {
            view.dismissLoading();
            view.showError(error);
        }

        @Override
        public void onSuccess(String msg) {
            // A plain success only closes the indicator; no message is shown.
            view.dismissLoading();
        }

        @Override
        public void onFailure(String msg) {
            view.dismissLoading();
            // A failure text shares showError with ApiError, through the String overload.
            view.showError(msg);
        }
    }

}
