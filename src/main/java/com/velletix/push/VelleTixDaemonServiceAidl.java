/*
 * Declares the start and stop calls made on the daemon. The empty Stub lets an anonymous Binder
 * implement both.
 */
package com.velletix.push;

import android.os.Binder;
import android.os.RemoteException;

/**
 * 心跳服务与守护服务之间的接口；Stub 即 Binder，同进程内直接调用
 */
public interface VelleTixDaemonServiceAidl {

    void startService() throws RemoteException;

    void stopService() throws RemoteException;

    abstract class Stub extends Binder implements VelleTixDaemonServiceAidl {
    }
}
