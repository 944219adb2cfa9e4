/*
 * View contract with two separate deliveries, a HomeDataEntity and a list of OrderEntity items,
 * each carrying its own boolean refresh flag.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.shop.bean.HomeDataEntity;
import com.zendero.shop.bean.OrderEntity;

import java.util.List;

public interface HomeOrderView extends BaseView
{
	void showHomeData(HomeDataEntity homeData, boolean refresh);

	void showOrders(List<OrderEntity> orders, boolean refresh);
}
