/*
 * Holds a shop id and a check date as plain strings. The date is never parsed, so any format or an
 * empty value is stored and returned exactly as given.
 */
package com.zendero.shop.bean;

import java.io.Serializable;

/**
 * @描述 数据统计实体
 */

public class SetDataSumEntity implements Serializable {

    /**
     * shopId : 123456
     * checkDate : 2018-12-29
     */


    private String shopId;
    private String checkDate;


    public String getShopId() {
        return shopId;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }
}
