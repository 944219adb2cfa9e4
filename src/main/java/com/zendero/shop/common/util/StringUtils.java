package com.zendero.shop.common.util;

public class StringUtils {
    /**
     * Null and zero-length both count as empty. A string of only spaces does not.
     */
    public static boolean isEmpty(String obj) {
        return obj == null || obj.length() <= 0;
    }
}
