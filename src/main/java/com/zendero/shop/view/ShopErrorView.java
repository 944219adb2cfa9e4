/*
 * Declares the same two calls as ErrorLoadingView: an error message string and a loading
 * dismissal.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;

public interface ShopErrorView extends BaseView
{
	void showError(String errorMsg);

	void dismissLoading();
}
