/*
 * Extends BaseView with a single call that passes an error message string to show.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;

public interface ErrorView extends BaseView
{
	void showError(String errorMsg);
}
