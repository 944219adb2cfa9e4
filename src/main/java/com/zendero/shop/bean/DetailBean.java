/*
 * Describes an order detail grouped by window: an order id, a window id and name, a take-meal
 * status, a count, and a list of nested beans of the same shape. The nested bean repeats every
 * outer field. Where the outer bean uses Object for menu id and name, the nested one uses String,
 * and the nested bean's own list-named fields are plain Object, so the typed structure stops at
 * two levels. Both classes are Serializable and have private fields with plain accessors.
 */
package com.zendero.shop.bean;

import java.io.Serializable;
import java.util.List;

public class DetailBean implements Serializable {

    /**
     * Each element is a CtnOrderWindowsMenuDtoBean. The list is stored and returned by reference
     * and stays null until set, so code that iterates it must allow for null.
     */
    private List<CtnOrderWindowsMenuDtoBean> ctnOrderWindowsMenuDto;

    /**
     * Typed Object, so any value is kept as given and must be type-checked before use.
     */
    private Object ctnOrderDetailMenuDto;

    private String shopWindowId;

    private String orderId;

    /**
     * An int that defaults to 0; this class gives its values no meaning and does no range check.
     */
    private int takeMealStatus;

    /**
     * menuId and name are Object here but String in the nested bean. Copying a value from this
     * level down needs a cast, which throws ClassCastException at runtime if the value is not a
     * String.
     */
    private Object menuId;

    private String shopWindowName;

    private int num;

    private Object name;

    public List<CtnOrderWindowsMenuDtoBean> getCtnOrderWindowsMenuDto() {
        return ctnOrderWindowsMenuDto;
    }

    public void setCtnOrderWindowsMenuDto(List<CtnOrderWindowsMenuDtoBean> ctnOrderWindowsMenuDto) {
        this.ctnOrderWindowsMenuDto = ctnOrderWindowsMenuDto;
    }

    public Object getCtnOrderDetailMenuDto() {
        return ctnOrderDetailMenuDto;
    }

    public void setCtnOrderDetailMenuDto(Object ctnOrderDetailMenuDto) {
        this.ctnOrderDetailMenuDto = ctnOrderDetailMenuDto;
    }

    public String getShopWindowId() {
        return shopWindowId;
    }

    public void setShopWindowId(String shopWindowId) {
        this.shopWindowId = shopWindowId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getTakeMealStatus() {
        return takeMealStatus;
    }

    public void setTakeMealStatus(int takeMealStatus) {
        this.takeMealStatus = takeMealStatus;
    }

    public Object getMenuId() {
        return menuId;
    }

    public void setMenuId(Object menuId) {
        this.menuId = menuId;
    }

    public String getShopWindowName() {
        return shopWindowName;
    }

    public void setShopWindowName(String shopWindowName) {
        this.shopWindowName = shopWindowName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    /**
     * Static nested, so instances need no enclosing DetailBean. Its two Object fields, named like
     * the outer lists, carry no further typed nesting.
     */
    public static class CtnOrderWindowsMenuDtoBean implements Serializable {
        private Object ctnOrderDetailMenuDto;
        private Object ctnOrderWindowsMenuDto;
        private String shopWindowId;
        private String orderId;
        private int takeMealStatus;
        private String menuId;
        private String shopWindowName;
        /**
         * num is an int that defaults to 0; nothing here ties it to the outer bean's num.
         */
        private int num;
        private String name;

        public Object getCtnOrderDetailMenuDto() {
            return ctnOrderDetailMenuDto;
        }

        public void setCtnOrderDetailMenuDto(Object ctnOrderDetailMenuDto) {
            this.ctnOrderDetailMenuDto = ctnOrderDetailMenuDto;
        }

        public Object getCtnOrderWindowsMenuDto() {
            return ctnOrderWindowsMenuDto;
        }

        public void setCtnOrderWindowsMenuDto(Object ctnOrderWindowsMenuDto) {
            this.ctnOrderWindowsMenuDto = ctnOrderWindowsMenuDto;
        }

        public String getShopWindowId() {
            return shopWindowId;
        }

        public void setShopWindowId(String shopWindowId) {
            this.shopWindowId = shopWindowId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getTakeMealStatus() {
            return takeMealStatus;
        }

        public void setTakeMealStatus(int takeMealStatus) {
            this.takeMealStatus = takeMealStatus;
        }

        public String getMenuId() {
            return menuId;
        }

        public void setMenuId(String menuId) {
            this.menuId = menuId;
        }

        public String getShopWindowName() {
            return shopWindowName;
        }

        public void setShopWindowName(String shopWindowName) {
            this.shopWindowName = shopWindowName;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
