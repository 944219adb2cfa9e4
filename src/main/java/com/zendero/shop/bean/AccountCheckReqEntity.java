/*
 * Holds the query for an account-check listing: a time range, a time type, a pay type kept behind
 * a getter and setter, paging values as strings and two refresh flags.
 */
package com.zendero.shop.bean;

public class AccountCheckReqEntity {

    public String start_time;

    public String end_time;

    private String pay_type;

    public int time_type;

    public String page_size;

    public String page_num;

    public boolean isRefresh;

    public boolean isSwipeRefresh;

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }
}
