/*
 * Contract for one argument-free action that returns nothing.
 */
package com.zendero.shop.api;

public interface Executable {

    void execute();
}
