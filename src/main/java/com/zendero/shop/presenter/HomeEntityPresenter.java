/*
 * Loads home order data through an OrderListModel for a HomeOrderView. onToggle remembers whether
 * the request is a load-more and may show loading. It then starts the model with the icon field of
 * the cached user returned by ACT_Login.getUserDao. With no cached user nothing is requested, and
 * any loading shown in that call is closed. The inner callback passes the stored loadMore flag to
 * showHomeData together with the result.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.bean.HomeDataEntity;
import com.zendero.shop.db.entity.CacheEntity;
import com.zendero.shop.api.TokenLoader;
import com.zendero.shop.api.impl.OrderListModel;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.ToggleCallback;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.shop.view.HomeOrderView;

/**
 * 首页实体的中转器
 */
public class HomeEntityPresenter implements ToggleCallback {

    private Context context;
    private HomeOrderView view;
    private TokenLoader model;
    /**
     * Set on each onToggle call and read when the result arrives; overlapping calls share this
     * single flag.
     */
    private boolean loadMore;

    public HomeEntityPresenter(Context context, HomeOrderView view) {
        this.context = context;
        this.view = view;
        this.model = new OrderListModel(new HomeEntityCallback());
    }

    @Override
    public void onToggle(boolean showLoading, boolean loadMore) {
        this.loadMore = loadMore;
        if (showLoading) {
            view.showLoading(context.getResources().getString(R.string.network_loading));
        }
        // The cached user is looked up on every call, so the model receives whatever cache.icon
        // holds at that moment.
        CacheEntity cache = ACT_Login.getUserDao();
        if (cache != null) {
            model.load(cache.icon);
        } else if (showLoading) {
            view.dismissLoading();
        }
    }

    private class HomeEntityCallback implements SelectCallback<HomeDataEntity> {

        @Override
        public void onItemSelected(int requestCode, HomeDataEntity result) {
            view.dismissLoading();
            view.showHomeData(result, loadMore);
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
