/*
 * Holds a single public phone string, with no accessors, validation or formatting.
 */
package com.zendero.shop.bean;

public class PrivatePhoneEntity {
    public String phone;
}
