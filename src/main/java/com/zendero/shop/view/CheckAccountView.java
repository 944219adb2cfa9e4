/*
 * Extends BaseView with one call that delivers a CheckAccountEntity together with a boolean
 * refresh flag.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.shop.bean.CheckAccountEntity;

public interface CheckAccountView extends BaseView
{
	void showCheckAccount(CheckAccountEntity checkAccount, boolean refresh);
}
