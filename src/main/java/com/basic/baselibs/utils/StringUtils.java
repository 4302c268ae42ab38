package com.basic.baselibs.utils;

public class StringUtils {
    /**
     * Shown in place of a value that is missing.
     */
    private static final String NO_VALUE = "--";

    /**
     * The value to show: the value itself, or "--" when it is null or empty.
     */
    public static String getValues(String value) {
        return isEmpty(value) ? NO_VALUE : value;
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static String nullStrToEmpty(String value) {
        return value == null ? "" : value;
    }
}
