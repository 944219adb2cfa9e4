/*
 * Extends BaseView with a single call that passes a notice text string to show.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;

public interface NoticeView extends BaseView
{
	void showNotice(String text);
}
