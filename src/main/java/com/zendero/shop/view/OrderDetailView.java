/*
 * Extends BaseView with one call that hands the view an OrderDetailEntity to display.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.shop.bean.OrderDetailEntity;

public interface OrderDetailView extends BaseView
{
	void showOrderDetail(OrderDetailEntity orderDetail);
}
