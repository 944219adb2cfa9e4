/*
 * Extends BaseView with one call that delivers a whole list of
 * OrderOrganizationMealSummaryReqEntity items to the view at once, through
 * showOrganizationMealSummaries.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.shop.bean.OrderOrganizationMealSummaryReqEntity;

import java.util.List;

public interface OrganizationMealView extends BaseView
{
	void showOrganizationMealSummaries(
			List<OrderOrganizationMealSummaryReqEntity> OrganizationMealSummaryReqList);
}
