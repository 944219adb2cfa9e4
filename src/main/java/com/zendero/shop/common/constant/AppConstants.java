/*
 * Process-wide mutable static strings, each starting empty, that any code may read or overwrite at
 * any time.
 */
package com.zendero.shop.common.constant;

public class AppConstants {


    public static String accessToken = "";
    public static String tenantId = "";
    public static String shopIds = "";
    public static String keyFourth = "";


}
