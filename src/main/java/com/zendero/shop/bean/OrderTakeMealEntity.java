/*
 * Holds three text identifiers for an order, a shop and a window, each stored and returned without
 * checks and null until set.
 */
package com.zendero.shop.bean;

import java.io.Serializable;

public class OrderTakeMealEntity implements Serializable {


    /**
     * orderId :
     * shop_id :
     * showWindowId :
     */

    private String orderId;
    /**
     * shop_id keeps snake case while the other two are camel case, so any mapping by field name
     * must use these exact spellings.
     */
    private String shop_id;
    private String showWindowId;

    public String getOrderId() {
        return orderId;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShowWindowId() {
        return showWindowId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setShowWindowId(String showWindowId) {
        this.showWindowId = showWindowId;
    }
}
