/*
 * Holds one order's data as public fields with getters and setters, and implements Serializable so
 * the whole object can be serialized. Most accessors read or write one field directly. The two
 * money getters reformat the stored string on read. The order-phone accessors and setWaiter work
 * on fields with other names. Two getters unbox Long fields into long. Because the fields are
 * public, callers can also set them directly, since the setters do no checks anyway.
 */
package com.zendero.shop.bean;

import com.zendero.framework.library.common.util.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OrderEntity implements Serializable {


	/**
	 * 订单状态
	 */
	public static final int ORDER_STATUS_0 = 0;
	/**
	 * Ten status codes, 0 through 9, for the int field order_status. Nothing in this class maps
	 * them to names or checks that order_status holds one of them.
	 */
	public static final int ORDER_STATUS_1 = 1;
	public static final int ORDER_STATUS_2 = 2;
	public static final int ORDER_STATUS_3 = 3;
	public static final int ORDER_STATUS_4 = 4;
	public static final int ORDER_STATUS_5 = 5;
	public static final int ORDER_STATUS_6 = 6;
	public static final int ORDER_STATUS_7 = 7;
	public static final int ORDER_STATUS_8 = 8;
	public static final int ORDER_STATUS_9 = 9;
	public String id;
	public String company_id;
	public String company_name;
	public String shop_id;
	public String shop_name;
	public String shop_url;
	public String order_serial;
	public String user_name;
	public String user_url;
	/**
	 * Amounts are kept as strings. getOrderMoney and getPayMoney reformat them on read, while
	 * privilege_amount is returned exactly as stored.
	 */
	public String order_money;
	public String remark;
	public int room;
	public int dish_status;
	/**
	 * Boxed Long, so it is null until set; getOrder_start unboxes it.
	 */
	public Long order_start;
	public int order_status;
	public String table_num;
	// /手机号码==预约人手机号码=联系电话
	public String appointee_phone;
	/**
	 * Has no getter or setter and is read and written only through the public field.
	 */
	public String appointee_name;
	// / 预约人姓名
	public String customer_name;

	public int order_type;
	// 就餐人数
	public String appointment_num;
	// 预约人备注
	public String appointment_remark;

	// /实际到餐时间
	public Long arrive_time;
	// /现金券ID
	public String user_ticket_id;
	// /所属部门
	public String dept_name;
	// /所属餐厅
	public String room_name;
	public String room_id;
	// 支付方式
	public String pay_name;
	// 支付金额
	public String pay_money;
	// 支付时间
	public Long pay_time;
	/**
	 * Primitive long, so it reads 0 when unset, unlike the boxed time fields, which are null when
	 * unset.
	 */
	public long handle_time;
	// 预约时间
	public Long appointment_time;
	public List<DishEntity> order_menu;
	// /折扣
	public String privilege_amount;

	public String verify_waiter;

	public int accept_hall;

	public String getAppointee_phone() {
		return appointee_phone;
	}
	public String getAppointment_num() {
		return appointment_num;
	}
	public String getAppointment_remark() {
		return appointment_remark;
	}
	/**
	 * Unboxes appointment_time, so calling it before the field is set throws NullPointerException.
	 */
	public long getAppointment_time() {
		return appointment_time;
	}
	public Long getArrive_time() {
		return arrive_time;
	}
	public String getCompany_id() {
		return company_id;
	}

	public String getCompany_name() {
		return company_name;
	}
	public String getCustomer_name() {
		return customer_name;
	}
	public String getDept_name() {
		return dept_name;
	}
	public int getDish_status() {
		return dish_status;
	}
	public long getHandle_time() {
		return handle_time;
	}
	public String getId() {
		return id;
	}
	public String getOrderMoney() {
		// Only the returned value is formatted by StringUtils.formatPrice; order_money itself
		// keeps the raw string given to setOrder_money.
		String str = StringUtils.formatPrice(order_money);
		return str;
	}
	public List<DishEntity> getOrder_menu() {
		return order_menu;
	}
	// /订单电话
	public String getOrder_phone() {
		// Same field as appointee_phone, and setOrder_phone writes it too, so the order phone and
		// the appointee phone always hold the same value.
		return appointee_phone;
	}

	public String getOrder_serial() {
		return order_serial;
	}

	/**
	 * Unboxes order_start, so a null field throws NullPointerException here.
	 */
	public long getOrder_start() {
		return order_start;
	}

	public int getOrder_status() {
		return order_status;
	}

	public String getPayMoney() {
		String str = pay_money;
		// A null pay_money is returned as null. Otherwise the string is parsed so exponent forms
		// print as plain digits: "1.5E+2" becomes "150", and "12.50" stays "12.50" because the
		// scale is kept. A non-numeric string makes the BigDecimal constructor throw
		// NumberFormatException.
		if (pay_money != null) {
			BigDecimal bd = new BigDecimal(pay_money);
			str = bd.toPlainString();
		}
		return str;
	}

	public String getPay_name() {
		return pay_name;
	}
	public String getPrivilege_amount() {
		return privilege_amount;
	}
	public String getRemark() {
		return remark;
	}
	public String getShop_id() {
		return shop_id;
	}

	public String getShop_name() {
		return shop_name;
	}
	public String getShop_url() {
		return shop_url;
	}

	public String getUser_name() {
		return user_name;
	}
	public String getUser_ticket_id() {
		return user_ticket_id;
	}
	public String getUser_url() {
		return user_url;
	}

	public String getVerify_waiter() {
		return verify_waiter;
	}

	public void setAppointment_num(String appointment_num) {
		this.appointment_num = appointment_num;
	}

	public void setAppointment_remark(String appointment_remark) {
		this.appointment_remark = appointment_remark;
	}

	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}

	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}

	public void setDept_name(String dept_name) {
		this.dept_name = dept_name;
	}

	public void setDish_status(int dish_status) {
		this.dish_status = dish_status;
	}

	public void setHandle_time(long handle_time) {
		this.handle_time = handle_time;
	}

	public void setId(String id) {
		this.id = id;
	}
	public void setOrder_menu(List<DishEntity> order_menu) {
		this.order_menu = order_menu;
	}

	public void setOrder_money(String order_money) {
		this.order_money = order_money;
	}

	public void setOrder_phone(String order_phone) {
		this.appointee_phone = order_phone;
	}

	public void setOrder_serial(String order_serial) {
		this.order_serial = order_serial;
	}

	/**
	 * The long argument is autoboxed into the Long field, so this setter never stores null.
	 */
	public void setOrder_start(long order_start) {
		this.order_start = order_start;
	}

	public void setOrder_status(int order_status) {
		this.order_status = order_status;
	}


	public void setPay_name(String pay_name) {
		this.pay_name = pay_name;
	}
	public void setPrivilege_amount(String privilege_amount) {
		this.privilege_amount = privilege_amount;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}

	public void setShop_url(String shop_url) {
		this.shop_url = shop_url;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setUser_ticket_id(String user_ticket_id) {
		this.user_ticket_id = user_ticket_id;
	}

	/**
	 * Writes verify_waiter, the field getVerify_waiter reads, despite the different name.
	 */
	public void setWaiter(String waiter) {
		this.verify_waiter = waiter;
	}

}
