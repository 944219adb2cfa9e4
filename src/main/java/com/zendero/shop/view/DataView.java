/*
 * Generic view contract where the implementer fixes T and receives one value through showData.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;

public interface DataView<T> extends BaseView
{
	void showData(T t);
}
