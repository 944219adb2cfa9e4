/*
 * Sends a customer order query to CustomerOrderLoader and shows what comes back. onThreeFlags
 * stores the refresh flag and shows the loading dialog when asked to. It then submits the query,
 * and the loader answers through the inner CustomerCallback. Each callback path closes the dialog
 * before passing the entity, business error or message to the view. The refresh flag is the only
 * state the two halves share.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.api.BooleanSubmitter;
import com.zendero.shop.api.impl.CustomerOrderLoader;
import com.zendero.shop.bean.CustomerEntity;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.ThreeFlagCallback;
import com.zendero.shop.view.CustomerView;

public class CustomerPresenter implements ThreeFlagCallback {
	private CustomerView view;
	private Context context;
	private BooleanSubmitter model;
	private boolean refresh;

	public CustomerPresenter(Context context, CustomerView view) {
		this.context = context;
		this.view = view;
		model = new CustomerOrderLoader(new CustomerCallback());
	}

	@Override
	public void onThreeFlags(String orderState, String serviceType,
			String memberAccount, boolean refresh, boolean showLoading,
			boolean refreshTime) {
		// Kept in a field because the answer arrives later, on the callback. A second call before
		// the first answer returns overwrites it.
		this.refresh = refresh;
		if (showLoading) {
			view.showLoadingDialog(context.getResources().getString(
					R.string.common_loading_message));
		}
		// Only the two strings and refreshTime reach the loader, and refreshTime goes before
		// memberAccount. The refresh and showLoading flags stay in the presenter.
		model.submit(orderState, serviceType, refreshTime, memberAccount);
	}

	private class CustomerCallback implements SelectCallback<CustomerEntity> {

		@Override
		public void onItemSelected(int sumCount, CustomerEntity entity) {
			view.dismissLoadingDialog();
			view.showCustomer(entity, refresh);
		}

		@Override
		public void onResult(ApiError error) {
			view.dismissLoadingDialog();
			view.showBusinessError(error);
			CommonHelper.showToast(context, error.getMessage(), false);
		}

		@Override
		public void onSuccess(String errorMessage) {
			view.dismissLoadingDialog();
			view.showErrorMessage(errorMessage);
		}

		@Override
		public void onFailure(String exception) {
			view.dismissLoadingDialog();
			// Hand the exception text to the view as a business error
			ApiError error = new ApiError();
			error.setMessage(exception);
			view.showBusinessError(error);
			CommonHelper.showToast(context, exception, false);
		}
	}
}
