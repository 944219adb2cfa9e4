/*
 * Flat record of one settled order with public string fields. Amounts, counts and times are all
 * text, so callers parse them before arithmetic or comparison.
 */
package com.zendero.shop.bean;

import java.io.Serializable;

/**
 * @描述 账单的订单列表
 */

public class SettleOrderDetailEntity  implements Serializable {
    public String order_id;
    public String amount;
    public String dinner_num;
    public String company_name;
    public String order_time;
    public String company_id;
    public String user_name;
    public String phone;
    public String arrival_time;
    public String shop_id;
}
