/*
 * Requests a receiving QR code for a window code through a QrCodeModel and shows it in a
 * ReceivingQrCodeView. onTitle always shows the loading dialog before it calls the model's onTitle
 * with the same window code. The inner callback closes that dialog on every outcome, then passes a
 * ReceivingQrCodeBean to showReceivingQrCode or an error to showError.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.bean.ReceivingQrCodeBean;
import com.zendero.shop.api.impl.QrCodeModel;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.TitleCallback;
import com.zendero.shop.view.ReceivingQrCodeView;

/*
  收款二维码的中转器
 */
public class ReceivingQrCodePresenter implements TitleCallback {

    private Context context;
    private ReceivingQrCodeView view;
    /**
     * Typed as the TitleCallback interface the presenter itself implements, so the request goes
     * out through the model's onTitle.
     */
    private TitleCallback model;

    public ReceivingQrCodePresenter(Context context, ReceivingQrCodeView view) {
        this.context = context;
        this.view = view;
        this.model = new QrCodeModel(new ReceivingQrCodeCallback());
    }

    @Override
    public void onTitle(String windowCode) {
        view.showLoading(context.getResources().getString(R.string.network_loading));
        model.onTitle(windowCode);
    }

    private class ReceivingQrCodeCallback implements SelectCallback<ReceivingQrCodeBean> {

        @Override
        public void onItemSelected(int requestCode, ReceivingQrCodeBean result) {
            view.dismissLoading();
            view.showReceivingQrCode(result);
        }

        @Override
        public void onResult(ApiError error) {
            // Loading is closed before the error is shown, so the dialog does not stay over the
            // error display.
            view.dismissLoading();
            view.showError(error);
        }

        /**
         * A plain success message only closes loading; the QR code comes from onItemSelected.
         */
        @Override
        public void onSuccess(String msg) {
            view.dismissLoading();
        }

        @Override
        public void onFailure(String msg) {
            view.dismissLoading();
            view.showError(msg);
        }
    }

}
