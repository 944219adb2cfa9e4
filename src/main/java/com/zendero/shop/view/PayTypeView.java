/*
 * Extends BaseView with one call that hands the view a list of PayTypeEntity items.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.shop.bean.PayTypeEntity;

import java.util.List;

public interface PayTypeView extends BaseView
{
	void showPayTypes(List<PayTypeEntity> payTypes);
}
