/*
 * Exchanges a refresh token for a new user entity. onTripleValue posts the refresh token, scope
 * and grant type as a form to auth/oauth/token. It reports the outcome to the SelectCallback given
 * at construction: errors through onResult, failure messages through onFailure, and the parsed
 * NewUserEntity through onItemSelected at index 1.
 */
package com.zendero.shop.api;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.bean.NewUserEntity;
import com.zendero.shop.callback.TripleValueCallback;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class TokenRefresher implements TripleValueCallback {
    private SelectCallback callback;

    public TokenRefresher(SelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTripleValue(String refreshToken, String scope, String grantType) {
        // No access token is added, so only these three fields are posted.
        HashMap<String, String> params = new HashMap<>();
        params.put("refresh_token", refreshToken);
        params.put("scope", scope);
        params.put("grant_type", grantType);

        HttpClient.getInstance().postForm("auth/oauth/token", params, new BaseCallback<NewUserEntity>() {
            @Override
            public void onError(ApiError error) {
                callback.onResult(error);
            }

            @Override
            public void onSuccess(NewUserEntity newUserEntity) {
                callback.onItemSelected(1, newUserEntity);
            }

            @Override
            public void onFailure(String msg) {
                new ApiError().setMessage(msg);
                callback.onFailure(msg);
            }
        });
    }
}
