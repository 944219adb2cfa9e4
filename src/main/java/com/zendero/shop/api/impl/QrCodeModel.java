/*
 * Requests a QR code for a stall by posting its id as a JSON body to
 * basic/ctnRestaurantStall/createQRCode. The parsed ReceivingQrCodeBean reaches the SelectCallback
 * under code 1, an ApiError goes to onResult and failure text to onFailure.
 */
package com.zendero.shop.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.bean.ReceivingQrCodeBean;
import com.zendero.shop.callback.TitleCallback;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

public class QrCodeModel implements TitleCallback {
    private SelectCallback view;

    public QrCodeModel(SelectCallback view) {
        this.view = view;
    }

    @Override
    public void onTitle(String windowCode) {
        // The JSON object is built directly with a single id key, so no map round trip is
        // involved; the argument is sent unchanged.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", windowCode);
        HttpClient.getInstance().postJson("basic/ctnRestaurantStall/createQRCode", jsonObject, new BaseCallback<ReceivingQrCodeBean>() {
            @Override
            public void onError(ApiError e) {
                view.onResult(e);
            }

            @Override
            public void onSuccess(ReceivingQrCodeBean data) {
                view.onItemSelected(1, data);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailure(errorMsg);
            }
        });
    }
}
