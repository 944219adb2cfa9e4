/*
 * Generic view contract where the implementer fixes T and receives one value through showValue.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;

public interface ValueView<T> extends BaseView
{
	void showValue(T t);
}
