/*
 * Carries the filter and paging values for an order-list query: page number and size, shop, a
 * search term, address, delivery and take-meal filters, a time range, a single date and a
 * sort-direction flag. Fields are only stored and returned. Nothing validates ranges, so a zero
 * page size or an end time before the start passes through unchanged.
 */
package com.zendero.shop.bean;

import java.io.Serializable;

public class OrderPersonEntity implements Serializable {

    /**
     * page_num : 1
     * page_size : 5
     * shop_id :
     *  search_box :
     * address :
     * delivery_type : //配送方式
     * take_meal_status :
     * startTime :
     * endTime :
     * isAscs :
     * selectDate :日期
     *
     */

    private int page_num;
    /**
     * page_num and page_size are plain ints that read 0 until set; no lower bound is applied.
     */
    private int page_size;
    private String shop_id;
    private String search_box;
    private String address;
    private String delivery_type;
    /**
     * take_meal_status is a String here, while the order detail bean holds takeMealStatus as an
     * int, so a value moving between them needs converting.
     */
    private String take_meal_status;
    private String startTime;
    private String endTime;
    /**
     * Because the accessors are isAscs and setAscs, JavaBeans introspection sees a property named
     * ascs rather than isAscs.
     */
    private boolean isAscs;
    private String selectDate;

    public String getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(String selectDate) {
        this.selectDate = selectDate;
    }

    public boolean isAscs() {
        return isAscs;
    }

    public void setAscs(boolean ascs) {
        isAscs = ascs;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getSearch_box() {
        return search_box;
    }

    public void setSearch_box(String search_box) {
        this.search_box = search_box;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public String getTake_meal_status() {
        return take_meal_status;
    }

    public void setTake_meal_status(String take_meal_status) {
        this.take_meal_status = take_meal_status;
    }


}
