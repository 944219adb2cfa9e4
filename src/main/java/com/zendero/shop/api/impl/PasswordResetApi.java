/*
 * Resets a password in two steps, each reporting to its own SelectCallback. load requests an SMS
 * code for a phone number. submit sends the phone, a code and the new password with the access
 * token. On success both pass an empty string at index 1 instead of the server reply, so callers
 * learn only that the call succeeded.
 */
package com.zendero.shop.api.impl;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.shop.api.IdAndSubmitter;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class PasswordResetApi implements IdAndSubmitter {
    private SelectCallback codeCallback;
    private SelectCallback resetCallback;

    public PasswordResetApi(SelectCallback code, SelectCallback reset) {
        this.codeCallback = code;
        this.resetCallback = reset;
    }

    @Override
    public void load(String phone) {
        HashMap<String, String> params = new HashMap<>();

        // Only the phone is sent, with no token for the code request, and a null phone becomes an
        // empty string.
        params.put("phone", StringUtils.nullToEmpty(phone));

        HttpClient.getInstance().postForm("passport/getSMSCode", params, new BaseCallback() {
            @Override
            public void onError(ApiError error) {
                codeCallback.onResult(error);
            }

            @Override
            public void onSuccess(Object msg) {
                deliverSuccess((String) msg);
            }

            @Override
            public void onFailure(String msg) {
                codeCallback.onFailure(msg);
            }

            private void deliverSuccess(String msg) {
                // The reply is still cast to String in onSuccess, but callers always get an empty
                // string here.
                codeCallback.onItemSelected(1, "");
            }
        });
    }

    @Override
    public void submit(String phone, String code, String psw) {
        HashMap<String, String> params = new HashMap<>();

        String token = AppConstants.accessToken;
        params.put("token", token);
        params.put("phone", StringUtils.nullToEmpty(phone));
        // Phone, code and password each map null to an empty string; the token does not.
        params.put("code", StringUtils.nullToEmpty(code));
        params.put("pwd", StringUtils.nullToEmpty(psw));

        HttpClient.getInstance().postForm("user/resetPwd", params, new BaseCallback() {
            @Override
            public void onError(ApiError error) {
                resetCallback.onResult(error);
            }

            @Override
            public void onSuccess(Object msg) {
                deliverSuccess((String) msg);
            }

            @Override
            public void onFailure(String msg) {
                resetCallback.onFailure(msg);
            }

            private void deliverSuccess(String msg) {
                resetCallback.onItemSelected(1, "");
            }
        });
    }


}
