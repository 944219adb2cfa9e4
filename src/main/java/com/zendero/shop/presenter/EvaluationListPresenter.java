/*
 * Fetches evaluation lists through an EvaluationListModel and shows the result in an ObjectView.
 * onList keeps the request entity, and two of its flags steer the whole cycle. Loading is shown
 * and later dismissed only when isShowLoading is true. API errors go to the view only when
 * isShowError is true and otherwise appear as a centered toast. The callback reads the stored
 * request, so a newer onList call replaces the flags used for a result that is still pending.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.common.util.CenterToast;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.bean.EvaluationListEntity;
import com.zendero.shop.bean.EvaluationListRequestEntity;
import com.zendero.shop.api.impl.EvaluationListModel;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.ListCallback;
import com.zendero.shop.view.ObjectView;

/**
 * 评价列表数据的中转器
 */
public class EvaluationListPresenter implements ListCallback<EvaluationListRequestEntity> {

    private Context context;
    private ObjectView view;
    private ListCallback model;
    /**
     * Read by every callback method; a null value suppresses the loading dialog and sends API
     * errors to a toast.
     */
    private EvaluationListRequestEntity request;

    public EvaluationListPresenter(Context context, ObjectView view) {
        this.context = context;
        this.view = view;
        this.model = new EvaluationListModel(new EvaluationListCallback());
    }

    @Override
    public void onList(EvaluationListRequestEntity data) {
        this.request = data;
        // A null request still reaches the model below; it only skips the dialog.
        if (request != null && request.isShowLoading()) {
            view.showLoading(context.getResources().getString(R.string.common_loading_message));
        }
        model.onList(data);
    }

    private class EvaluationListCallback implements SelectCallback<EvaluationListEntity> {

        @Override
        public void onItemSelected(int requestCode, EvaluationListEntity result) {
            if (request != null && request.isShowLoading()) {
                view.dismissLoading();
            }
            view.showObject(result);
        }

        @Override
        public void onResult(ApiError error) {
            if (request != null && request.isShowLoading()) {
                view.dismissLoading();
            }
            // isShowError affects only ApiError results; plain failure messages in onFailure
            // always go to showError.
            if (request != null && request.isShowError()) {
                view.showError(error);
            } else {
                CenterToast.makeCenterToast(context, error.getMessage(), false);
            }
        }

        @Override
        public void onSuccess(String msg) {
            if (request != null && request.isShowLoading()) {
                view.dismissLoading();
            }
            view.showMessage(msg);
        }

        @Override
        public void onFailure(String msg) {
            if (request != null && request.isShowLoading()) {
                view.dismissLoading();
            }
            view.showError(msg);
        }
    }

}
