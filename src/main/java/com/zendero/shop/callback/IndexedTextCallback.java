/*
 * Listener receiving an int index, a text and an extra int.
 */
package com.zendero.shop.callback;

public interface IndexedTextCallback {
    void onIndexedText(int index, String text, int extra);
}
