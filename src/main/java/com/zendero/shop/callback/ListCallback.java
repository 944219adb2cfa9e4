/*
 * Generic listener; onList takes any type T, not necessarily a List.
 */
package com.zendero.shop.callback;

public interface ListCallback<T> {
    void onList(T list);
}
