/*
 * Loads native library xypush at class initialization, exposing guardService.
 */
package com.velletix.push.util;

public class LoadNativeUtils {
    static {
        System.loadLibrary("xypush");
    }
    public static native void guardService(String equipId,int locatePort,boolean isDebug);

}
