/*
 * A product with a fixed name and price and a mutable quantity that starts at 0. It has no equals,
 * so lists find it by identity.
 */
package com.zendero.framework.library.widgets.cart.model;

/**
 * 商品：名称、单价、已点数量
 */
public class Commodity {

	private String name;
	private double price;
	private int quantity;

	public Commodity(String name, double price) {
		this.name = name;
		this.price = price;
	}

	public String getName() {
		return name;
	}

	public double getPrice() {
		return price;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
}
