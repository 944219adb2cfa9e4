/*
 * A Serializable holder of a customer's token, name, logo and company name, an int flag, and two
 * separate lists of orders.
 */
package com.zendero.shop.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerEntity implements Serializable {

	public String user_token;
	public String user_name;
	public String user_logo;
	public String company_name;
	public int is_pure_c_user;
	public List<OrderEntity> comeList;
	public List<OrderEntity> list;
	
	
}
