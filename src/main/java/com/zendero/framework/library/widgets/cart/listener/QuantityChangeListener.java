/*
 * A single callback for a product's quantity change, with the commodity and its type code.
 */
package com.zendero.framework.library.widgets.cart.listener;

import com.zendero.framework.library.widgets.cart.model.Commodity;

/**
 * 商品数量变化；type "1" 为加，"2" 为减
 */
public interface QuantityChangeListener {

	void onQuantityChanged(Commodity commodity, String type);
}
