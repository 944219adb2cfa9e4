/*
 * Represents one evaluation of an order. It records who left it (user id, name, phone, head image
 * and an anonymity value), its score, content, remark and status, the shop it concerns, and
 * creation and update times as longs. All fields are private with plain accessors, and the class
 * is Serializable. It has two constructors: an empty one and one that fills eight of the fifteen
 * fields.
 */
package com.zendero.shop.bean;

import java.io.Serializable;

public class EvaluationEntity implements Serializable {

    /**
     * anonymous is an int rather than a boolean, and nothing here limits it to 0 and 1.
     */
    private int anonymous;

    private String content;

    /**
     * create_time and update_time are longs with no unit stated here; both stay 0 when not set.
     */
    private long create_time;

    private String head_image;

    private String id;

    private String order_id;

    /**
     * score is an unchecked int; nothing here keeps it within a rating range.
     */
    private int score;

    private String user_name;

    private String user_id;

    private String user_phone;

    private String remark;

    private int status;

    private String shop_id;

    private String shop_name;

    private long update_time;

    public EvaluationEntity() {
        super();
    }

    /**
     * Sets only anonymous, content, create_time, head_image, id, order_id, score and user_name.
     * user_id, user_phone, remark, shop_id and shop_name stay null, and status and update_time
     * stay 0, until their setters run.
     */
    public EvaluationEntity(int anonymous, String content, long create_time, String head_image, String id, String order_id, int score, String user_name) {
        super();
        this.anonymous = anonymous;
        this.content = content;
        this.create_time = create_time;
        this.head_image = head_image;
        this.id = id;
        this.order_id = order_id;
        this.score = score;
        this.user_name = user_name;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }
}
