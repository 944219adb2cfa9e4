/*
 * Argument-free listener signalled through onDone with no data.
 */
package com.zendero.shop.callback;

public interface SimpleCallback {
    void onDone();
}
