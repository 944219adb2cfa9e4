/*
 * Generic view contract where the implementer fixes T and receives one result through showResult.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;

public interface GenericView<T> extends BaseView
{
	void showResult(T t);
}
