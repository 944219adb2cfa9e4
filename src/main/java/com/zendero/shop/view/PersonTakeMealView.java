/*
 * Extends BaseView with one call that hands the view an OrderPersonTakeMealEntity to display.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.shop.bean.OrderPersonTakeMealEntity;

public interface PersonTakeMealView extends BaseView
{
	void showPersonTakeMeal(OrderPersonTakeMealEntity orderPersonTakeMeal);
}
