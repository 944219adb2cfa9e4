/*
 * Contract to load by id and to request with an id and a token.
 */
package com.zendero.shop.api;

public interface IdLoader {

    void load(String id);

    void request(String id, String token);
}
