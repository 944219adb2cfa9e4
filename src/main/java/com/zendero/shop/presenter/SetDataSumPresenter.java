/*
 * Sends a meal statistics query to a MealStatisticsLoader and shows the reply on a GenericView.
 * The request type is SetDataSumEntity and the reply type is SetDataSumReqEntity, which is why the
 * view and the model have different type arguments. The network loading indicator brackets each
 * request.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.api.impl.MealStatisticsLoader;
import com.zendero.shop.bean.SetDataSumEntity;
import com.zendero.shop.bean.SetDataSumReqEntity;
import com.zendero.shop.callback.GenericValueCallback;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.view.GenericView;

/**
 * 餐次统计的中转器
 */
public class SetDataSumPresenter {

    private Context context;
    private GenericView<SetDataSumReqEntity> view;
    private GenericValueCallback<SetDataSumEntity> model;

    public SetDataSumPresenter(Context context, GenericView<SetDataSumReqEntity> view) {
        this.context = context;
        this.view = view;
        this.model = new MealStatisticsLoader(new SetDataSumCallback());
    }

    /**
     * This is a plain public entry point; the class implements no callback interface for starting
     * a query.
     */
    public void submitSetDataSum(SetDataSumEntity entity) {
        view.showLoading(context.getResources().getString(R.string.network_loading));
        // The query entity reaches the loader unchanged through its onValue.
        model.onValue(entity);
    }

    private class SetDataSumCallback implements SelectCallback<SetDataSumReqEntity> {

        @Override
        public void onItemSelected(int requestCode, SetDataSumReqEntity result) {
            view.dismissLoading();
            // The statistics reply goes to showResult as received.
            view.showResult(result);
        }

        @Override
        public void onResult(ApiError error) {
            view.dismissLoading();
            view.showError(error);
        }

        @Override
        public void onSuccess(String msg) {
            // A plain success only closes the indicator, with no result to show.
            view.dismissLoading();
        }

        @Override
        public void onFailure(String msg) {
            view.dismissLoading();
            // A failure text shares showError with ApiError, through the String overload.
            view.showError(msg);
        }
    }

}
