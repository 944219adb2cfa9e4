/*
 * Asks the server for the bank binding of the logged-in shop by a GET to shop/getBindBank. The
 * request sends the cached login record's icon field as id, plus the global access token. The
 * response is reduced to its bind flag as text before it reaches the SelectCallback; errors go to
 * onResult and failure text to onFailure.
 */
package com.zendero.shop.api.impl;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.bean.CheckCardEntity;
import com.zendero.shop.api.Executable;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class BindBankModel implements Executable {
    private SelectCallback view;

    public BindBankModel(SelectCallback view) {
        this.view = view;
    }

    @Override
    public void execute() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", ACT_Login.getUserDao().icon);
        map.put("token", AppConstants.accessToken);

        HttpClient.getInstance().getWithParams("shop/getBindBank", map, new BaseCallback<CheckCardEntity>() {
            @Override
            public void onError(ApiError e) {
                view.onResult(e);
            }

            // The bind flag reaches the view as text under code 1.
            @Override
            public void onSuccess(CheckCardEntity data) {

                // A null response is passed on as null instead of being turned into text.
                view.onItemSelected(1, data == null ? null : String.valueOf(data.isBindSuccessFul));
            }

            @Override
            public void onFailure(String errorMsg) {
                ApiError error = new ApiError();
                error.setMessage(errorMsg);
                view.onFailure(errorMsg);
            }
        });
    }
}
