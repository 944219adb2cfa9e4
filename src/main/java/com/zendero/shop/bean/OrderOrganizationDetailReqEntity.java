/*
 * Carries one order's header fields (company, department, shop, window, user, address, money and
 * take-meal data) plus its line items as a list of nested ListBean rows. Both classes are plain
 * holders: each getter returns its field as stored, and each setter stores its argument with no
 * checks or conversion. Unlike OrderEntity, neither class implements Serializable. Unset primitive
 * fields read as 0 and unset references as null.
 */
package com.zendero.shop.bean;

import java.util.List;

public class OrderOrganizationDetailReqEntity {

    /**
     * Header ids are strings, while the matching ids in ListBean (id, orderId, shopId,
     * shopWindowId) are numbers, so convert one side before comparing them.
     */
    private String id;
    private String companyId;
    private String companyName;
    private String deptId;
    private String shopId;
    private String shopName;
    private String shopWindowId;
    private String shopWindowName;
    private String orderNo;
    /**
     * Set independently of list; nothing here keeps it in step with the list's size.
     */
    private int numCount;
    private int takeMealStatus;
    /**
     * The header's takeMealTime is a long, but ListBean.takeMealTime is a String, so the two
     * cannot be compared directly.
     */
    private long takeMealTime;
    private String userId;
    private String userName;
    private String shippingAddress;
    /**
     * Money is a String here, while each ListBean row carries both a double unitPrice and a String
     * price.
     */
    private String orderMoney;
    /**
     * Null until setList is called. getList returns the same list reference that was stored, so
     * changes made through it are seen by this object.
     */
    private List<ListBean> list;


    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getId() {
        return id;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getNumCount() {
        return numCount;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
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

    public long getTakeMealTime() {
        return takeMealTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setNumCount(int numCount) {
        this.numCount = numCount;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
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

    public void setTakeMealTime(long takeMealTime) {
        this.takeMealTime = takeMealTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Static nested, so rows can be created without an outer instance. Each row repeats shop and
     * window fields, and nothing forces them to match the header's values.
     */
    public static class ListBean {

        private long id;
        private int tenantId;
        private long orderId;
        private long orderDetailId;
        private long dishId;
        private String dishSpecId;
        private long menuId;
        private String menuDishId;
        private int num;
        /**
         * A double can carry binary rounding error; for example, 0.1 + 0.2 gives
         * 0.30000000000000004. The String price field is separate, and nothing here derives it
         * from unitPrice.
         */
        private double unitPrice;
        private String remark;
        /**
         * Window and shop ids are int here but String in the header, so a value like "12" in the
         * header matches 12 here only after parsing.
         */
        private int shopWindowId;
        private String shopWindowName;
        private int shopId;
        private String shopName;
        private int takeMealStatus;
        /**
         * A String, unlike the header's long takeMealTime; nothing here parses it.
         */
        private String takeMealTime;
        private String time;
        /**
         * time and week are free-form strings; nothing here parses or validates them.
         */
        private String week;
        private String name;
        private String price;
        private String specification;
        private String mealName;
        private int creatorId;
        private String createTime;
        private int modifierId;
        /**
         * modifyTime and ts are longs while createTime is a String; nothing converts between these
         * forms.
         */
        private long modifyTime;
        private long ts;
        private String delFlag;
        /**
         * Declared as Object, so it holds whatever was set, including null. Callers of
         * getOrderTime must check the runtime type before casting.
         */
        private Object orderTime;

        public String getCreateTime() {
            return createTime;
        }

        public int getCreatorId() {
            return creatorId;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public long getDishId() {
            return dishId;
        }

        public String getDishSpecId() {
            return dishSpecId;
        }

        public long getId() {
            return id;
        }

        public String getMealName() {
            return mealName;
        }

        public String getMenuDishId() {
            return menuDishId;
        }

        public long getMenuId() {
            return menuId;
        }

        public int getModifierId() {
            return modifierId;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public long getOrderDetailId() {
            return orderDetailId;
        }

        public long getOrderId() {
            return orderId;
        }

        public Object getOrderTime() {
            return orderTime;
        }

        public String getPrice() {
            return price;
        }

        public String getRemark() {
            return remark;
        }

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public int getShopWindowId() {
            return shopWindowId;
        }

        public String getShopWindowName() {
            return shopWindowName;
        }

        public String getSpecification() {
            return specification;
        }

        public int getTakeMealStatus() {
            return takeMealStatus;
        }

        public String getTakeMealTime() {
            return takeMealTime;
        }

        public int getTenantId() {
            return tenantId;
        }

        public String getTime() {
            return time;
        }

        public long getTs() {
            return ts;
        }

        /**
         * Returns the raw double, so format or round it before showing it as money.
         */
        public double getUnitPrice() {
            return unitPrice;
        }

        public String getWeek() {
            return week;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreatorId(int creatorId) {
            this.creatorId = creatorId;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setDishId(long dishId) {
            this.dishId = dishId;
        }

        public void setDishSpecId(String dishSpecId) {
            this.dishSpecId = dishSpecId;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setMealName(String mealName) {
            this.mealName = mealName;
        }

        public void setMenuDishId(String menuDishId) {
            this.menuDishId = menuDishId;
        }

        public void setMenuId(long menuId) {
            this.menuId = menuId;
        }

        public void setModifierId(int modifierId) {
            this.modifierId = modifierId;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setOrderDetailId(long orderDetailId) {
            this.orderDetailId = orderDetailId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        /**
         * Accepts any object or null, with no type check.
         */
        public void setOrderTime(Object orderTime) {
            this.orderTime = orderTime;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopWindowId(int shopWindowId) {
            this.shopWindowId = shopWindowId;
        }

        public void setShopWindowName(String shopWindowName) {
            this.shopWindowName = shopWindowName;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public void setTakeMealStatus(int takeMealStatus) {
            this.takeMealStatus = takeMealStatus;
        }

        public void setTakeMealTime(String takeMealTime) {
            this.takeMealTime = takeMealTime;
        }

        public void setTenantId(int tenantId) {
            this.tenantId = tenantId;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Stored as given; no ordering or range is enforced between ts and modifyTime.
         */
        public void setTs(long ts) {
            this.ts = ts;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }
}
