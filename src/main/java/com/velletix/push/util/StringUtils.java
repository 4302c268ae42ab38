/*
 * String checks and conversions shared by the push code; each one accepts null input.
 */
package com.velletix.push.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串工具类
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 空、空白或 "null" 均视为无内容
     */
    public static boolean isContentEmpty(String str) {
        // Trims before comparing, so " NULL " also counts as empty. isBlank runs first, so trim is
        // never called on null.
        return isBlank(str) || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * http(s) 开头的地址视为图片地址
     */
    public static boolean isImageUrl(String url) {
        if (isContentEmpty(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * 无法转换时返回 0
     */
    public static long convertLong(String str) {
        try {
            // Any failure, including null input or overflow, yields 0. For example, " 12 " gives
            // 12 and "1.5" gives 0.
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static long getLong(String str) {
        return convertLong(str);
    }

    /**
     * 去掉空的项
     */
    public static List<String> getStrList(String... strs) {
        List<String> list = new ArrayList<>();
        if (strs == null) {
            return list;
        }
        for (String str : strs) {
            // Items that are null, blank or the text "null" are dropped, so ("a", " ", null) gives
            // [a].
            if (!isContentEmpty(str)) {
                list.add(str);
            }
        }
        return list;
    }
}
