/*
 * Generic listener reporting progress as a value of type T.
 */
package com.zendero.shop.callback;

public interface ProgressCallback<T> {
    void onProgress(T progress);
}
