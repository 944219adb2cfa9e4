/*
 * Extends BaseView with one call that hands the view a PrivatePhoneEntity to display.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.shop.bean.PrivatePhoneEntity;

public interface PrivatePhoneView extends BaseView
{
	void showPrivatePhone(PrivatePhoneEntity privatePhone);
}
