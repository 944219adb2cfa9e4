/*
 * Contract for submitting bank number, bank name and account as strings.
 */
package com.zendero.shop.api;

public interface ThreeArgSubmitter {

    void submit(String bankNo, String bankName, String account);
}
