/*
 * Holds the home-screen figures for one shop: the shop and window ids, today's and yesterday's
 * totals, and a ranked list of dishes with each dish's total price. Every class here has plain
 * fields with getters and setters only. Nothing is computed, so any sums or day-to-day comparisons
 * happen in the callers. All four classes are Serializable, so the whole graph, including the
 * nested beans and the rank list, can be passed as one object.
 */
package com.zendero.shop.bean;

import java.io.Serializable;
import java.util.List;

public class HomeDataBean implements Serializable {


    /**
     * rank : [{"dishTotalPrice":24,"dishName":"韩式炸鸡"}]
     * shopId : 597
     * shopWindowId : 705
     * todayMap : {"tAmount":720.8,"tPayMoney":83.7,"tPayNum":3,"tReNum":8,"tRePayMoney":0}
     * yesterdayMap : {"yAmount":720.8,"yPayMoney":83.7,"yPayNum":3,"yReNum":8,"yRePayMoney":0}
     */
    private String shopId;
    /**
     * shopId and shopWindowId are Strings even though the sample values are numeric, so compare
     * them with equals rather than as numbers.
     */
    private String shopWindowId;
    /**
     * Both nested maps stay null until set, so a call such as getTodayMap().getTAmount() needs a
     * null check first.
     */
    private TodayMapBean todayMap;
    private YesterdayMapBean yesterdayMap;
    /**
     * getRank returns this same list reference, so changes made through it show up in the bean.
     */
    private List<RankBean> rank;


    /**
     * Today's counters. Each t-prefixed field pairs one for one with a y-prefixed field in
     * YesterdayMapBean, so the two days can be compared field by field. Money fields are double
     * and counts are int, so unset values read as 0 rather than null.
     */
    public static class TodayMapBean implements Serializable {
        /**
         * tAmount : 720.8
         * tPayMoney : 83.7
         * tPayNum : 3
         * tReNum : 8
         * tRePayMoney : 0
         */

        private double tAmount;
        private double tPayMoney;
        private int tPayNum;
        private int tReNum;
        private double tRePayMoney;

        public double getTAmount() {
            return tAmount;
        }

        public void setTAmount(double tAmount) {
            this.tAmount = tAmount;
        }

        public double getTPayMoney() {
            return tPayMoney;
        }

        public void setTPayMoney(double tPayMoney) {
            this.tPayMoney = tPayMoney;
        }

        public int getTPayNum() {
            return tPayNum;
        }

        public void setTPayNum(int tPayNum) {
            this.tPayNum = tPayNum;
        }

        public int getTReNum() {
            return tReNum;
        }

        public void setTReNum(int tReNum) {
            this.tReNum = tReNum;
        }

        public double getTRePayMoney() {
            return tRePayMoney;
        }

        public void setTRePayMoney(double tRePayMoney) {
            this.tRePayMoney = tRePayMoney;
        }
    }

    /**
     * Mirrors TodayMapBean with y-prefixed fields; add any new counter to both classes so the
     * pairs stay matched.
     */
    public static class YesterdayMapBean implements Serializable {
        /**
         * yAmount : 720.8
         * yPayMoney : 83.7
         * yPayNum : 3
         * yReNum : 8
         * yRePayMoney : 0
         */

        private double yAmount;
        private double yPayMoney;
        private int yPayNum;
        private int yReNum;
        private double yRePayMoney;

        public double getYAmount() {
            return yAmount;
        }

        public void setYAmount(double yAmount) {
            this.yAmount = yAmount;
        }

        public double getYPayMoney() {
            return yPayMoney;
        }

        public void setYPayMoney(double yPayMoney) {
            this.yPayMoney = yPayMoney;
        }

        public int getYPayNum() {
            return yPayNum;
        }

        public void setYPayNum(int yPayNum) {
            this.yPayNum = yPayNum;
        }

        public int getYReNum() {
            return yReNum;
        }

        public void setYReNum(int yReNum) {
            this.yReNum = yReNum;
        }

        public double getYRePayMoney() {
            return yRePayMoney;
        }

        public void setYRePayMoney(double yRePayMoney) {
            this.yRePayMoney = yRePayMoney;
        }
    }

    public List<RankBean> getRank() {
        return rank;
    }

    public void setRank(List<RankBean> rank) {
        this.rank = rank;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopWindowId() {
        return shopWindowId;
    }

    public void setShopWindowId(String shopWindowId) {
        this.shopWindowId = shopWindowId;
    }

    public TodayMapBean getTodayMap() {
        return todayMap;
    }

    public void setTodayMap(TodayMapBean todayMap) {
        this.todayMap = todayMap;
    }

    public YesterdayMapBean getYesterdayMap() {
        return yesterdayMap;
    }

    public void setYesterdayMap(YesterdayMapBean yesterdayMap) {
        this.yesterdayMap = yesterdayMap;
    }

    /**
     * One entry of the ranking. The no-argument constructor leaves dishTotalPrice at 0.0 and
     * dishName null, while the two-argument one sets both. Nothing here sorts entries, so the rank
     * order is whatever order the list was filled in.
     */
    public static class RankBean implements Serializable{
        /**
         * dishTotalPrice : 24.0
         * dishName : 韩式炸鸡
         */

        private double dishTotalPrice;
        private String dishName;

        public RankBean() {
        }

        public RankBean(double dishTotalPrice, String dishName) {
            this.dishTotalPrice = dishTotalPrice;
            this.dishName = dishName;
        }

        public double getDishTotalPrice() {
            return dishTotalPrice;
        }

        public void setDishTotalPrice(double dishTotalPrice) {
            this.dishTotalPrice = dishTotalPrice;
        }

        public String getDishName() {
            return dishName;
        }

        public void setDishName(String dishName) {
            this.dishName = dishName;
        }
    }
}
