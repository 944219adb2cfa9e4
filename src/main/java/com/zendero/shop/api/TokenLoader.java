/*
 * Contract for a void load call taking a refresh token.
 */
package com.zendero.shop.api;

public interface TokenLoader {

    void load(String refresh_token);
}
