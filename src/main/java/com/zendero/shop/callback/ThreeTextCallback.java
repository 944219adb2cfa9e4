/*
 * Listener receiving three strings together through onThreeTexts.
 */
package com.zendero.shop.callback;

public interface ThreeTextCallback {
    void onThreeTexts(String text1, String text2, String text3);
}
