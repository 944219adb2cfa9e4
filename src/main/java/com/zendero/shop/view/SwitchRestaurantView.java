/*
 * Extends BaseView with one call that delivers a whole list of NewSwitchRestautantEntity items to
 * the view at once.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.shop.bean.NewSwitchRestautantEntity;

import java.util.List;

public interface SwitchRestaurantView extends BaseView
{
	void showSwitchRestaurants(List<NewSwitchRestautantEntity> newSwitchRestautants);
}
