/*
 * Requests income-summary data for the home screen by passing a shop id and a shop window id to an
 * IncomeSummaryModel, and always shows the loading dialog first. The inner HomeDataCallback closes
 * the dialog on every outcome, passes a HomeDataBean to showHomeData, and sends API errors or
 * failure messages to showError. A bare success message only closes the dialog.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.bean.HomeDataBean;
import com.zendero.shop.api.impl.IncomeSummaryModel;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.TextPairCallback;
import com.zendero.shop.view.HomeDataView;

/**
 * 首页的数据中转器
 */
public class HomeDataPresenter implements TextPairCallback {

    private Context context;
    private HomeDataView view;
    /**
     * Typed as the same TextPairCallback interface the presenter implements, so the request goes
     * out through the model's onTextPair with the arguments in the same order.
     */
    private TextPairCallback model;

    public HomeDataPresenter(Context context, HomeDataView view) {
        this.context = context;
        this.view = view;
        this.model = new IncomeSummaryModel(new HomeDataCallback());
    }

    @Override
    public void onTextPair(String shopId, String shopWindowId) {
        view.showLoading(context.getResources().getString(R.string.network_loading));
        model.onTextPair(shopId, shopWindowId);
    }

    private class HomeDataCallback implements SelectCallback<HomeDataBean> {

        @Override
        public void onItemSelected(int requestCode, HomeDataBean result) {
            view.dismissLoading();
            view.showHomeData(result);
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
