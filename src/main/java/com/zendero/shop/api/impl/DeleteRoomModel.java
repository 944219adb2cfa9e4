/*
 * Deletes a shop room by posting its id, taken from the load argument, with the global access
 * token as form fields to shop/deleteShopRoom. The reply text reaches the SelectCallback under
 * code 1, an ApiError goes to onResult and failure text to onFailure.
 */
package com.zendero.shop.api.impl;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.api.PhoneLoader;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class DeleteRoomModel implements PhoneLoader {
    SelectCallback view;

    public DeleteRoomModel(SelectCallback view) {
        this.view = view;
    }

    @Override
    public void load(String t) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", t);
        map.put("token", AppConstants.accessToken);

        HttpClient.getInstance().postForm("shop/deleteShopRoom", map, new BaseCallback<String>() {
            @Override
            public void onError(ApiError e) {
                view.onResult(e);
            }

            @Override
            public void onSuccess(String data) {
                onRoomDeleted(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailure(errorMsg);
            }

            // Called only from onSuccess, so the view gets code 1 only after the server answers
            // the delete successfully.
            public void onRoomDeleted(String s) {
                view.onItemSelected(1, s);
            }
        });
    }

}
