/*
 * Detail record of one withdrawal, with string fields and getters that mostly return them as
 * stored. Two getters transform their value. getAmount normalises the number through BigDecimal,
 * and getStatus turns the numeric status code into localized text from the app's string resources,
 * reached through MyApplication. toString prints the raw fields, so the logged amount and status
 * can differ from what the getters return.
 */
package com.zendero.shop.bean;

import com.zendero.shop.MyApplication;
import com.zendero.shop.R;

import java.math.BigDecimal;

public class WithdrawDetailEntity {

    public String amount;
    public String business_id;
    public String create_time;
    public String id;
    public String receipt_url;
    public String remark;
    public String show_receipt_url;
    public String status;
    public String third_no;
    public String trans_no;
    public String update_time;
    public String withdrawName;

    /**
     * Null passes through as null. Otherwise the text is parsed as a BigDecimal and printed
     * without an exponent, so "1.5E+2" becomes "150" while "100.50" keeps its scale. Non-numeric
     * text makes the BigDecimal constructor throw NumberFormatException.
     */
    public String getAmount() {
        //金额的格式处理
        return amount !=null? new BigDecimal(amount).toPlainString():null;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getReceipt_url() {
        return receipt_url;
    }

    public String getRemark() {
        return remark;
    }

    public String getShow_receipt_url() {
        return show_receipt_url;
    }

    /**
     * Requires status to be non-null, since equals is called on it. Code "0" maps to
     * withdraw_in_deal, "1" to withdraw_detail_success and "2" to withdraw_detail_failed. Any
     * other code, such as "3", is returned unchanged. The resources are looked up on each call
     * through MyApplication.getInstance().
     */
    public String getStatus() {
        return status.equals("0") ? MyApplication.getInstance().getResources().getString(R.string.withdraw_in_deal) : status.equals("1") ? MyApplication.getInstance().getResources().getString(R.string.withdraw_detail_success) : status.equals("2")? MyApplication.getInstance().getResources().getString(R.string.withdraw_detail_failed) : status;
    }

    public String getTrans_no() {
        return trans_no;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getWithdrawName() {
        return withdrawName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReceipt_url(String receipt_url) {
        this.receipt_url = receipt_url;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShow_receipt_url(String show_receipt_url) {
        this.show_receipt_url = show_receipt_url;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrans_no(String trans_no) {
        this.trans_no = trans_no;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setWithdrawName(String withdrawName) {
        this.withdrawName = withdrawName;
    }

    @Override
    public String toString() {
        // Uses the fields directly, bypassing the amount and status conversions.
        return "WithdrawDetailEntity{" +
                "amount='" + amount + '\'' +
                ", business_id='" + business_id + '\'' +
                ", create_time='" + create_time + '\'' +
                ", id='" + id + '\'' +
                ", withdrawName='" + withdrawName + '\'' +
                ", receipt_url='" + receipt_url + '\'' +
                ", remark='" + remark + '\'' +
                ", show_receipt_url='" + show_receipt_url + '\'' +
                ", status='" + status + '\'' +
                ", trans_no='" + trans_no + '\'' +
                ", update_time='" + update_time + '\'' +
                '}';
    }
}
