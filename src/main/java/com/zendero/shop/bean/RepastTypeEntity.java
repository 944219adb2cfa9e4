/*
 * Public-field record of a type entry: id, name, remark, a status code, timestamps as text and a
 * url.
 */
package com.zendero.shop.bean;

import java.io.Serializable;

public class RepastTypeEntity implements Serializable {

    public String id;
    public String name;
    public String remark;
    public int status;
    public String create_time;
    public String update_time;
    public String url;

    /**
     * Sets only name; every other field stays null or 0.
     */
    public RepastTypeEntity(String name) {
        this.name = name;
    }

    public RepastTypeEntity() {
    }
}
