/*
 * Loads the dish sales ranking for a date range and shows it in a ValueView. onAction always opens
 * the loading indicator with the network_loading text, then passes both dates unchanged to a
 * DishRankingModel built with the inner callback. Every callback closes the indicator first, then
 * shows the WeekFoodBean or the error; a plain success message only closes it.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.api.impl.DishRankingModel;
import com.zendero.shop.bean.WeekFoodBean;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.presenter.impl.DateRangePresenter;
import com.zendero.shop.view.ValueView;

/**
 * 菜品销售排行的中转器: onAction(startDate, endDate).
 */
public class WeekFoodPresenter implements DateRangePresenter {

    private Context context;
    private ValueView<WeekFoodBean> view;
    private PresenterContract model;

    public WeekFoodPresenter(Context context, ValueView<WeekFoodBean> view) {
        this.context = context;
        this.view = view;
        this.model = new DishRankingModel(new WeekFoodCallback());
    }

    @Override
    public void onAction(String startDate, String endDate) {
        // Loading opens before the request, so an answer that comes back at once, and whose
        // callback dismisses it, cannot arrive before the indicator is shown.
        view.showLoading(context.getResources().getString(R.string.network_loading));
        model.onAction(startDate, endDate);
    }

    private class WeekFoodCallback implements SelectCallback<WeekFoodBean> {

        @Override
        public void onItemSelected(int requestCode, WeekFoodBean result) {
            view.dismissLoading();
            view.showValue(result);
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
