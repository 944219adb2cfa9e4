/*
 * Fetches one order's detail. onErrorMessage uses its string argument as an order id, shows the
 * loading dialog without any condition and asks OrderDetailLoader to load it. The inner callback
 * closes the dialog on each outcome. It then sends the entity, business error, message or
 * exception text to the matching view method.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.api.ShopIdLoader;
import com.zendero.shop.api.impl.OrderDetailLoader;
import com.zendero.shop.bean.OrderDetailEntity;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.ErrorMessageCallback;
import com.zendero.shop.view.OrderDetailView;

public class OrderDetailPresenter2 implements ErrorMessageCallback {
	private OrderDetailView view;
	private ShopIdLoader model;
	private Context context;

	public OrderDetailPresenter2(Context context, OrderDetailView view) {
		this.context = context;
		this.view = view;
		model = new OrderDetailLoader(new OrderDetailCallback());
	}

	@Override
	public void onErrorMessage(String orderId) {
		view.showLoadingDialog(context.getResources().getString(
				R.string.common_loading_message));
		model.load(orderId);
	}

	private class OrderDetailCallback implements
			SelectCallback<OrderDetailEntity> {

		@Override
		public void onItemSelected(int code, OrderDetailEntity entity) {
			view.dismissLoadingDialog();
			view.showOrderDetail(entity);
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
