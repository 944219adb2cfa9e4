/*
 * Listener with onSingleText for one string and onTextPairSelected for a label and value.
 */
package com.zendero.shop.callback;

public interface TextOrPairCallback {
    void onSingleText(String text);

    void onTextPairSelected(String label, String value);
}
