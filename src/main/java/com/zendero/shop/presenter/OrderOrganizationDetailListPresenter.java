/*
 * Requests an organization's order detail list by forwarding each selected
 * OrderOrganizationDetailEntity to DeptOrderDetailLoader. The loader answers through the inner
 * callback with a list of request entities. The last entity passed in is kept in a field and
 * decides how results are shown. When it is non-null the loading dialog is dismissed and business
 * errors go to the view. When it is null nothing is dismissed and business errors appear as a
 * centered toast. The presenter itself never opens a dialog.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.common.util.CenterToast;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.api.impl.DeptOrderDetailLoader;
import com.zendero.shop.bean.OrderOrganizationDetailEntity;
import com.zendero.shop.bean.OrderOrganizationDetailReqEntity;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.SelectionCallback;
import com.zendero.shop.view.OrganizationDetailView;

import java.util.List;

public class OrderOrganizationDetailListPresenter implements
        SelectionCallback<OrderOrganizationDetailEntity> {
    private OrganizationDetailView view;
    /**
     * Declared with the raw SelectionCallback type, so onSelection accepts the entity without a
     * generic type check.
     */
    private SelectionCallback model;
    private Context context;
    private OrderOrganizationDetailEntity entity;

    public OrderOrganizationDetailListPresenter(Context context,
                                                OrganizationDetailView view) {
        this.context = context;
        this.view = view;
        this.model = new DeptOrderDetailLoader(
                new OrderOrganizationDetailListCallback());
    }

    @Override
    public void onSelection(
            OrderOrganizationDetailEntity entity) {
        // Stored before forwarding so that the callback can tell a null selection from a real one.
        // A newer call replaces it even while an older answer is still pending.
        this.entity = entity;
        model.onSelection(entity);
    }

    private class OrderOrganizationDetailListCallback
            implements
            SelectCallback<List<OrderOrganizationDetailReqEntity>> {

        @Override
        public void onItemSelected(int sumCount,
                              List<OrderOrganizationDetailReqEntity> object) {
            if (entity != null) {
                view.dismissLoadingDialog();
            }
            // The list reaches the view whether or not the stored entity is null, and sumCount is
            // not used.
            view.showOrganizationDetails(object);
        }

        @Override
        public void onResult(ApiError error) {
            if (entity != null) {
                view.dismissLoadingDialog();
            }
            // Example: onSelection(null) followed by a business error shows error.getMessage() as
            // a centered toast, and showBusinessError is not called.
            if (entity != null) {
                view.showBusinessError(error);
            } else {
                CenterToast.makeCenterToast(context, error.getMessage(), false);
            }
        }

        @Override
        public void onSuccess(String message) {
            if (entity != null) {
                view.dismissLoadingDialog();
            }
            view.showErrorMessage(message);
        }

        @Override
        public void onFailure(String exception) {
            if (entity != null) {
                view.dismissLoadingDialog();
            }
            view.showException(exception);
        }

    }
}
