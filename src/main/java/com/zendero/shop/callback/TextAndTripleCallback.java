/*
 * Listener with onText for one string and onTripleText for three.
 */
package com.zendero.shop.callback;

public interface TextAndTripleCallback {
    void onText(String text);

    void onTripleText(String text1, String text2, String text3);
}
