/*
 * Extends BaseView with one call that delivers a whole list of OrderOrganizationDetailReqEntity
 * items to the view at once.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.shop.bean.OrderOrganizationDetailReqEntity;

import java.util.List;

public interface OrganizationDetailView extends BaseView
{
	void showOrganizationDetails(
			List<OrderOrganizationDetailReqEntity> orderOrganizationDetailReqList);
}
