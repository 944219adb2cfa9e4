/*
 * Loads a page of shop orders. onSevenFields records whether this is a refresh, optionally shows
 * the loading dialog, and submits page, size, status, token and shop id to ShopOrderPageLoader.
 * The inner callback closes the dialog on every outcome. It then passes the OrderDataEntity,
 * together with the stored refresh flag, or the error to the view.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.api.FiveArgSubmitterAlt;
import com.zendero.shop.api.impl.ShopOrderPageLoader;
import com.zendero.shop.bean.OrderDataEntity;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.SevenFieldCallback;
import com.zendero.shop.view.OrderDataView;

public class OrderDataPresenter implements SevenFieldCallback {
	private Context context;
	private OrderDataView view;
	private boolean refresh;
	private FiveArgSubmitterAlt model;

	public OrderDataPresenter(Context context, OrderDataView view) {
		this.context = context;
		this.view = view;
		model = new ShopOrderPageLoader(new OrderDataCallback());
	}

	@Override
	public void onSevenFields(String page, String pageSize, String orderStatus,
			boolean isRefresh, boolean showLoading, String token, String shopId) {
		// Stored because the answer arrives later on the callback. If two requests overlap, the
		// flag from the last call is the one showOrderData receives.
		refresh = isRefresh;
		if (showLoading) {
			view.showLoadingDialog(context.getResources().getString(
					R.string.common_loading_message));
		}
		// The two boolean flags are dropped here; the five strings keep their order from the
		// method signature.
		model.submit(page, pageSize, orderStatus, token, shopId);
	}

	private class OrderDataCallback implements SelectCallback<OrderDataEntity> {

		@Override
		public void onItemSelected(int sumCount, OrderDataEntity object) {
			view.dismissLoadingDialog();
			view.showOrderData(object, refresh);
		}

		@Override
		public void onResult(ApiError error) {
			view.dismissLoadingDialog();
			view.showBusinessError(error);
		}

		@Override
		public void onSuccess(String errorMessage) {
			view.dismissLoadingDialog();
			view.showErrorMessage(errorMessage);
		}

		@Override
		public void onFailure(String exception) {
			view.dismissLoadingDialog();
			view.showException(exception);
		}
	}
}
