/*
 * View contract delivering a list of requests whose element type is whatever the implementer binds
 * to the interface's type parameter.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;

import java.util.List;

public interface OrganizeRequestView<OrderOrganizeReqEntity> extends BaseView
{
	void showOrganizeRequests(List<OrderOrganizeReqEntity> organizeRequests);
}
