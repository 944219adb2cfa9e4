/*
 * Contract for a void load call taking one user id string.
 */
package com.zendero.shop.api;

public interface StringLoader {

    void load(String userId);
}
