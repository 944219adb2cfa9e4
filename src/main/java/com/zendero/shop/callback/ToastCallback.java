/*
 * Listener receiving one toast string through onToast.
 */
package com.zendero.shop.callback;

public interface ToastCallback {
    void onToast(String toast);
}
