/*
 * Describes one dish entry: a menu id, a name, a price, a spec id and specification text, a menu
 * type id and an int count, each private with accessors. Only the price getter transforms its
 * value; every other accessor passes its field through unchanged.
 */
package com.zendero.shop.bean;

import com.zendero.framework.library.common.util.StringUtils;

import java.io.Serializable;

public class DishEntity implements Serializable {

    private String menu_id;

    private String name;

    private String price;

    private String dish_spec_id;

    private String specification;

    private String menu_type_id;

    /**
     * num is an int that defaults to 0 and has no bounds check.
     */
    private int  num;

    public String getDish_spec_id() {
        return dish_spec_id;
    }

    public void setDish_spec_id(String dish_spec_id) {
        this.dish_spec_id = dish_spec_id;
    }

    public String getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored price after StringUtils.formatPrice rather than the raw string. As a
     * result, getPrice after setPrice may not equal the value that was set, while serialization
     * keeps the raw value.
     */
    public String getPrice() {
        return StringUtils.formatPrice(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getMenu_type_id() {
        return menu_type_id;
    }

    public void setMenu_type_id(String menu_type_id) {
        this.menu_type_id = menu_type_id;
    }
}
