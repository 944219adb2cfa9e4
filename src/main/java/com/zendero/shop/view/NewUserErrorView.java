/*
 * View contract that receives a NewUserEntity and, through a separate call, an error message
 * string.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.shop.bean.NewUserEntity;

public interface NewUserErrorView extends BaseView
{
	void showNewUser(NewUserEntity newUser);

	void showError(String errorMsg);
}
