/*
 * Extends BaseView with one call that hands the view an OrderPersonDetailReqEntity to display.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.shop.bean.OrderPersonDetailReqEntity;

public interface PersonDetailView extends BaseView
{
	void showPersonDetail(OrderPersonDetailReqEntity orderPersonDetailReq);
}
