/*
 * Listener receiving one title string through onTitle.
 */
package com.zendero.shop.callback;

public interface TitleCallback {
    void onTitle(String title);
}
