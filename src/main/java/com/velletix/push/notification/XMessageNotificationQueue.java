/*
 * Holds pending XYNotification objects in first-in, first-out order in one process-wide instance:
 * entries join at the tail through addLast and leave from the head through pollFirst, while remove
 * drops a given entry wherever it sits.
 */
package com.velletix.push.notification;

import android.annotation.TargetApi;
import android.os.Build;

import com.velletix.push.bean.XYNotification;

import java.util.LinkedList;

public class XMessageNotificationQueue {

    private static XMessageNotificationQueue xMessageNotificationQueue;

    private XMessageNotificationQueue() {

    }

    /**
     * getQueue hands out this same list, so changes made through it are seen by every other
     * caller.
     */
    private LinkedList<XYNotification> xNotificationLinkedList = new LinkedList<XYNotification>();

    /**
     * 对消息队列进行初始化
     *
     * @return 消息队列
     */
    public synchronized static XMessageNotificationQueue getInstance() {
        // Created lazily on first call; synchronized so two threads cannot build separate
        // instances.
        if (xMessageNotificationQueue == null) xMessageNotificationQueue = new XMessageNotificationQueue();
        return xMessageNotificationQueue;
    }

    /**
     * 添加指定消息
     */
    public void addLast(XYNotification xYNotification) {
        xNotificationLinkedList.addLast(xYNotification);
    }

    /**
     * 获取第一个消息,并且弹出
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public XYNotification pollFirst() {
        // Returns null when the queue is empty instead of throwing.
        return xNotificationLinkedList.pollFirst();
    }

    /**
     * 删除某个数据
     */
    public void remove(XYNotification xYNotification) {
        xNotificationLinkedList.remove(xYNotification);
    }

    /**
     * 获取消息队列的元素个数
     */
    public int size() {
        return xNotificationLinkedList.size();
    }

    /**
     * 获取消息队列
     */
    public LinkedList<XYNotification> getQueue() {
        return xNotificationLinkedList;
    }


}
