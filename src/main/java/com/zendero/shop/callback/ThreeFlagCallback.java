/*
 * Listener receiving three strings followed by three boolean flags.
 */
package com.zendero.shop.callback;

public interface ThreeFlagCallback {
    void onThreeFlags(String value1, String value2, String value3, boolean flag1, boolean flag2, boolean flag3);
}
