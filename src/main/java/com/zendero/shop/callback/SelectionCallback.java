/*
 * Generic listener passing one selection of type T to onSelection.
 */
package com.zendero.shop.callback;

public interface SelectionCallback<T> {
    void onSelection(T selection);
}
