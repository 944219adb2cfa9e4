/*
 * View contract delivering one request whose type is set by the interface's own type parameter.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;

public interface PersonRequestView<OrderPersonReqEntity> extends BaseView
{
	void showPersonRequest(OrderPersonReqEntity personRequest);
}
