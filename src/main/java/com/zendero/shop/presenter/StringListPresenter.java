/*
 * Fetches a list of strings through a MealAddressModel and shows them with showNames. onClick
 * triggers the model's onClick directly without showing loading. The list result is shown without
 * dismissing loading. API errors, success messages and failure messages each dismiss loading and
 * appear as toasts.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.api.impl.MealAddressModel;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.ClickCallback;
import com.zendero.shop.view.NameListView;

import java.util.List;

/**
 * 分店地址的数据中转器
 */
public class StringListPresenter implements ClickCallback {

    private Context context;
    private NameListView view;
    /**
     * Typed as the ClickCallback interface the presenter implements, so the request is simply
     * forwarded as another onClick.
     */
    private ClickCallback model;

    public StringListPresenter(Context context, NameListView view) {
        this.context = context;
        this.view = view;
        this.model = new MealAddressModel(new StringListCallback());
    }

    @Override
    public void onClick() {
        model.onClick();
    }

    private class StringListCallback implements SelectCallback<List<String>> {

        @Override
        public void onItemSelected(int requestCode, List<String> result) {
            // Unlike the other outcomes this one does not call dismissLoading, matching onClick,
            // which opened no dialog.
            view.showNames(result);
        }

        @Override
        public void onResult(ApiError error) {
            view.dismissLoading();
            // Expects a non-null error; its message becomes the toast text.
            CommonHelper.showToast(context, error.getMessage(), false);
        }

        @Override
        public void onSuccess(String msg) {
            view.dismissLoading();
            CommonHelper.showToast(context, msg, false);
        }

        @Override
        public void onFailure(String msg) {
            view.dismissLoading();
            CommonHelper.showToast(context, msg, false);
        }
    }

}
