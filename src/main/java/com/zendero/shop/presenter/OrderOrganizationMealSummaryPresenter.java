/*
 * Fetches meal summaries for an organization order. Each OrderOrganizationDetailEntity given to
 * onResult is forwarded to DeptOrderShopWindowLoader, whose answers arrive on the inner
 * MealSummaryCallback. The presenter and its callback share the last entity through a field. When
 * it is non-null the callback closes the loading dialog and shows business errors in the view.
 * When it is null nothing is dismissed and business errors become a centered toast. The outer
 * onResult takes an entity and the inner one an ApiError, so they are separate methods despite the
 * shared name.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.common.util.CenterToast;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.api.impl.DeptOrderShopWindowLoader;
import com.zendero.shop.bean.OrderOrganizationDetailEntity;
import com.zendero.shop.bean.OrderOrganizationMealSummaryReqEntity;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.ResultCallback;
import com.zendero.shop.view.OrganizationMealView;

import java.util.List;

public class OrderOrganizationMealSummaryPresenter implements
        ResultCallback<OrderOrganizationDetailEntity> {

    private OrganizationMealView view;
    /**
     * Declared with the raw ResultCallback type, so the entity is forwarded without a generic type
     * check.
     */
    private ResultCallback model;
    private Context context;
    private OrderOrganizationDetailEntity orderOrganizationDetailEntity;

    public OrderOrganizationMealSummaryPresenter(Context context,
                                                 OrganizationMealView view) {
        this.context = context;
        this.view = view;
        this.model = new DeptOrderShopWindowLoader(new MealSummaryCallback());
    }

    @Override
    public void onResult(
            OrderOrganizationDetailEntity orderOrganizationDetailEntity) {
        // Set before the request goes out, so the callback reads this value unless a newer call
        // replaces it first.
        this.orderOrganizationDetailEntity = orderOrganizationDetailEntity;
        model.onResult(orderOrganizationDetailEntity);
    }

    private class MealSummaryCallback
            implements
            SelectCallback<List<OrderOrganizationMealSummaryReqEntity>> {

        @Override
        public void onItemSelected(int type,
                              List<OrderOrganizationMealSummaryReqEntity> entities) {
            if (orderOrganizationDetailEntity != null) {
                view.dismissLoadingDialog();
            }
            // The summaries reach the view on every success, whether the request entity was null
            // or not, and the type argument is not used.
            view.showOrganizationMealSummaries(entities);
        }

        @Override
        public void onResult(ApiError error) {
            if (orderOrganizationDetailEntity != null) {
                view.dismissLoadingDialog();
            }
            // With a null request entity the view gets nothing, and the error message appears as a
            // centered toast instead.
            if (orderOrganizationDetailEntity != null) {
                view.showBusinessError(error);
            } else {
                CenterToast.makeCenterToast(context, error.getMessage(), false);
            }
        }

        @Override
        public void onSuccess(String errorMessage) {
            if (orderOrganizationDetailEntity != null) {
                view.dismissLoadingDialog();
            }
            view.showErrorMessage(errorMessage);
        }

        @Override
        public void onFailure(String exception) {
            if (orderOrganizationDetailEntity != null) {
                view.dismissLoadingDialog();
            }
            view.showException(exception);
        }
    }

}
