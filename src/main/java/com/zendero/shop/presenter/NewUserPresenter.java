/*
 * Hands a refresh token, scope and grant type to a TokenRefresher and passes the new login data,
 * or the error, to a NewUserView. No loading indicator is involved, so the inner callback only
 * forwards results.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.api.TokenRefresher;
import com.zendero.shop.bean.NewUserEntity;
import com.zendero.shop.callback.TripleValueCallback;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.view.NewUserView;

/**
 * 刷新登录令牌的中转器
 */
public class NewUserPresenter implements TripleValueCallback {

    private Context context;
    private NewUserView view;
    private TripleValueCallback model;

    public NewUserPresenter(Context context, NewUserView view) {
        this.context = context;
        this.view = view;
        // The refresher keeps this callback for every later refresh made through this presenter.
        this.model = new TokenRefresher(new NewUserCallback());
    }

    /**
     * The refresh runs in the background, so no loading is shown.
     */
    @Override
    public void onTripleValue(String refreshToken, String scope, String grantType) {
        // The three values reach the refresher unchanged and in the order received.
        model.onTripleValue(refreshToken, scope, grantType);
    }

    private class NewUserCallback implements SelectCallback<NewUserEntity> {

        @Override
        public void onItemSelected(int requestCode, NewUserEntity result) {
            // The refreshed user entity is handed to the view as is; nothing here stores the new
            // tokens.
            view.showNewUser(result);
        }

        @Override
        public void onResult(ApiError error) {
            view.showError(error);
        }

        @Override
        public void onSuccess(String msg) {
            // No loading is open, so a plain success message needs nothing here.
        }

        @Override
        public void onFailure(String msg) {
            // A failure text takes the same showError route as an ApiError, through the string
            // overload.
            view.showError(msg);
        }
    }

}
