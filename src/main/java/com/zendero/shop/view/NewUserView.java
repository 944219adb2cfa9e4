/*
 * Extends BaseView with one call that hands the view a NewUserEntity to display.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.shop.bean.NewUserEntity;

public interface NewUserView extends BaseView
{
	void showNewUser(NewUserEntity newUser);
}
