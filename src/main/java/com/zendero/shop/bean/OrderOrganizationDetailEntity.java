/*
 * Holds an id string and two int paging values, page_num and page_size, with plain accessors and
 * no checks. It implements Serializable; both ints read 0 until set.
 */
package com.zendero.shop.bean;

import java.io.Serializable;

public class OrderOrganizationDetailEntity implements Serializable {

    private String id;
    private int page_num;
    private int page_size;

    public String getId() {
        return id;
    }

    public int getPage_num() {
        return page_num;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
