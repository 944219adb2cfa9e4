/*
 * Loads a page of withdrawal data through a WithdrawListModel for a WithdrawDataView.
 * onFlaggedSubmit records the refresh flag, may show loading, and submits the shop id, token, page
 * number and page size, all as strings. The inner callback dismisses loading on every outcome and
 * passes the result with the stored refresh flag to showWithdrawData. Errors and failure messages
 * go to showError.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.bean.WithdrawDataEntity;
import com.zendero.shop.api.PaymentSubmitter;
import com.zendero.shop.api.impl.WithdrawListModel;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.FlaggedSubmitCallback;
import com.zendero.shop.view.WithdrawDataView;

/**
 * 提现数据中转器
 */
public class WithdrawDataPresenter implements FlaggedSubmitCallback {

    private Context context;
    private WithdrawDataView view;
    private PaymentSubmitter model;
    /**
     * Copied from the latest onFlaggedSubmit call and read when data arrives, so paging calls that
     * overlap share one value.
     */
    private boolean refresh;

    public WithdrawDataPresenter(Context context, WithdrawDataView view) {
        this.context = context;
        this.view = view;
        this.model = new WithdrawListModel(new WithdrawDataCallback());
    }

    @Override
    public void onFlaggedSubmit(String shopId, String token, String pageNum, String pageSize, boolean showLoading, boolean refresh) {
        this.refresh = refresh;
        if (showLoading) {
            view.showLoading(context.getResources().getString(R.string.common_loading_message));
        }

        // Only the four request values reach the model; the showLoading and refresh flags stay in
        // the presenter.
        model.submitPayment(shopId, token, pageNum, pageSize);
    }

    private class WithdrawDataCallback implements SelectCallback<WithdrawDataEntity> {

        @Override
        public void onItemSelected(int requestCode, WithdrawDataEntity result) {
            view.dismissLoading();
            // The view gets the refresh flag from the request that is current when the result
            // arrives.
            view.showWithdrawData(result, refresh);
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
            new ApiError().setMessage(msg);
            view.showError(msg);
        }
    }

}
