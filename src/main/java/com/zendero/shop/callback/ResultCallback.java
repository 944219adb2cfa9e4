/*
 * Generic listener passing one result of type T to onResult.
 */
package com.zendero.shop.callback;

public interface ResultCallback<T> {
    void onResult(T result);
}
