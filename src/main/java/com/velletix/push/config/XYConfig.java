/*
 * Two string constants, each holding its own name as its value.
 */
package com.velletix.push.config;

public class XYConfig {
    public final static String REGID_ONLY = "REGID_ONLY";
    public final static String USER_ONLY = "USER_ONLY";

}
