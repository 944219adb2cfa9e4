/*
 * Relays account-check requests from a screen to an AccountCheckModel and sends the outcome back
 * to a CheckAccountView. onAccountCheck records the request's swipe-refresh flag, may show a
 * loading dialog, and passes the request entity to the model. The inner AccountCheckListener,
 * handed to the model at construction, closes loading on every outcome and forwards either the
 * CheckAccountEntity or the error to the view.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.bean.AccountCheckReqEntity;
import com.zendero.shop.bean.CheckAccountEntity;
import com.zendero.shop.api.AccountCheckRequester;
import com.zendero.shop.api.impl.AccountCheckModel;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.AccountCheckCallback;
import com.zendero.shop.view.CheckAccountView;

/**
 * 对账中转器
 */
public class AccountCheckPresenter implements AccountCheckCallback {

    private Context context;
    private CheckAccountView view;
    private AccountCheckRequester model;
    /**
     * Written by each onAccountCheck call and read when a result arrives, so a second request made
     * before the first returns replaces the flag shown with the first result.
     */
    private boolean showRefresh;

    public AccountCheckPresenter(Context context, CheckAccountView view) {
        this.context = context;
        this.view = view;
        this.model = new AccountCheckModel(new AccountCheckListener());
    }

    @Override
    public void onAccountCheck(AccountCheckReqEntity data) {
        showRefresh = data.isSwipeRefresh;
        // Only isRefresh opens the dialog, and isSwipeRefresh is kept separately, so a swipe
        // refresh with isRefresh false shows no dialog, yet the callbacks still call
        // dismissLoading.
        if (data.isRefresh) {
            view.showLoading(context.getString(R.string.network_loading));
        }

        model.checkAccount(data);
    }

    class AccountCheckListener implements SelectCallback<CheckAccountEntity> {

        @Override
        public void onItemSelected(int requestCode, CheckAccountEntity result) {
            view.dismissLoading();
            view.showCheckAccount(result, showRefresh);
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
