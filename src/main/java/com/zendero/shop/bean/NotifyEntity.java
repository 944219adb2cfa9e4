/*
 * Carries one push message: its category code, title, content, and the order and message ids it
 * refers to. The MESSAGE_ constants list the category codes 0 to 17, each with its own comment.
 * toString lists all five fields for logging.
 */
package com.zendero.shop.bean;

import java.io.Serializable;

/**
 * @desc 扩展推送消息的内容
 * 挑选一些重要的推送内容  （另外抽象出来，针对不同的消息类型实现跳转行为的抽象类）
 */
public class NotifyEntity implements Serializable{
    public static final int MESSAGE_0 = 0;              // 默认之外推送消息，例如系统升级，点击不触发操作
    public static final int MESSAGE_1 = 1;              // 用户申请取消预订（普通预订、排队、待服务或就餐确认后）
    public static final int MESSAGE_2 = 2;              // 取消预订状态更新推送（你的预订驳回了，别生气）
    public static final int MESSAGE_3 = 3;              // 预订成功推送（到店吧，骚年）
    public static final int MESSAGE_4 = 4;              // 预订提醒
    public static final int MESSAGE_5 = 5;              // 出餐提醒（□余订单，\n请及时出餐）
    public static final int MESSAGE_6 = 6;              // 及时到店提醒（店铺有\n□桌预订，\n请及时到店）
    public static final int MESSAGE_7 = 7;              // 查看新订单（选载消息刷新：\n有□个新订单，\n查看新订单）
    /**
     * MESSAGE_8 and MESSAGE_10 carry the same comment but are distinct codes.
     */
    public static final int MESSAGE_8 = 8;              // 账单提醒
    public static final int MESSAGE_9 = 9;              // 排队可弹窗切入并播放提示音
    public static final int MESSAGE_10 = 10;            // 账单提醒
    public static final int MESSAGE_11 = 11;            // 微信支付成功推送
    public static final int MESSAGE_12 = 12;            // 支付宝支付成功推送
    public static final int MESSAGE_13 = 13;            //提醒审核状态
    public static final int MESSAGE_14 = 14;            //取消排队，
    public static final int MESSAGE_15 = 15;            //商家在营业时间外接到用户设备在预订时间前30分钟内消息提醒
    public static final int MESSAGE_16 = 16;            //拾萃会员等级提升通知
    public static final int MESSAGE_17 = 17;            //退款成功通知

    /**
     * category starts at 5, the value of MESSAGE_5, so a message whose category is never set reads
     * as that kind. The field is an Integer but is read and written as int, so getCategory would
     * throw NullPointerException on unboxing if the field were ever null.
     */
    private Integer category = 5;
    private String content;
    private String orderId;
    private String messageId;
    private String title;

    public int getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTitle() {
        return title;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and category is printed bare; null fields
        // print as null.
        return "NotifyEntity{" +
                "content='" + content + '\'' +
                ", orderId='" + orderId + '\'' +
                ", messageId='" + messageId + '\'' +
                ", title='" + title + '\'' +
                ", category=" + category +
                '}';
    }
}
