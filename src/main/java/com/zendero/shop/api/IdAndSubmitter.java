/*
 * Contract pairing a load by id with a three-string submit, as PasswordResetApi implements.
 */
package com.zendero.shop.api;

public interface IdAndSubmitter {

    void load(String id);

    void submit(String id, String psw, String pswRep);

}
