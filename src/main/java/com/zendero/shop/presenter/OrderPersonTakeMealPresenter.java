/*
 * Confirms meal pickup for a personal order through a TakeMealStatusUpdater and reports back on a
 * PersonTakeMealView. Requests are bracketed by the loading dialog, not the plain loading
 * indicator. A server refusal is sent to showMessage rather than to an error view, so a refused
 * confirmation only informs the user and changes nothing else on screen.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.api.impl.TakeMealStatusUpdater;
import com.zendero.shop.bean.OrderPersonTakeMealEntity;
import com.zendero.shop.callback.PairCallback;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.view.PersonTakeMealView;

/**
 * 个人订单确认取餐的中转器: onPair(orderId, shopId). A refusal (an order not paid or not waiting)
 * is shown as the server's message and the screen stays as it was.
 */
public class OrderPersonTakeMealPresenter implements PairCallback {

    private Context context;
    private PersonTakeMealView view;
    private PairCallback model;

    public OrderPersonTakeMealPresenter(Context context, PersonTakeMealView view) {
        this.context = context;
        this.view = view;
        this.model = new TakeMealStatusUpdater(new PersonTakeMealCallback());
    }

    @Override
    public void onPair(String orderId, String shopId) {
        view.showLoadingDialog(context.getResources().getString(R.string.common_loading_message));
        // The order id and the shop id reach the updater unchanged and in this order.
        model.onPair(orderId, shopId);
    }

    private class PersonTakeMealCallback implements SelectCallback<OrderPersonTakeMealEntity> {

        @Override
        public void onItemSelected(int requestCode, OrderPersonTakeMealEntity result) {
            view.dismissLoadingDialog();
            // The reply entity has no fields, so showPersonTakeMeal learns only that the update
            // went through.
            view.showPersonTakeMeal(result);
        }

        @Override
        public void onResult(ApiError error) {
            view.dismissLoadingDialog();
            // Only the ApiError's message is passed on, so the view never sees the error code.
            view.showMessage(error.getMessage());
        }

        @Override
        public void onSuccess(String msg) {
            view.dismissLoadingDialog();
        }

        @Override
        public void onFailure(String msg) {
            view.dismissLoadingDialog();
            // A failed request goes to showException, kept apart from a server refusal, which goes
            // to showMessage.
            view.showException(msg);
        }
    }

}
