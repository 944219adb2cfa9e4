/*
 * Stores an account's business id and three amounts as raw strings, and formats each amount to two
 * decimals every time it is read.
 */
package com.zendero.shop.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @描述 店铺账户实体
 */

public class ShopAccountEntity implements Serializable {


    /**
     * business_id : 111
     * total_amount : 11
     * withdraw_amount : 1
     * current_amount : 1
     */

    private String business_id;
    private String total_amount;
    private String withdraw_amount;
    private String current_amount;

    public String getBusiness_id() {
        return business_id;
    }

    /**
     * Parses the stored text with BigDecimal, converts it to double and formats it with two
     * decimals, so 11 reads as 11.00 and 0.1 as 0.10. Null passes through unchanged, and
     * non-numeric text makes the BigDecimal constructor throw NumberFormatException. The separator
     * follows the default locale.
     */
    public String getCurrent_amount() {
        return current_amount != null ? String.format("%.2f",
                new BigDecimal(current_amount).doubleValue()) : current_amount;
    }

    /**
     * Same formatting and null handling as getCurrent_amount.
     */
    public String getTotal_amount() {
        return total_amount != null ? String.format("%.2f",
                new BigDecimal(total_amount).doubleValue()) : total_amount;
    }

    /**
     * Same formatting and null handling as getCurrent_amount.
     */
    public String getWithdraw_amount() {
        return withdraw_amount != null ? String.format("%.2f",
                new BigDecimal(withdraw_amount).doubleValue()) : withdraw_amount;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public void setCurrent_amount(String current_amount) {
        this.current_amount = current_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setWithdraw_amount(String withdraw_amount) {
        this.withdraw_amount = withdraw_amount;
    }
}
