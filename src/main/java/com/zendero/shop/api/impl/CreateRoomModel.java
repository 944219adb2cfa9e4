/*
 * Creates a shop room by posting token, shop id and room name as form fields to
 * shop/createShopRoom. The reply text goes to the SelectCallback under code 1, an ApiError to
 * onResult and failure text to onFailure.
 */
package com.zendero.shop.api.impl;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.api.ThreeArgSubmitter;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;

public class CreateRoomModel implements ThreeArgSubmitter {
    private SelectCallback view;

    public CreateRoomModel(SelectCallback view) {
        this.view = view;
    }

    @Override
    public void submit(String token, String shopId, String roomName) {
        // The token here is whatever the caller passes in, not AppConstants.accessToken.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("shop_id", shopId);
        map.put("room_name", roomName);

        HttpClient.getInstance().postForm("shop/createShopRoom", map, new BaseCallback<String>() {
            @Override
            public void onError(ApiError e) {
                view.onResult(e);
            }

            @Override
            public void onSuccess(String data) {
                onRoomCreated(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailure(errorMsg);
            }

            // Success text reaches the view only through this helper, which is called from
            // onSuccess.
            public void onRoomCreated(String s) {
                view.onItemSelected(1, s);
            }
        });
    }
}
