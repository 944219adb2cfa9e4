/*
 * Withdrawal list entry that keeps three amounts as private text, exposed through getters that
 * normalise them with BigDecimal. It also has public id, trade_no, a numeric status and a
 * create_time stored as a boxed Long that may be null.
 */
package com.zendero.shop.bean;

import java.math.BigDecimal;

public class WithdrawalEntity {
    public String business_id;
    private String current_amount;
    private String amount;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrent_amount(String current_amount) {
        this.current_amount = current_amount;
    }

    public void setWithdraw_amount(String withdraw_amount) {
        this.withdraw_amount = withdraw_amount;
    }

    public Long create_time;

    /**
     * Each amount getter returns null for null and otherwise plain BigDecimal text, so "2E+1"
     * becomes "20". Non-numeric text throws NumberFormatException.
     */
    public String getAmount() {
        //金额的格式处理
        return amount !=null? new BigDecimal(amount).toPlainString():null;
    }

    public String getCurrent_amount() {
        //金额的格式处理
        return current_amount !=null? new BigDecimal(current_amount).toPlainString():null;
    }

    public String getWithdraw_amount() {
        //金额的格式处理
        return withdraw_amount !=null? new BigDecimal(withdraw_amount).toPlainString():null;
    }

    public String id;
    public int status;
    public String trade_no;
    /**
     * Declared after the methods that use it, which Java allows because fields resolve regardless
     * of position.
     */
    private String withdraw_amount;

    @Override
    public String toString() {
        return "WithdrawalEntity{" +
                "business_id='" + business_id + '\'' +
                ", current_amount='" + current_amount + '\'' +
                ", amount='" + amount + '\'' +
                ", create_time=" + create_time +
                ", id='" + id + '\'' +
                ", status='" + status + '\'' +
                ", trade_no='" + trade_no + '\'' +
                ", withdraw_amount='" + withdraw_amount + '\'' +
                '}';
    }

}
