/*
 * Holds one cache record as public fields plus accessors. visible and enabled default to true and
 * change only through the full constructor or their setters. The four extra name fields are not
 * set by either constructor.
 */
package com.zendero.shop.db.entity;

/**
 * Cache缓存，每个页面对应的缓存Entity bean
 */

public class CacheEntity {
    public String name;
    public Integer sort;
    public String code;
    public String type;
    public String note;
    public String icon;
    public String label;
    public String url;
    /**
     * Private, unlike the other fields, so they are read through isVisible and isEnabled.
     */
    private boolean visible = true;
    private boolean enabled = true;
    /**
     * Leaves every public field null and both flags true.
     */
    public CacheEntity(){}

    /** The names the restaurant screens read (phone = name, userName = code, restaurantName = note, userId = icon, the
     * shop id); UserEntityDao fills them when it reads a row. */
    public String phone, userName, restaurantName, userId;

    /**
     * Reads the icon field, not userId.
     */
    public String getShopId() {
        return icon;
    }

    /**
     * Argument order differs from field order: sort comes fifth, after note, and url comes before
     * icon. Swapping two String arguments still compiles, so check the order at call sites.
     */
    public CacheEntity(String name, String code, String type, String note, Integer sort, String url, String icon, String label, boolean visible, boolean enabled) {
        this.name = name;
        this.code = code;
        this.type = type;
        this.note = note;
        this.sort = sort;
        this.url = url;
        this.icon = icon;
        this.label = label;
        this.visible = visible;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Integer getSort() {
        return sort;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
