/*
 * Account balance record whose fields are public strings set by direct assignment, except
 * current_amount, which is private and read through a getter that passes it to
 * StringUtils.formatPrice.
 */
package com.zendero.shop.bean;

import com.zendero.framework.library.common.util.StringUtils;

public class UserAccountInfoEntity {
    
    public String create_time;
    private String current_amount;
    public String id;
    public String remark;
    public String total_amount;
    public String user_id;
    public String user_name;
    public String withdraw_amount;

    /**
     * The formatting runs on every read, while the stored value stays exactly as set through
     * setCurrent_amount.
     */
    public String getCurrent_amount() {
        return StringUtils.formatPrice(current_amount);
    }

    public void setCurrent_amount(String current_amount) {
        this.current_amount = current_amount;
    }

    @Override
    public String toString() {
        // Prints current_amount raw, not through the formatting getter.
        return "UserAccountInfoEntity{" +
                "create_time='" + create_time + '\'' +
                ", current_amount='" + current_amount + '\'' +
                ", id='" + id + '\'' +
                ", remark='" + remark + '\'' +
                ", total_amount='" + total_amount + '\'' +
                ", user_id='" + user_id + '\'' +
                ", user_name='" + user_name + '\'' +
                ", withdrawa_amount='" + withdraw_amount + '\'' +
                '}';
    }
}
