/*
 * Forwards an app version check to a MarketingVersionLoader and passes its answer to an
 * AppVersionView. The loader is built once in the constructor around the inner callback, so the
 * presenter only starts requests and the callback only reports outcomes. No loading indicator is
 * opened or closed on either side.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.api.impl.MarketingVersionLoader;
import com.zendero.shop.bean.AppVersionEntity;
import com.zendero.shop.callback.ActionCallback;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.view.AppVersionView;

/**
 * 版本更新的中转器
 */
public class AppVersionPresenter implements ActionCallback {

    private Context context;
    private AppVersionView view;
    private ActionCallback model;

    public AppVersionPresenter(Context context, AppVersionView view) {
        this.context = context;
        this.view = view;
        // The loader keeps this callback for every later action, so one presenter can run repeated
        // checks.
        this.model = new MarketingVersionLoader(new AppVersionCallback());
    }

    /**
     * The check runs in the background, so no loading is shown.
     */
    @Override
    public void onAction(String action) {
        model.onAction(action);
    }

    private class AppVersionCallback implements SelectCallback<AppVersionEntity> {

        @Override
        public void onItemSelected(int requestCode, AppVersionEntity result) {
            // The version entity reaches the view as received; nothing here compares it with the
            // installed version.
            view.showAppVersion(result);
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
            // A plain failure text and a structured ApiError both end in showError, through its
            // two overloads.
            view.showError(msg);
        }
    }

}
