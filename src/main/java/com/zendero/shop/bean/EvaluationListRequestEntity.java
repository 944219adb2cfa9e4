/*
 * Collects the parameters for an evaluation list request: a token, a shop id, a page number and
 * count, and two display flags.
 */
package com.zendero.shop.bean;

public class EvaluationListRequestEntity {

    private String token;

    private String shop_id;

    private int page_num;

    private int page_count;

    /**
     * showLoading and showError both default to false until set.
     */
    private boolean showLoading;

    private boolean showError;

    public void setToken(String token) {
        this.token = token;
    }

    // company_id is stored in the same field as shop_id
    public void setCompany_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public String getToken() {
        return token;
    }

    /**
     * Reads the same field as getShop_id, so whichever of setShop_id or setCompany_id runs last
     * wins. For example, setShop_id("a") then setCompany_id("b") makes both getters return "b".
     */
    public String getCompany_id() {
        return shop_id;
    }

    public int getPage_num() {
        return page_num;
    }

    public int getPage_count() {
        return page_count;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public boolean isShowError() {
        return showError;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }
}
