/*
 * Extends BaseView with a single argument-free call that tells the view to dismiss loading.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;

public interface LoadingView extends BaseView
{
	void dismissLoading();
}
