/*
 * Connectivity flag stamped with the wall-clock time, in ms since the epoch, at which it was last
 * set. The constructor and setConnect both restamp the time, even when the flag does not change.
 */
package com.velletix.push.bean;

/**
 * 网络连接状态的封装类
 */
public class ConnectStatus {


    public ConnectStatus(boolean isConnect) {
        setConnect(isConnect);
    }

    /**
     * 是否连接网络
     */
    private boolean isConnect;

    /**
     * 网络状态发生变化的时间
     */
    private long happenTime;

    public boolean isConnect() {
        return isConnect;
    }

    public void setConnect(boolean connect) {
        isConnect = connect;
        happenTime = System.currentTimeMillis();
    }

    public long getHappenTime() {
        return happenTime;
    }

    @Override
    public String toString() {
        return "ConnectStatus{" +
                "isConnect=" + isConnect +
                ", happenTime=" + happenTime +
                '}';
    }
}
