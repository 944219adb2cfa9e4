/*
 * Loads one person's request data. onLoad stores the OrderPersonEntity, shows the loading dialog
 * from the common_loading_message resource when it is non-null, and forwards it to
 * OrderPersonListLoader. The answer comes back through the inner callback as a single
 * OrderPersonReqEntity. The callback checks the stored entity again to decide whether to dismiss
 * the dialog and where a business error goes. The person request, message and exception paths
 * always reach the view.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.common.util.CenterToast;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.api.impl.OrderPersonListLoader;
import com.zendero.shop.bean.OrderPersonEntity;
import com.zendero.shop.bean.OrderPersonReqEntity;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.LoadCallback;
import com.zendero.shop.view.PersonRequestView;

public class OrderPersonPresenter implements LoadCallback<OrderPersonEntity> {
    private PersonRequestView view;
    /**
     * Declared with the raw LoadCallback type, so the entity is forwarded through onLoad without a
     * generic type check.
     */
    private LoadCallback model;
    private Context context;
    private OrderPersonEntity orderPersonEntity;

    public OrderPersonPresenter(Context context, PersonRequestView view) {
        this.context = context;
        this.view = view;
        this.model = new OrderPersonListLoader(new OrderPersonCallback());
    }

    @Override
    public void onLoad(OrderPersonEntity entity) {
        // Kept in a field because the callback runs later; the value from the newest onLoad call
        // is the one every answer reads.
        this.orderPersonEntity = entity;
        if (orderPersonEntity != null) {
            view.showLoadingDialog(context.getResources().getString(
                    R.string.common_loading_message));
        }
        model.onLoad(entity);
    }

    private class OrderPersonCallback implements
            SelectCallback<OrderPersonReqEntity> {

        @Override
        public void onItemSelected(int sumCount, OrderPersonReqEntity object) {
            if (orderPersonEntity != null) {
                view.dismissLoadingDialog();
            }
            // Shown whatever the stored entity is; sumCount is not used.
            view.showPersonRequest(object);
        }

        @Override
        public void onResult(ApiError error) {
            if (orderPersonEntity != null) {
                view.dismissLoadingDialog();
            }
            // Example: onLoad(null) followed by a business error shows error.getMessage() as a
            // centered toast, and the view is left untouched.
            if (orderPersonEntity != null) {
                view.showBusinessError(error);
            } else {
                CenterToast.makeCenterToast(context, error.getMessage(), false);
            }
        }

        @Override
        public void onSuccess(String message) {
            if (orderPersonEntity != null) {
                view.dismissLoadingDialog();
            }
            view.showErrorMessage(message);
        }

        @Override
        public void onFailure(String exception) {
            if (orderPersonEntity != null) {
                view.dismissLoadingDialog();
            }
            view.showException(exception);
        }
    }

}
