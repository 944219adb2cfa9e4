/*
 * Contract for a void load call keyed by a phone number.
 */
package com.zendero.shop.api;

public interface PhoneLoader {

    void load(String phoneNum);
}
