/*
 * Loads a shop's room list through a ShopRoomListModel and shows it in a RoomView. onStatusMessage
 * may show loading and then submits the id and the token. The inner RoomListCallback calls
 * dismissLoading on every outcome, even when showLoading was false. It shows the room list or
 * errors, and on a success message it both shows the message in the view and raises a toast.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.bean.RoomEntity;
import com.zendero.shop.api.TwoArgSubmitter;
import com.zendero.shop.api.impl.ShopRoomListModel;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.StatusMessageCallback;
import com.zendero.shop.view.RoomView;

import java.util.List;

/*
  房间列表的中转器
 */
public class RoomListPresenter implements StatusMessageCallback {

    private Context context;
    private RoomView view;
    private TwoArgSubmitter model;

    public RoomListPresenter(Context context, RoomView view) {
        this.context = context;
        this.view = view;
        this.model = new ShopRoomListModel(new RoomListCallback());
    }

    @Override
    public void onStatusMessage(boolean showLoading, String id, String token) {
        // When showLoading is false no dialog opens, but every callback still calls
        // dismissLoading.
        if (showLoading) {
            view.showLoading(context.getResources().getString(R.string.common_loading_message));
        }
        // id and token are passed to the model in this order.
        model.submit(id, token);
    }

    private class RoomListCallback implements SelectCallback<List<RoomEntity>> {

        @Override
        public void onItemSelected(int requestCode, List<RoomEntity> result) {
            view.dismissLoading();
            view.showRooms(result);
        }

        @Override
        public void onResult(ApiError error) {
            view.dismissLoading();
            view.showError(error);
        }

        @Override
        public void onSuccess(String msg) {
            // The same message reaches the user twice: once through the view's showMessage and
            // once as a toast.
            view.dismissLoading();
            view.showMessage(msg);
            CommonHelper.showToast(context, msg, false);
        }

        @Override
        public void onFailure(String msg) {
            view.dismissLoading();
            view.showError(msg);
        }
    }

}
