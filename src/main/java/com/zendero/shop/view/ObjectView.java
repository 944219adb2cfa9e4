/*
 * Generic view contract where the implementer fixes T and receives one object through showObject.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;

public interface ObjectView<T> extends BaseView
{
	void showObject(T t);
}
