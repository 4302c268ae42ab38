package com.velletix.push;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.velletix.push";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "2.2.0";
  // Field from default config.
  public static final String API_HOST = "https://dfp-test.vendor.example/api";
  public static final String DEVICE_HOST = "https://dfp-test.vendor.example";
  public static final String MERCHANT_NUM = "YOUR_MERCHANT_NUM";
  public static final String PROTOCOL_HOST = "https://test.vendor.example";
  public static final boolean DEVICE_PRODUCT = true;
  // Library Project package name
  public static final String LIBRARY_PACKAGE_NAME = "com.velletix.push";
}
