/*
 * Loads one person's order detail. onChange stores the given OrderPersonDetailEntity, shows a
 * loading dialog only when it is non-null, and forwards it to OrderPersonDetailLoader. The inner
 * callback checks the same stored entity, so it dismisses the dialog under the same condition that
 * opened it for the latest call. For a null entity, business errors become a centered toast rather
 * than a view call. The person detail, message and exception paths reach the view in every case.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.common.util.CenterToast;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.api.impl.OrderPersonDetailLoader;
import com.zendero.shop.bean.OrderPersonDetailEntity;
import com.zendero.shop.bean.OrderPersonDetailReqEntity;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.ChangeCallback;
import com.zendero.shop.view.PersonDetailView;

public class OrderPersonDetailPresenter implements
        ChangeCallback<OrderPersonDetailEntity> {

    private PersonDetailView view;
    /**
     * Declared with the raw ChangeCallback type, so the entity is forwarded without a generic type
     * check.
     */
    private ChangeCallback model;
    private Context context;
    private OrderPersonDetailEntity orderPersonDetailEntity;

    public OrderPersonDetailPresenter(Context context, PersonDetailView view) {
        this.context = context;
        this.view = view;
        this.model = new OrderPersonDetailLoader(new OrderPersonDetailCallback());
    }

    @Override
    public void onChange(
            OrderPersonDetailEntity orderPersonDetailEntity) {
        this.orderPersonDetailEntity = orderPersonDetailEntity;
        if (orderPersonDetailEntity != null) {
            // A literal text is passed here instead of the common_loading_message resource the
            // other presenters use, so changing that resource leaves this dialog text unchanged.
            view.showLoadingDialog("正在加载中...");
        }
        // Null is forwarded too, so a null change still reaches the loader, just without a dialog.
        model.onChange(orderPersonDetailEntity);
    }

    private class OrderPersonDetailCallback implements
            SelectCallback<OrderPersonDetailReqEntity> {

        @Override
        public void onItemSelected(int sumCount, OrderPersonDetailReqEntity object) {
            if (orderPersonDetailEntity != null) {
                view.dismissLoadingDialog();
            }
            // Shown whatever the stored entity is; sumCount is not used.
            view.showPersonDetail(object);
        }

        @Override
        public void onResult(ApiError error) {
            if (orderPersonDetailEntity != null) {
                view.dismissLoadingDialog();
            }
            if (orderPersonDetailEntity != null) {
                // Example: onChange(null) followed by a business error shows error.getMessage() as
                // a centered toast, and showBusinessError is not called.
                view.showBusinessError(error);
            } else {
                CenterToast.makeCenterToast(context, error.getMessage(), false);
            }
        }

        @Override
        public void onSuccess(String message) {
            if (orderPersonDetailEntity != null) {
                view.dismissLoadingDialog();
            }
            view.showErrorMessage(message);
        }

        @Override
        public void onFailure(String exception) {
            if (orderPersonDetailEntity != null) {
                view.dismissLoadingDialog();
            }
            view.showException(exception);
        }

    }

}
