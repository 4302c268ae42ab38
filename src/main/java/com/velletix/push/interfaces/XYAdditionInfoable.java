package com.velletix.push.interfaces;

import com.velletix.push.bean.FeedMessage;

/**
 * 扩展的业务接口
 */
public interface XYAdditionInfoable {

    /**
     * 解除别名
     *
     * @param feedMessage 消息体
     */
    void deleteAlias(FeedMessage feedMessage);

    /**
     * 解除标签
     *
     * @param feedMessage 消息体
     */
    void deleteTags(FeedMessage feedMessage);

    /**
     * 查询标签
     *
     * @param feedMessage 消息体
     */
    void queryTags(FeedMessage feedMessage);

    /**
     * 设置别名
     *
     * @param feedMessage 消息体
     */
    void setAlias(FeedMessage feedMessage);

    /**
     * 变更日志级别
     *
     * @param feedMessage 消息体
     */
    void setLogs(FeedMessage feedMessage);

    /**
     * 设置标签
     *
     * @param feedMessage 消息体
     */
    void setTags(FeedMessage feedMessage);
}
