/*
 * Extends BaseView with one call that hands the view a ShopAccountEntity to display.
 */
package com.zendero.shop.view;

import com.zendero.framework.library.view.BaseView;
import com.zendero.shop.bean.ShopAccountEntity;

public interface ShopAccountView extends BaseView
{
	void showShopAccount(ShopAccountEntity shopAccount);
}
