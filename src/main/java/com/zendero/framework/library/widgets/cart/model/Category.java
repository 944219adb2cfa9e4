/*
 * An entry in the category list: a name plus a selected flag, which ProductsFragment keeps true
 * for at most one entry.
 */
package com.zendero.framework.library.widgets.cart.model;

/**
 * 分类列表的一项
 */
public class Category {

	private String name;
	private boolean selected;

	public Category(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
