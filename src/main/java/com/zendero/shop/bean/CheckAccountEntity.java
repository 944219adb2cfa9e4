/*
 * Models an account-check result: a total amount and an order count as strings, plus a list of
 * payment elements. Each element has a month, name, time, type, amount and order id. Both levels
 * are Serializable and expose public fields, and their toString methods nest, so printing the
 * outer object prints every element too.
 */
package com.zendero.shop.bean;

import java.io.Serializable;
import java.util.List;

public class CheckAccountEntity implements Serializable {


   /**
    * A non-static inner class, so each element keeps a reference to an enclosing
    * CheckAccountEntity and must be created through one, as in outer.new
    * CheckAccountElementEntity().
    */
   public class CheckAccountElementEntity implements Serializable {

        public CheckAccountElementEntity() {
            super();
        }

        public CheckAccountElementEntity(String pay_month, String pay_name, long pay_time, String pay_type, String amount, String order_id) {
            super();
            this.pay_month = pay_month;
            this.pay_name = pay_name;
            this.pay_time = pay_time;
            this.pay_type = pay_type;
            this.amount = amount;
            this.order_id = order_id;
        }


        public String pay_month;

        public String pay_name;

        /**
         * pay_time is a long, although toString wraps it in quotes like the string fields.
         */
        public long pay_time;

        public String pay_type;

        public String amount;

        public String order_id;

        @Override
        public String toString() {
            return "CheckAccountElementEntity{" +
                    "amount='" + amount + '\'' +
                    ", order_id='" + order_id + '\'' +
                    ", pay_month='" + pay_month + '\'' +
                    ", pay_name='" + pay_name + '\'' +
                    ", pay_time='" + pay_time + '\'' +
                    ", pay_type='" + pay_type + '\'' +
                    '}';
        }
    }


    public String amount;

    public String order_count;

    public List<CheckAccountElementEntity> pay_list;

    /**
     * Appends pay_list through List.toString, which calls each element's toString in turn, so a
     * long list yields a long string.
     */
    @Override
    public String toString() {
        return "CheckAccountEntity{" +
                "amount='" + amount + '\'' +
                ", order_count='" + order_count + '\'' +
                ", pay_list=" + pay_list +
                '}';
    }
}
