package com.zendero.shop.bean;

import java.io.Serializable;

/**
 * A pay type: 1 balance, 2 offline, 6 wallet, 7 meal. Two entries are equal when their ids are.
 */
public class PayTypeEntity implements Serializable {

    private int id;
    private String name;
    /**
     * Read from the server's isAvailable; an unavailable type is shown but cannot be chosen.
     */
    public boolean isAvailable = true;
    private boolean checked;

    public PayTypeEntity() {
    }

    public PayTypeEntity(String name, int id, boolean checked) {
        this.name = name;
        this.id = id;
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PayTypeEntity && ((PayTypeEntity) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
