/*
 * The same five-string submit contract as FiveArgSubmitter, declared as a distinct type.
 */
package com.zendero.shop.api;

public interface FiveArgSubmitterAlt {

    void submit(String userId, String ticket, String userName, String address, String content);
}
