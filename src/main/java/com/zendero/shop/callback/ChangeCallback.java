/*
 * Generic listener passing one value of type T to onChange.
 */
package com.zendero.shop.callback;

public interface ChangeCallback<T> {
    void onChange(T value);
}
