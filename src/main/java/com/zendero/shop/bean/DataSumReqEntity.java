/*
 * Holds one window's statistics record: the window id and name, a date, a list of per-item
 * statistics, and four Object-typed fields for meal name, start time, end time and meal count.
 * Each list item is a static nested bean with a total count, a take count, a name, and its own
 * window id and name. All state is private and reached only through getters and setters, with no
 * logic between them.
 */
package com.zendero.shop.bean;

import java.util.List;

public class DataSumReqEntity {

    private String shopWindowId;
    private String date;
    private String shopWindowName;
    /**
     * mealName, endTime, startTime and mealCount are typed Object, so whatever value is supplied
     * is stored as is, nulls included. A reader must check the runtime type before casting.
     */
    private Object mealName;
    /**
     * The list is stored and returned by reference, so adding to the returned list changes this
     * object. It stays null until setStatisticsDtos is called.
     */
    private List<StatisticsDtosBean> statisticsDtos;
    private Object endTime;
    private Object startTime;
    private Object mealCount;

    public String getShopWindowId() {
        return shopWindowId;
    }

    public void setShopWindowId(String shopWindowId) {
        this.shopWindowId = shopWindowId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getShopWindowName() {
        return shopWindowName;
    }

    public void setShopWindowName(String shopWindowName) {
        this.shopWindowName = shopWindowName;
    }

    public Object getMealName() {
        return mealName;
    }

    public void setMealName(Object mealName) {
        this.mealName = mealName;
    }

    public List<StatisticsDtosBean> getStatisticsDtos() {
        return statisticsDtos;
    }

    public void setStatisticsDtos(List<StatisticsDtosBean> statisticsDtos) {
        this.statisticsDtos = statisticsDtos;
    }

    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public Object getStartTime() {
        return startTime;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public Object getMealCount() {
        return mealCount;
    }

    public void setMealCount(Object mealCount) {
        this.mealCount = mealCount;
    }

    /**
     * Static nested, so it can be created without an enclosing DataSumReqEntity. Its window id and
     * name are separate fields, and nothing here checks that they match the outer ones.
     */
    public static class StatisticsDtosBean {
        private int totalCount;
        private String name;
        /**
         * takeCount and totalCount are independent ints, and nothing keeps takeCount at or below
         * totalCount. A difference such as 10 - 3 = 7 can turn negative if the two values
         * disagree.
         */
        private int takeCount;
        private String shopWindowId;
        private String shopWindowName;
        private Object mealName;
        private Object specification;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTakeCount() {
            return takeCount;
        }

        public void setTakeCount(int takeCount) {
            this.takeCount = takeCount;
        }

        public String getShopWindowId() {
            return shopWindowId;
        }

        public void setShopWindowId(String shopWindowId) {
            this.shopWindowId = shopWindowId;
        }

        public String getShopWindowName() {
            return shopWindowName;
        }

        public void setShopWindowName(String shopWindowName) {
            this.shopWindowName = shopWindowName;
        }

        public Object getMealName() {
            return mealName;
        }

        public void setMealName(Object mealName) {
            this.mealName = mealName;
        }

        public Object getSpecification() {
            return specification;
        }

        public void setSpecification(Object specification) {
            this.specification = specification;
        }
    }
}
