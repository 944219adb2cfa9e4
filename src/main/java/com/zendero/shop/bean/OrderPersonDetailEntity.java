package com.zendero.shop.bean;

import java.io.Serializable;

/**
 * Request for one personal order's detail; the id goes into the request path.
 */
public class OrderPersonDetailEntity implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
