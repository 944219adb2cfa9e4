/*
 * Generic listener handing one value of type T to onData.
 */
package com.zendero.shop.callback;

public interface DataCallback<T> {
    void onData(T data);
}
