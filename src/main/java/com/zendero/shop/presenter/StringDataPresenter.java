/*
 * Fetches one string for a shop and shows it in an ItemView, with no loading indicator. onItem
 * hands the shop id to a TodayCountLoader that was built with the inner StringDataCallback. The
 * loader answers through that callback, which sends a result to view.showItem and sends an
 * ApiError or a failure message to view.showError.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.api.impl.TodayCountLoader;
import com.zendero.shop.callback.ItemCallback;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.view.ItemView;

/**
 * 未完成订单数量的中转器
 */
public class StringDataPresenter implements ItemCallback<String> {

    private Context context;
    private ItemView<String> view;
    private ItemCallback<String> model;

    public StringDataPresenter(Context context, ItemView<String> view) {
        this.context = context;
        this.view = view;
        // The callback is an inner class and reaches view through this presenter, so every answer
        // lands on the view passed to this constructor.
        this.model = new TodayCountLoader(new StringDataCallback());
    }

    /**
     * The count is checked in the background, so no loading is shown.
     */
    @Override
    public void onItem(String shopId) {
        model.onItem(shopId);
    }

    private class StringDataCallback implements SelectCallback<String> {

        @Override
        public void onItemSelected(int requestCode, String result) {
            view.showItem(result);
        }

        @Override
        public void onResult(ApiError error) {
            view.showError(error);
        }

        @Override
        public void onSuccess(String msg) {
            // No loading is open, so a plain success message needs nothing here.
        }

        @Override
        public void onFailure(String msg) {
            view.showError(msg);
        }
    }

}
