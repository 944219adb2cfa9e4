/*
 * Generic listener passing one item of type T to onItem.
 */
package com.zendero.shop.callback;

public interface ItemCallback<T> {
    void onItem(T item);
}
