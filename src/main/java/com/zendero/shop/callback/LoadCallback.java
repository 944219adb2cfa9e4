/*
 * Generic listener passing one value of type T to onLoad.
 */
package com.zendero.shop.callback;

public interface LoadCallback<T> {
    void onLoad(T value);
}
