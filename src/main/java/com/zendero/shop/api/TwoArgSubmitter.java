/*
 * Contract for submitting a user id with an id-card status string.
 */
package com.zendero.shop.api;

public interface TwoArgSubmitter {

    void submit(String userId, String idCardStatus);
}
