/*
 * Verifies and changes the password tied to the current access token through two form posts. Both
 * posts share the same parameters, token and pwd, but differ in endpoint and in which
 * SelectCallback receives the outcome. A separate callback per operation lets a caller tell a
 * check result from an update result, since both deliver the string reply at index 1.
 */
package com.zendero.shop.api.impl;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.shop.api.PasswordOperator;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class PasswordCheckUpdater implements PasswordOperator {
    /**
     * checkCallback receives only checkPassword outcomes; updateCallback receives only
     * updatePassword outcomes.
     */
    private SelectCallback checkCallback;
    private SelectCallback updateCallback;

    /**
     * The first argument handles check results and the second update results; swapping them would
     * route each reply to the other callback.
     */
    public PasswordCheckUpdater(SelectCallback check, SelectCallback update) {
        this.checkCallback = check;
        this.updateCallback = update;
    }

    @Override
    public void checkPassword(String psw) {
        HashMap<String, String> params = new HashMap<>();

        String token = AppConstants.accessToken;
        params.put("token", token);
        // A null password is sent as an empty string, while the token is sent as read.
        params.put("pwd", StringUtils.nullToEmpty(psw));

        HttpClient.getInstance().postForm("user/checkPwd", params, new BaseCallback() {
            @Override
            public void onError(ApiError error) {
                checkCallback.onResult(error);
            }

            @Override
            public void onSuccess(Object msg) {
                deliverSuccess((String) msg);
            }

            @Override
            public void onFailure(String msg) {
                checkCallback.onFailure(msg);
            }

            private void deliverSuccess(String msg) {
                checkCallback.onItemSelected(1, msg);
            }
        });
    }

    @Override
    public void updatePassword(String psw) {

        HashMap<String, String> params = new HashMap<>();

        String token = AppConstants.accessToken;
        params.put("token", token);
        // These are the same parameters as checkPassword; the new password is sent as pwd with no
        // old-password field.
        params.put("pwd", StringUtils.nullToEmpty(psw));

        HttpClient.getInstance().postForm("user/updatePwd", params, new BaseCallback() {
            @Override
            public void onError(ApiError error) {
                updateCallback.onResult(error);
            }

            @Override
            public void onSuccess(Object msg) {
                deliverSuccess((String) msg);
            }

            @Override
            public void onFailure(String msg) {
                updateCallback.onFailure(msg);
            }

            private void deliverSuccess(String msg) {
                updateCallback.onItemSelected(1, msg);
            }
        });
    }
}
