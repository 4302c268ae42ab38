package com.velletix.android.device.sdk.repository;

/**
 * The device SDK's server addresses (ApiPostUtil sends them to velletix.server when it is set).
 */
public class Repository {
    public static String GYRO_PUSH_URL = "https://api.devicesdk.example/device/gyro/push";
}
