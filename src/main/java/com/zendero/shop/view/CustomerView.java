/*
 * Extends BaseView with one call that delivers a CustomerEntity along with a boolean refresh flag.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.shop.bean.CustomerEntity;

public interface CustomerView extends BaseView
{
	void showCustomer(CustomerEntity customer, boolean refresh);
}
