/*
 * Extends BaseView with one call that delivers a WithdrawDataEntity together with a boolean
 * refresh flag.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.shop.bean.WithdrawDataEntity;

public interface WithdrawDataView extends BaseView
{
	void showWithdrawData(WithdrawDataEntity withdrawDatas, boolean refresh);
}
