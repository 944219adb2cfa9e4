/*
 * Callbacks from the cart list: a quantity change with its type code, or an item removed at zero.
 */
package com.zendero.framework.library.widgets.cart.listener;

import com.zendero.framework.library.widgets.cart.model.Commodity;

/**
 * 购物车事件：数量变化（"1" 加，"2" 减）和商品减到 0 被移除
 */
public interface CartEventListener {

	void onQuantityChanged(Commodity commodity, String type);

	void onItemRemoved(Commodity commodity);
}
