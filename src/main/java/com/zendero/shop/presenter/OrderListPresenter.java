/*
 * Loads the current order list through a TodayOrderModel for a HomeOrderView. onBooleanPair stores
 * the load-more flag, may show loading, and starts the model with the icon field of the cached
 * user from ACT_Login.getUserDao. Without a cached user no request is made, and a dialog opened in
 * that call is closed again. The inner callback hands the List of OrderEntity to showOrders
 * together with the stored loadMore flag.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.bean.OrderEntity;
import com.zendero.shop.db.entity.CacheEntity;
import com.zendero.shop.api.CallOutLoader;
import com.zendero.shop.api.impl.TodayOrderModel;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.BooleanPairCallback;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.shop.view.HomeOrderView;

import java.util.List;

public class OrderListPresenter implements BooleanPairCallback {

    private Context context;
    private HomeOrderView view;
    private CallOutLoader model;
    /**
     * Shared between the request and its callback; a later call overwrites it before an earlier
     * result arrives.
     */
    private boolean loadMore;

    public OrderListPresenter(Context context, HomeOrderView view) {
        this.context = context;
        this.view = view;
        this.model = new TodayOrderModel(new OrderListCallback());
    }

    @Override
    public void onBooleanPair(boolean showLoading, boolean loadMore) {
        this.loadMore = loadMore;
        if (showLoading) {
            view.showLoading(context.getResources().getString(R.string.network_loading));
        }
        CacheEntity cache = ACT_Login.getUserDao();
        if (cache != null) {
            model.load(cache.icon);
        } else if (showLoading) {
            view.dismissLoading();
        }
    }

    private class OrderListCallback implements SelectCallback<List<OrderEntity>> {

        @Override
        public void onItemSelected(int requestCode, List<OrderEntity> result) {
            view.dismissLoading();
            view.showOrders(result, loadMore);
        }

        @Override
        public void onResult(ApiError error) {
            view.dismissLoading();
            view.showError(error);
        }

        @Override
        public void onSuccess(String msg) {
            view.dismissLoading();
        }

        @Override
        public void onFailure(String msg) {
            view.dismissLoading();
            view.showError(msg);
        }
    }

}
