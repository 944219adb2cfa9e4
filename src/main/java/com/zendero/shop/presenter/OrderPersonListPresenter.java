/*
 * Loads the organize requests for a person. onProgress stores the OrderPersonEntity, shows the
 * loading dialog from the common_loading_message resource when it is non-null, and forwards it to
 * DeptOrderListLoader. The callback uses the same stored entity to decide whether to dismiss the
 * dialog. It also decides whether a business error goes to the view or to a centered toast. The
 * list, message and exception paths always reach the view.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.common.util.CenterToast;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.api.impl.DeptOrderListLoader;
import com.zendero.shop.bean.OrderOrganizeReqEntity;
import com.zendero.shop.bean.OrderPersonEntity;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.ProgressCallback;
import com.zendero.shop.view.OrganizeRequestView;

import java.util.List;

public class OrderPersonListPresenter implements ProgressCallback<OrderPersonEntity> {
    private OrganizeRequestView view;
    /**
     * Declared with the raw ProgressCallback type; the presenter calls onProgress on the loader,
     * the same method it implements itself.
     */
    private ProgressCallback model;
    private Context context;
    private OrderPersonEntity orderPersonEntity;

    public OrderPersonListPresenter(Context context, OrganizeRequestView view) {
        this.context = context;
        this.view = view;
        this.model = new DeptOrderListLoader(new OrderPersonListCallback());
    }

    @Override
    public void onProgress(OrderPersonEntity entity) {
        // The callback reads this field when the answer arrives, so a later call made before that
        // answer overwrites the value it sees.
        this.orderPersonEntity = entity;
        if (orderPersonEntity != null) {
            view.showLoadingDialog(context.getResources().getString(
                    R.string.common_loading_message));
        }
        model.onProgress(entity);
    }

    private class OrderPersonListCallback implements SelectCallback<List<OrderOrganizeReqEntity>> {
        @Override
        public void onItemSelected(int sumCount, List<OrderOrganizeReqEntity> object) {
            if (orderPersonEntity != null) {
                view.dismissLoadingDialog();
            }
            // The list is shown whether or not the stored entity is null, and sumCount is not
            // used.
            view.showOrganizeRequests(object);
        }

        @Override
        public void onResult(ApiError error) {
            if (orderPersonEntity != null) {
                view.dismissLoadingDialog();
            }
            // Example: onProgress(null) followed by a business error shows error.getMessage() as a
            // centered toast, and the view's showBusinessError is not called.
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
