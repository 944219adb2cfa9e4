/*
 * Extends BaseView with a single call that passes a message string to the view.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;

public interface MessageView extends BaseView
{
	void showMessage(String message);
}
