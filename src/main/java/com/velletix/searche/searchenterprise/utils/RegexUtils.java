package com.velletix.searche.searchenterprise.utils;

import java.util.regex.Pattern;

public class RegexUtils {
    /**
     * Whether the whole input matches the regular expression; a null input never matches.
     */
    public static boolean isMatch(String regex, CharSequence input) {
        return input != null && Pattern.matches(regex, input);
    }
}
