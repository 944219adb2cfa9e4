/*
 * Holds the full detail of one order as a mutable bean: identity and number, status codes, payment
 * and refund figures, pickup or delivery times, the booking person's contact and organisation, and
 * a list of ordered dishes. Every accessor only reads or writes its field, with no checks or
 * conversion. Unset fields keep Java's defaults: null for objects and 0 for numbers. The class and
 * its nested dish type implement Serializable, so a whole instance, menu list included, can pass
 * through Java serialization when the list implementation is serializable too.
 */
package com.zendero.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping members changes it, and copies serialized before such a change no longer load.
 */
public class OrderPersonDetailReqEntity implements Serializable {


    /**
     * takeMealType :
     * id :
     * isRead :
     * mealName :
     * orderNo :
     * orderStatus : //订单状态
     * payTime :
     * payTypeId :
     * price :
     * shippingAddress :
     * shopWindowName :
     * takeMealStatus :
     * userName :
     * startTime :
     * endTime :
     * userPhone : //联系电话
     * remark :  备注
     *
     */

    private String takeMealType;
    private String id;
    /**
     * isRead is an int, not a boolean; because its getter is getIsRead, JavaBeans introspection
     * names the property isRead rather than read.
     */
    private int isRead;
    private String mealName;
    private String orderNo;
    /**
     * orderStatus and takeMealStatus are raw int codes; nothing here checks their range or maps
     * them to meanings.
     */
    private int orderStatus;
    /**
     * payTime is a long with no unit fixed by this class, and it reads 0 until set.
     */
    private long payTime;//支付时间
    private String payTypeId;//支付类型
    /**
     * price is kept as a String while billMoney, payMoney, refundMoney and discountMoney are
     * doubles, so callers parse it before any arithmetic with them.
     */
    private String price;//支付金额
    private String shippingAddress;
    private String shopWindowName;
    private int takeMealStatus;
    private String userName;
    /**
     * startTime, endTime, deliveryTime, mealTime and selfMentionTime are plain strings; no format
     * is parsed or enforced, so any text, empty or null, is stored as given.
     */
    private String startTime;
    private String endTime;
    private String userPhone;
    private String remark;

    private String deliveryTime;//配送时间

    private String mealTime;//订餐时间

    /**
     * The four money fields are independent doubles; the bean never derives one from another, so
     * payMoney is not recomputed when billMoney or discountMoney change.
     */
    private double billMoney;//账单金额

    private double payMoney;//实付金额

    private double refundMoney;//退款金额

    private double discountMoney;//优惠金额

    private long refundTime;//退款时间

    /**
     * orderType and evaluate are unchecked int codes that start at 0.
     */
    private int orderType;

    private int evaluate;

    private String selfMentionTime;//自提日期

    /**
     * dishNum is stored as text, so a count must be parsed before it is used as a number.
     */
    private String dishNum;

    private String companyName;//预定人企业名

    private String deptName;//预定人部门名

    /**
     * menuList starts null, not empty; getMenuList returns the stored list itself, so changes made
     * through it show up in this bean.
     */
    private List<MenuListBean> menuList;

    public String getTakeMealType() {
        return takeMealType;
    }

    public String getId() {
        return id;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getMealName() {
        return mealName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public long getPayTime() {
        return payTime;
    }

    public String getPayTypeId() {
        return payTypeId;
    }

    public String getPrice() {
        return price;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public String getShopWindowName() {
        return shopWindowName;
    }

    public int getTakeMealStatus() {
        return takeMealStatus;
    }

    public String getUserName() {
        return userName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getUserPhone() {
        return userPhone;
    }


    public String getRemark() {
        return remark;
    }


    public String getDeliveryTime() {
        return deliveryTime;
    }

    public List<MenuListBean> getMenuList() {
        return menuList;
    }

    public double getBillMoney() {
        return billMoney;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public double getRefundMoney() {
        return refundMoney;
    }

    public long getRefundTime() {
        return refundTime;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getMealTime() {
        return mealTime;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public String getSelfMentionTime() {
        return selfMentionTime;
    }

    public String getDishNum() {
        return dishNum;
    }


    public String getCompanyName() {
        return companyName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setTakeMealType(String takeMealType) {
        this.takeMealType = takeMealType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setPayTypeId(String payTypeId) {
        this.payTypeId = payTypeId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setShopWindowName(String shopWindowName) {
        this.shopWindowName = shopWindowName;
    }

    public void setTakeMealStatus(int takeMealStatus) {
        this.takeMealStatus = takeMealStatus;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }



    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    /**
     * Keeps the caller's list reference as is; no copy is made and null is accepted.
     */
    public void setMenuList(List<MenuListBean> menuList) {
        this.menuList = menuList;
    }

    public void setBillMoney(double billMoney) {
        this.billMoney = billMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public void setRefundMoney(double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public void setRefundTime(long refundTime) {
        this.refundTime = refundTime;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setMealTime(String mealTime) {
        this.mealTime = mealTime;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    public void setSelfMentionTime(String selfMentionTime) {
        this.selfMentionTime = selfMentionTime;
    }

    public void setDishNum(String dishNum) {
        this.dishNum = dishNum;
    }


    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * One ordered dish. Because the class is static, it can be created without an outer order
     * instance. num is text and price is a per-item double, and no line total is computed here.
     */
    public static class MenuListBean implements Serializable {

        private String name;

        private String num;

        private double price;

        private String shopWindowName;

        private String dishSpecId;

        public String getDishSpecId() {
            return dishSpecId;
        }

        public void setDishSpecId(String dishSpecId) {
            this.dishSpecId = dishSpecId;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public double getPrice() {
            return price;
        }

        public String getShopWindowName() {
            return shopWindowName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setShopWindowName(String shopWindowName) {
            this.shopWindowName = shopWindowName;
        }
    }
}
