/*
 * A Serializable holder for a date, a shop id and a page number and size. The fields are private
 * and sit behind plain getters and setters.
 */
package com.zendero.shop.bean;

import java.io.Serializable;

public class DataSumEntity implements Serializable {

    private String date;
    private String shop_id;
    /**
     * page_num and page_size are ints that stay 0 until set; nothing here checks that they are
     * positive.
     */
    private int page_num;
    private int page_size;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }


}
