/*
 * Contract for one void submit call taking three strings and a boolean flag.
 */
package com.zendero.shop.api;

public interface BooleanSubmitter {

    void submit(String id, String password, boolean falg, String name);
}
