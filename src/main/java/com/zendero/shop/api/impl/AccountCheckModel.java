/*
 * Builds the query for the account reconciliation request and sends it as a GET to
 * account/checkingAccount. The query combines an AccountCheckReqEntity, the cached login record
 * and the global access token. The outcome goes to the SelectCallback given at construction: a
 * parsed CheckAccountEntity to onItemSelected under code 1, an ApiError to onResult and failure
 * text to onFailure.
 */
package com.zendero.shop.api.impl;

import android.text.TextUtils;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.bean.AccountCheckReqEntity;
import com.zendero.shop.bean.CheckAccountEntity;
import com.zendero.shop.api.AccountCheckRequester;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.db.entity.CacheEntity;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class AccountCheckModel implements AccountCheckRequester {
    SelectCallback view;

    public AccountCheckModel(SelectCallback view) {
        this.view = view;
    }

    @Override
    public void checkAccount(AccountCheckReqEntity entity) {
        HashMap<String, String> map = new HashMap<>();
        map.put("start_time", entity.start_time);
        map.put("end_time", entity.end_time);
        map.put("page_num", entity.page_num);
        map.put("page_size", entity.page_size);
        // Role and shop id come from the cached login record, whose sort field is sent as role and
        // whose icon field as shop_id. When there is no record, both keys are left out and the
        // request goes without them.
        CacheEntity loginEntity = ACT_Login.getUserDao();
        if (loginEntity != null) {
            map.put("role", String.valueOf(loginEntity.sort));
            map.put("shop_id", loginEntity.icon);
        }

        // TextUtils.isEmpty is true for null or zero-length text, so pay_type is sent only when it
        // has content.
        if (!TextUtils.isEmpty(entity.getPay_type()))
            map.put("pay_type", entity.getPay_type());
        map.put("token", AppConstants.accessToken);
        HttpClient.getInstance().getWithParams("account/checkingAccount", map, new BaseCallback<CheckAccountEntity>() {
            @Override
            public void onError(ApiError e) {
                view.onResult(e);
            }

            @Override
            public void onSuccess(CheckAccountEntity data) {
                view.onItemSelected(1, data);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailure(errorMsg);
            }
        });
    }
}
