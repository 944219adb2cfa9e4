package com.zendero.shop.bean;

/**
 * One feedback type in the list: its label and whether it is the chosen one.
 */
public class FeedBackBean {

    private String text;
    private boolean check;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
