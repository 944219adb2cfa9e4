/*
 * Carries two dish ranking lists, one by sales amount and one by sales count. Each entry is a
 * nested bean pairing a dish name with either a total price held as a double or a sold count held
 * as an int. The setters store the given list references and the getters return those same
 * references, so no copy is made and changes through either side are shared.
 */
package com.zendero.shop.bean;

import java.util.List;

public class WeekFoodBean {


    private List<SalesAmountRankingBean> salesAmountRanking;
    private List<SalesNumRankingBean> salesNumRanking;

    public List<SalesAmountRankingBean> getSalesAmountRanking() {
        return salesAmountRanking;
    }

    public List<SalesNumRankingBean> getSalesNumRanking() {
        return salesNumRanking;
    }

    public void setSalesAmountRanking(List<SalesAmountRankingBean> salesAmountRanking) {
        this.salesAmountRanking = salesAmountRanking;
    }

    public void setSalesNumRanking(List<SalesNumRankingBean> salesNumRanking) {
        this.salesNumRanking = salesNumRanking;
    }

    /**
     * One amount-ranking entry: a dish name and its total price as a double.
     */
    public static class SalesAmountRankingBean {
        private String dishName;
        private double dishTotalPrice;

        public String getDishName() {
            return dishName;
        }

        public double getDishTotalPrice() {
            return dishTotalPrice;
        }

        public void setDishName(String dishName) {
            this.dishName = dishName;
        }

        public void setDishTotalPrice(double dishTotalPrice) {
            this.dishTotalPrice = dishTotalPrice;
        }
    }

    /**
     * One count-ranking entry: a dish name and its sold quantity as an int.
     */
    public static class SalesNumRankingBean {

        private String dishName;
        private int dishNum;

        public String getDishName() {
            return dishName;
        }

        public int getDishNum() {
            return dishNum;
        }

        public void setDishName(String dishName) {
            this.dishName = dishName;
        }

        public void setDishNum(int dishNum) {
            this.dishNum = dishNum;
        }
    }
}
