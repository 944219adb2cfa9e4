package com.zendero.shop.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.api.impl.OrderMealStatusUpdater;
import com.zendero.shop.bean.OrderTakeMealEntity;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.view.ShopErrorView;

/**
 * 团单确认取餐的中转器. The view's dismissLoading means the whole order was taken and its
 * showError(String) that one window was taken, so loading here uses the dialog calls and a
 * refusal or a failed request is only shown as its message.
 */
public class OrderTakeMealPresenter {

    private Context context;
    private ShopErrorView view;
    private OrderMealStatusUpdater model;
    /**
     * The last submitted request; its window id tells a whole-order take from a one-window take.
     */
    private OrderTakeMealEntity takeMealEntity;

    public OrderTakeMealPresenter(Context context, ShopErrorView view) {
        this.context = context;
        this.view = view;
        this.model = new OrderMealStatusUpdater(new TakeMealCallback());
    }

    public void submitOrder(OrderTakeMealEntity entity) {
        this.takeMealEntity = entity;
        view.showLoadingDialog(context.getResources().getString(R.string.common_loading_message));
        model.updateMealStatus(entity);
    }

    private class TakeMealCallback implements SelectCallback<String> {

        @Override
        public void onItemSelected(int requestCode, String result) {
            view.dismissLoadingDialog();
            if (takeMealEntity == null || TextUtils.isEmpty(takeMealEntity.getShowWindowId())) {
                view.dismissLoading();
            } else {
                view.showError(result);
            }
        }

        @Override
        public void onResult(ApiError error) {
            view.dismissLoadingDialog();
            view.showMessage(error.getMessage());
        }

        @Override
        public void onSuccess(String msg) {
            view.dismissLoadingDialog();
        }

        @Override
        public void onFailure(String msg) {
            view.dismissLoadingDialog();
            view.showMessage(msg);
        }
    }

}
