/*
 * Listener that receives one error message string through onErrorMessage.
 */
package com.zendero.shop.callback;

public interface ErrorMessageCallback {
    void onErrorMessage(String message);
}
