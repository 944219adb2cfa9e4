/*
 * Holds one dish line of an order: name, remark and amount, all Strings, set by the three-argument
 * constructor or left null.
 */
package com.zendero.shop.bean;

/**
 * @描述 菜品实体(订单上用到的)
 */
public class OrderDishListEntity {
	/**菜品名称*/
	public String dish_name;
	public String dish_remark;
	/**菜品数量*/
	public String dish_amount;

	public OrderDishListEntity() {
	}

	public OrderDishListEntity(String dish_name, String dish_remark, String dish_amount) {
		this.dish_name = dish_name;
		this.dish_remark = dish_remark;
		this.dish_amount = dish_amount;
	}
}
