/*
 * Contract for a submit call carrying user id, ticket, name, address and content.
 */
package com.zendero.shop.api;

public interface FiveArgSubmitter {

    void submit(String userId, String ticket, String userName, String address, String content);
}
