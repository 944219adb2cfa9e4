/*
 * Loads withdrawal details for one string key through a WithdrawDetailModel and shows them in a
 * WithdrawDetailView. onRefresh always shows loading and then calls the model's load. The inner
 * callback closes loading on every outcome and passes a WithdrawDetailEntity to
 * showWithdrawDetail. Success messages go to showMessage, and API errors or failure messages go to
 * showError.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.bean.WithdrawDetailEntity;
import com.zendero.shop.api.StringLoader;
import com.zendero.shop.api.impl.WithdrawDetailModel;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.RefreshCallback;
import com.zendero.shop.view.WithdrawDetailView;

/**
 * 提现明细中转器
 */
public class WithdrawDetailPresenter implements RefreshCallback {

    private Context context;
    private WithdrawDetailView view;
    /**
     * Driven only through load, with the string received by onRefresh.
     */
    private StringLoader model;

    public WithdrawDetailPresenter(Context context, WithdrawDetailView view) {
        this.context = context;
        this.view = view;
        this.model = new WithdrawDetailModel(new WithdrawDetailCallback());
    }

    @Override
    public void onRefresh(String data) {
        view.showLoading(context.getResources().getString(R.string.common_loading_message));
        model.load(data);
    }

    private class WithdrawDetailCallback implements SelectCallback<WithdrawDetailEntity> {

        @Override
        public void onItemSelected(int requestCode, WithdrawDetailEntity result) {
            view.dismissLoading();
            view.showWithdrawDetail(result);
        }

        @Override
        public void onResult(ApiError error) {
            view.dismissLoading();
            view.showError(error);
        }

        @Override
        public void onSuccess(String msg) {
            view.dismissLoading();
            view.showMessage(msg);
        }

        @Override
        public void onFailure(String msg) {
            view.dismissLoading();
            view.showError(msg);
        }
    }

}
