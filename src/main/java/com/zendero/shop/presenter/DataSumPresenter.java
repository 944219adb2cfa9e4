/*
 * Loads order statistics for a data-summary screen. onData stores the request entity, shows a
 * loading message only when it is non-null, and passes it, null included, to an
 * OrderStatisticsModel. The inner DataSumCallback, handed to the model at construction, reads the
 * stored entity to choose its reporting path. With a non-null request it dismisses loading and
 * reports errors through the view. With a null request it skips the dismissal and shows API errors
 * as a centered toast.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.common.util.CenterToast;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.bean.DataSumEntity;
import com.zendero.shop.bean.DataSumReqEntity;
import com.zendero.shop.api.impl.OrderStatisticsModel;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.DataCallback;
import com.zendero.shop.view.DataView;

import java.util.List;

/**
 * 数据汇总的中转器
 */
public class DataSumPresenter implements DataCallback<DataSumEntity> {

    private Context context;
    private DataView view;
    private DataCallback model;

    /**
     * Last request passed to onData; whether it is null picks between the dialog path and the
     * quiet path in each callback.
     */
    private DataSumEntity data;

    public DataSumPresenter(Context context, DataView view) {
        this.context = context;
        this.view = view;
        this.model = new OrderStatisticsModel(new DataSumCallback());
    }

    @Override
    public void onData(DataSumEntity data) {
        this.data = data;
        if (data != null) {
            view.showLoading(context.getResources().getString(R.string.common_loading_message));
        }
        // The model is called even when data is null; only the loading dialog depends on the null
        // check.
        model.onData(data);
    }

    private class DataSumCallback implements SelectCallback<List<DataSumReqEntity>> {

        @Override
        public void onItemSelected(int requestCode, List<DataSumReqEntity> result) {
            if (data != null) {
                view.dismissLoading();
            }

            view.showData(result);
        }

        @Override
        public void onResult(ApiError error) {
            if (data != null) {
                view.dismissLoading();
            }

            // A null request opened no dialog in onData, so its API error is shown as a centered
            // toast instead of through the view.
            if (data != null) {
                view.showError(error);
            } else {
                CenterToast.makeCenterToast(context, error.getMessage(), false);
            }
        }

        @Override
        public void onSuccess(String msg) {
            if (data != null) {
                view.dismissLoading();
            }
            view.showMessage(msg);
        }

        @Override
        public void onFailure(String msg) {
            if (data != null) {
                view.dismissLoading();
            }
            view.showError(msg);
        }
    }

}
