/*
 * Carries one public boolean recording whether a card binding succeeded; it defaults to false.
 */
package com.zendero.shop.bean;

public class CheckCardEntity {

    public boolean isBindSuccessFul;
}
