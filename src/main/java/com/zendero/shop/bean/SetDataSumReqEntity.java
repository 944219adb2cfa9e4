/*
 * Models a sales summary. At the top are an order count, a total sales amount and a meal-sales
 * count. Below them are a per-menu list of MealSalesListBean and a per-window list of
 * WindowSalesListBean, each window with its own MealListBean counts by meal name. Totals and lists
 * are stored independently and nothing sums the lists into the top figures, so they agree only if
 * the supplier made them agree. The outer class does not implement Serializable, although all
 * three nested types do.
 */
package com.zendero.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @描述 数据统计实体
 */

public class SetDataSumReqEntity {


    /**
     * billNum : 22单
     * salesAmount : 0.1元
     * mealSales : 0
     * mealSalesList : []
     * windowSalesList : []
     */

    private int billNum;
    /**
     * salesAmount is a double, so a value like 0.1 is held only approximately; billNum and
     * mealSales are whole-number ints.
     */
    private double salesAmount;
    private int mealSales;
    /**
     * Both lists start null rather than empty, so callers check for null before iterating.
     */
    private List<MealSalesListBean> mealSalesList;
    private List<WindowSalesListBean> windowSalesList;

    public int getBillNum() {
        return billNum;
    }

    public double getSalesAmount() {
        return salesAmount;
    }

    public int getMealSales() {
        return mealSales;
    }

    public List<MealSalesListBean> getMealSalesList() {
        return mealSalesList;
    }

    public List<WindowSalesListBean> getWindowSalesList() {
        return windowSalesList;
    }

    public void setBillNum(int billNum) {
        this.billNum = billNum;
    }

    public void setSalesAmount(double salesAmount) {
        this.salesAmount = salesAmount;
    }

    public void setMealSales(int mealSales) {
        this.mealSales = mealSales;
    }

    public void setMealSalesList(List<MealSalesListBean> mealSalesList) {
        this.mealSalesList = mealSalesList;
    }

    public void setWindowSalesList(List<WindowSalesListBean> windowSalesList) {
        this.windowSalesList = windowSalesList;
    }

    /**
     * One window's sales: num and sale are the window's count and amount, and mealList breaks the
     * count down by meal name. No check ties the mealList counts to num.
     */
    public static class WindowSalesListBean implements Serializable{


        /**
         * shopWindowId : 11
         * shopWindowName : 11
         * num : 1
         * sale : 1
         * mealList : [{"mealName":"111","num":1}]
         */

        private String shopWindowId;
        private String shopWindowName;
        private int num;
        private double sale;
        private List<MealListBean> mealList;


        public String getShopWindowId() {
            return shopWindowId;
        }

        public String getShopWindowName() {
            return shopWindowName;
        }

        public int getNum() {
            return num;
        }

        public double getSale() {
            return sale;
        }

        public List<MealListBean> getMealList() {
            return mealList;
        }

        public void setShopWindowId(String shopWindowId) {
            this.shopWindowId = shopWindowId;
        }

        public void setShopWindowName(String shopWindowName) {
            this.shopWindowName = shopWindowName;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setSale(double sale) {
            this.sale = sale;
        }

        public void setMealList(List<MealListBean> mealList) {
            this.mealList = mealList;
        }

        /**
         * A meal name and its count within one window. The class is static, so it is built without
         * a window instance.
         */
        public static class MealListBean implements Serializable {


            /**
             * mealName : 111
             * num : 1
             */

            private String mealName;
            private int num;

            public String getMealName() {
                return mealName;
            }

            public int getNum() {
                return num;
            }

            public void setMealName(String mealName) {
                this.mealName = mealName;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }

    /**
     * One menu's sales line holding a name, a count, an amount and a menuId. No check ties sale to
     * num.
     */
    public static class MealSalesListBean implements Serializable{
        /**
         * menuName : 超值特惠
         * num : 3
         * sale : 18
         */

        private String menuName;
        private int num;
        private double sale;
        private String menuId;

        public String getMenuId() {
            return menuId;
        }

        public void setMenuId(String menuId) {
            this.menuId = menuId;
        }

        public String getMenuName() {
            return menuName;
        }

        public int getNum() {
            return num;
        }

        public double getSale() {
            return sale;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setSale(double sale) {
            this.sale = sale;
        }
    }
}
