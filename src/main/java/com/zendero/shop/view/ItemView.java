/*
 * Generic view contract where the implementer fixes T and receives one item through showItem.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;

public interface ItemView<T> extends BaseView
{
	void showItem(T item);
}
