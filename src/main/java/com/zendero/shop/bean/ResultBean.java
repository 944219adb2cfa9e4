package com.zendero.shop.bean;

/**
 *  code 状态码
 * 	msg  消息
 * 	data 数据
 */

public class ResultBean {
    public int code;
    public String msg;
    /**
     * data is a String, so a structured payload arrives as text and must be parsed again.
     */
    public String data;
}
