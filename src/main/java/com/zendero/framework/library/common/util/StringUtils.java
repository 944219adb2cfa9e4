package com.zendero.framework.library.common.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import java.math.BigDecimal;

public class StringUtils {
    /**
     * Null and zero-length both count as empty. A string of only spaces does not.
     */
    public static boolean isEmpty(String obj) {
        return obj == null || obj.length() <= 0;
    }

    /**
     * null gives ""; anything else its String.valueOf.
     */
    public static String nullToEmpty(Object obj) {
        return obj == null ? "" : String.valueOf(obj);
    }

    /**
     * A count as text; it may come as an int, an Integer or already as a String (null gives "").
     */
    public static String intToString(Object value) {
        return nullToEmpty(value);
    }

    /**
     * A money amount with two decimals, rounded half up: "12.5" gives "12.50". Empty gives "0.00";
     * text that is not a number is returned as it is.
     */
    public static String formatPrice(String price) {
        if (isEmpty(price)) {
            return "0.00";
        }
        try {
            return new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /**
     * A price as text with two decimals; it may come as a double or already as a String.
     */
    public static String doubleToString(Object value) {
        return formatPrice(nullToEmpty(value));
    }

    /**
     * Colours text[start, end) with the given text and background colours.
     */
    public static SpannableString highlightText(String text, int start, int end, int color, int bgColor) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new BackgroundColorSpan(bgColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
