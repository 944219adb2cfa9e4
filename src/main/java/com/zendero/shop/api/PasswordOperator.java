/*
 * Contract pairing a password check with a password update, implemented by PasswordCheckUpdater.
 */
package com.zendero.shop.api;

public interface PasswordOperator {

    void checkPassword(String psw);

    void updatePassword(String psw);
}
