/*
 * Extends BaseView with one call that hands the view a WithdrawDetailEntity to display, without a
 * refresh flag.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.shop.bean.WithdrawDetailEntity;

public interface WithdrawDetailView extends BaseView
{
	void showWithdrawDetail(WithdrawDetailEntity withdrawDetail);
}
