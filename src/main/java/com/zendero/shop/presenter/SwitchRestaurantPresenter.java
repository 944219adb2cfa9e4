/*
 * Loads the shop list for a SwitchRestaurantView and shows it, with an optional loading dialog.
 * onBoolean records whether to show the dialog, opens it if asked, and starts a ShopListRequester
 * built with the inner callback. Each of the callback's four answers first calls dismissLoading,
 * which closes the dialog only if the latest request opened it. The callback then passes the list
 * or the error on to the view; onSuccess only closes the dialog.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.api.ShopListLoader;
import com.zendero.shop.api.impl.ShopListRequester;
import com.zendero.shop.bean.NewSwitchRestautantEntity;
import com.zendero.shop.callback.BooleanCallback;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.view.SwitchRestaurantView;

import java.util.List;

/**
 * 店铺列表的中转器
 */
public class SwitchRestaurantPresenter implements BooleanCallback {

    private Context context;
    private SwitchRestaurantView view;
    private ShopListLoader model;
    private boolean showLoading;

    public SwitchRestaurantPresenter(Context context, SwitchRestaurantView view) {
        this.context = context;
        this.view = view;
        this.model = new ShopListRequester(new SwitchRestaurantCallback());
    }

    /**
     * The flag opens the loading dialog; the request itself takes no arguments.
     */
    @Override
    public void onBoolean(boolean showLoading) {
        // The flag is kept in a field because the callbacks arrive later and must know whether
        // this request opened a dialog; a later call overwrites it.
        this.showLoading = showLoading;
        if (showLoading) {
            view.showLoadingDialog(context.getResources().getString(R.string.common_loading_message));
        }
        model.loadShopList(null, null);
    }

    private void dismissLoading() {
        if (showLoading) {
            view.dismissLoadingDialog();
        }
    }

    private class SwitchRestaurantCallback implements SelectCallback<List<NewSwitchRestautantEntity>> {

        @Override
        public void onItemSelected(int requestCode, List<NewSwitchRestautantEntity> result) {
            dismissLoading();
            view.showSwitchRestaurants(result);
        }

        @Override
        public void onResult(ApiError error) {
            dismissLoading();
            view.showError(error);
        }

        @Override
        public void onSuccess(String msg) {
            dismissLoading();
        }

        @Override
        public void onFailure(String msg) {
            dismissLoading();
            view.showError(msg);
        }
    }

}
