/*
 * Extends BaseView with one call that hands the view a HomeDataBean to display.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.shop.bean.HomeDataBean;

public interface HomeDataView extends BaseView
{
	void showHomeData(HomeDataBean homeData);
}
