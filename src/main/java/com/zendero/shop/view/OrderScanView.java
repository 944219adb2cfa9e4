/*
 * Extends BaseView with one call that hands the view an OrderScanReqEntity to display.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.shop.bean.OrderScanReqEntity;

public interface OrderScanView extends BaseView
{
	void showOrderScan(OrderScanReqEntity orderScanReq);
}
