/*
 * Extends BaseView with a single call that passes a message string to show as a toast.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;

public interface ToastView extends BaseView
{
	void showToast(String msg);
}
