/*
 * Extends BaseView with one call that hands the view an OrderEntity to display.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.shop.bean.OrderEntity;

public interface OrderView extends BaseView
{
	void showOrder(OrderEntity order);
}
