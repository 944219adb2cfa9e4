/*
 * Extends BaseView with a single call that passes a list of name strings to show.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;

import java.util.List;

public interface NameListView extends BaseView
{
	void showNames(List<String> names);
}
