/*
 * Extends BaseView with one call that delivers an OrderDataEntity along with a boolean refresh
 * flag.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.shop.bean.OrderDataEntity;

public interface OrderDataView extends BaseView
{
	void showOrderData(OrderDataEntity orderDatas, boolean refresh);
}
