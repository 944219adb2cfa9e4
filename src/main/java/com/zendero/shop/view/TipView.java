/*
 * Extends BaseView with a single call that passes a tip string to show.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;

public interface TipView extends BaseView
{
	void showTip(String tip);
}
