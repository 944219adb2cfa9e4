/*
 * Loads a shop's account. onStringFlag records showLoading, opens the dialog when it is true, and
 * passes both the shop id and the flag on to ShopAccountLoader. Every callback path checks the
 * stored flag, so the dialog is dismissed only when this presenter opened it. The entity, business
 * error and exception then go to the view.
 */
package com.zendero.shop.presenter;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.shop.R;
import com.zendero.shop.api.impl.ShopAccountLoader;
import com.zendero.shop.bean.ShopAccountEntity;
import com.zendero.shop.common.callback.SelectCallback;
import com.zendero.shop.callback.StringFlagCallback;
import com.zendero.shop.view.ShopAccountView;

public class ShopAccountPresenter implements StringFlagCallback {
	private ShopAccountView view;
	private Context context;
	private StringFlagCallback model;
	private boolean showLoading;

	/**
	 * Takes the view before the context, the reverse of the constructor order used by the other
	 * presenters.
	 */
	public ShopAccountPresenter(ShopAccountView view, Context context) {
		this.view = view;
		this.context = context;
		model = new ShopAccountLoader(new ShopAccountCallback());
	}

	@Override
	public void onStringFlag(String shopId, boolean showLoading) {
		// Stored because the loader answers later. A second call overwrites it, so the flag of the
		// newest call decides whether an answer closes the dialog.
		this.showLoading = showLoading;
		if (showLoading) {
			view.showLoadingDialog(context.getResources().getString(
					R.string.common_loading_message));
		}
		model.onStringFlag(shopId, showLoading);
	}

	private class ShopAccountCallback implements
			SelectCallback<ShopAccountEntity> {

		@Override
		public void onItemSelected(int code, ShopAccountEntity entity) {
			if (showLoading) {
				view.dismissLoadingDialog();
			}
			// The code argument is not used; only the entity reaches the view.
			view.showShopAccount(entity);
		}

		@Override
		public void onResult(ApiError error) {
			if (showLoading) {
				view.dismissLoadingDialog();
			}
			view.showBusinessError(error);
		}

		@Override
		public void onSuccess(String errorMessage) {
			if (showLoading) {
				view.dismissLoadingDialog();
			}
		}

		@Override
		public void onFailure(String exception) {
			if (showLoading) {
				view.dismissLoadingDialog();
			}
			view.showException(exception);
		}

	}

}
