/*
 * Extends BaseView with one call that hands the view an AppVersionEntity to display.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.shop.bean.AppVersionEntity;

public interface AppVersionView extends BaseView
{
	void showAppVersion(AppVersionEntity appVersion);
}
