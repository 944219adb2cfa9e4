/*
 * Extends BaseView with a single call that passes a hint string to the view.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;

public interface HintView extends BaseView
{
	void showHint(String hint);
}
