/*
 * A named group of commodities. The list is stored as given, not copied, so changes made through
 * either reference are shared.
 */
package com.zendero.framework.library.widgets.cart.model;

import java.util.List;

/**
 * 一个分类下的商品
 */
public class ProductGroup {

	private String name;
	private List<Commodity> commodities;

	public ProductGroup(String name, List<Commodity> commodities) {
		this.name = name;
		this.commodities = commodities;
	}

	public String getName() {
		return name;
	}

	public List<Commodity> getCommodities() {
		return commodities;
	}
}
