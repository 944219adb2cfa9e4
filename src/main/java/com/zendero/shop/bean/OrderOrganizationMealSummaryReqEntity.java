/*
 * Holds a meal summary: top-level fields (order id, window id and name, num, take-meal status)
 * plus a list of CtnOrderWindowsMenuDtoBean rows. The rows repeat those same fields and add menuId
 * and name. All accessors store and return fields directly, with no checks. So nothing keeps the
 * outer num in step with the rows, or the rows' window fields equal to the outer ones.
 */
package com.zendero.shop.bean;

import java.util.List;

public class OrderOrganizationMealSummaryReqEntity {


    /**
     * Null until set. The getter returns the stored list itself, so edits through it change this
     * object's data.
     */
    private List<CtnOrderWindowsMenuDtoBean> ctnOrderWindowsMenuDto;
    private int num;
    private String orderId;
    private String shopWindowId;
    private String shopWindowName;
    private int takeMealStatus;

    public List<CtnOrderWindowsMenuDtoBean> getCtnOrderWindowsMenuDto() {
        return ctnOrderWindowsMenuDto;
    }

    public int getNum() {
        return num;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getShopWindowId() {
        return shopWindowId;
    }

    public String getShopWindowName() {
        return shopWindowName;
    }

    public int getTakeMealStatus() {
        return takeMealStatus;
    }

    public void setCtnOrderWindowsMenuDto(List<CtnOrderWindowsMenuDtoBean> ctnOrderWindowsMenuDto) {
        this.ctnOrderWindowsMenuDto = ctnOrderWindowsMenuDto;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setShopWindowId(String shopWindowId) {
        this.shopWindowId = shopWindowId;
    }

    public void setShopWindowName(String shopWindowName) {
        this.shopWindowName = shopWindowName;
    }

    public void setTakeMealStatus(int takeMealStatus) {
        this.takeMealStatus = takeMealStatus;
    }

    /**
     * Static nested row type. Unlike ListBean in OrderOrganizationDetailReqEntity, all its ids,
     * including menuId, are strings.
     */
    public static class CtnOrderWindowsMenuDtoBean {

        private String menuId;
        private String name;
        /**
         * An int that is 0 when unset. It is kept separately from the outer num, and nothing sums
         * the rows into it.
         */
        private int num;
        private String orderId;
        private String shopWindowId;
        private String shopWindowName;
        private int takeMealStatus;

        public String getMenuId() {
            return menuId;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getShopWindowId() {
            return shopWindowId;
        }

        public String getShopWindowName() {
            return shopWindowName;
        }

        public int getTakeMealStatus() {
            return takeMealStatus;
        }

        public void setMenuId(String menuId) {
            this.menuId = menuId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setShopWindowId(String shopWindowId) {
            this.shopWindowId = shopWindowId;
        }

        public void setShopWindowName(String shopWindowName) {
            this.shopWindowName = shopWindowName;
        }

        public void setTakeMealStatus(int takeMealStatus) {
            this.takeMealStatus = takeMealStatus;
        }
    }
}
