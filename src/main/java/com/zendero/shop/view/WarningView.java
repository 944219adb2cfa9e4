/*
 * Extends BaseView with a single call that passes a warning text string to show.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;

public interface WarningView extends BaseView
{
	void showWarning(String text);
}
