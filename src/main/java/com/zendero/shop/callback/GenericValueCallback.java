/*
 * Generic listener passing one value of type T to onValue.
 */
package com.zendero.shop.callback;

public interface GenericValueCallback<T> {
    void onValue(T value);
}
