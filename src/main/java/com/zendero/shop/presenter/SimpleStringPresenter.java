/*
 * Sends one string to a DeleteRoomModel and reports the outcome to a TipView. It implements no
 * callback interface, and loadString opens no loading dialog, yet every callback still calls
 * dismissLoading. A result string goes to showTip, while API errors and failure messages appear
 * only as toasts.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.api.PhoneLoader;
import com.zendero.shop.api.impl.DeleteRoomModel;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.view.TipView;

/**
 * 概括中转器
 */
public class SimpleStringPresenter {

    private Context context;
    private TipView view;
    private PhoneLoader model;

    public SimpleStringPresenter(Context context, TipView view) {
        this.context = context;
        this.view = view;
        this.model = new DeleteRoomModel(new SimpleStringCallback());
    }

    /**
     * The string is passed on unchanged; no loading is shown here.
     */
    public void loadString(final String data) {
        model.load(data);
    }

    class SimpleStringCallback implements SelectCallback<String> {

        @Override
        public void onItemSelected(int requestCode, final String result) {
            view.dismissLoading();
            view.showTip(result);
        }

        @Override
        public void onResult(ApiError error) {
            view.dismissLoading();
            // A null error is tolerated: loading still closes but no toast is raised.
            if (error != null) {
                CommonHelper.showToast(context, error.getMessage(), false);
            }
        }

        @Override
        public void onSuccess(String msg) {
            // A success message is not shown; it only closes loading.
            view.dismissLoading();
        }

        @Override
        public void onFailure(String msg) {
            view.dismissLoading();
            CommonHelper.showToast(context, msg, false);
        }
    }
}
