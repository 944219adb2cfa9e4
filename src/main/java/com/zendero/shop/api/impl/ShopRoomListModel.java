/*
 * Loads a shop's room list by a GET to shop/getShopRoomList with the caller's id and token. The
 * list of RoomEntity goes to the SelectCallback under code 0, an ApiError to onResult and failure
 * text to onFailure.
 */
package com.zendero.shop.api.impl;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.bean.RoomEntity;
import com.zendero.shop.api.TwoArgSubmitter;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.util.BaseCallback;
import com.zendero.shop.util.HttpClient;

import java.util.HashMap;
import java.util.List;

public class ShopRoomListModel implements TwoArgSubmitter {
    private SelectCallback view;

    public ShopRoomListModel(SelectCallback view) {
        this.view = view;
    }

    @Override
    public void submit(String id, String token) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("token", token);
        HttpClient.getInstance().getWithParams("shop/getShopRoomList", map, new BaseCallback<List<RoomEntity>>() {
            @Override
            public void onError(ApiError e) {
                view.onResult(e);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailure(errorMsg);
            }

            @Override
            public void onSuccess(List<RoomEntity> data) {
                // Success uses code 0 here, while creating or deleting a room reports code 1.
                view.onItemSelected(0, data);
            }
        });
    }
}
