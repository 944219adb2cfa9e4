/*
 * Listener that receives one address string through onAddress.
 */
package com.zendero.shop.callback;

public interface AddressCallback {
    void onAddress(String address);
}
