/*
 * Loads the pay types offered for an order through a PayTypeLoader and gives the list to a
 * PayTypeView. The network loading indicator is opened for each request and closed first on each
 * of the four callback paths.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.api.UserIdLoader;
import com.zendero.shop.api.impl.PayTypeLoader;
import com.zendero.shop.bean.PayTypeEntity;
import com.zendero.shop.callback.MessageCallback;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.view.PayTypeView;

import java.util.List;

/**
 * 支付方式的中转器; the value passed to onMessage is the order id. Failures go to showException,
 * because the settlement screen uses showError(String) as its success path.
 */
public class PayTypePresenter implements MessageCallback {

    private Context context;
    private PayTypeView view;
    private UserIdLoader model;

    public PayTypePresenter(Context context, PayTypeView view) {
        this.context = context;
        this.view = view;
        this.model = new PayTypeLoader(new PayTypeCallback());
    }

    @Override
    public void onMessage(String orderId) {
        view.showLoading(context.getResources().getString(R.string.network_loading));
        // The order id is the only key the loader gets for choosing the types.
        model.load(orderId);
    }

    private class PayTypeCallback implements SelectCallback<List<PayTypeEntity>> {

        @Override
        public void onItemSelected(int requestCode, List<PayTypeEntity> result) {
            view.dismissLoading();
            // The list reaches the view as the loader built it. PayTypeEntity equality and hash
            // use only the id, so the view can match a chosen type against this list by id alone.
            view.showPayTypes(result);
        }

        @Override
        public void onResult(ApiError error) {
            view.dismissLoading();
            // An ApiError still goes to showError(ApiError); only the String overload carries the
            // success meaning on the settlement screen.
            view.showError(error);
        }

        @Override
        public void onSuccess(String msg) {
            view.dismissLoading();
        }

        @Override
        public void onFailure(String msg) {
            view.dismissLoading();
            // A failure text must stay on showException; sending it to showError(String) would
            // make the screen read it as a success.
            view.showException(msg);
        }
    }

}
