/*
 * View contract with two argument-free calls, one to dismiss loading and one to show retry.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;

public interface LoadingRetryView extends BaseView
{
	void dismissLoading();

	void showRetry();
}
