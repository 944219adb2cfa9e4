/*
 * View contract with two calls, one passing an error message string and one dismissing loading.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;

public interface ErrorLoadingView extends BaseView
{
	void showError(String errorMsg);

	void dismissLoading();
}
