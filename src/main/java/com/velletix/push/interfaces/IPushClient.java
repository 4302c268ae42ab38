package com.velletix.push.interfaces;

import android.content.Context;

/**
 * 各推送通道必须实现的此接口
 * 一般调用顺序 initContext --> registerPush--> setTags ==》 setAlias...
 */
public interface IPushClient {

    /**
     * 初始化context参数,使用前必须首先调用此方法
     *
     * @param context application Context
     */
    void initContext(Context context);

    /**
     * 查看tags
     */
    void queryTags();


    /**
     * 注册推送,调用后结果见{@link IPushReceiver#onCommandResult(Context, com.velletix.push.bean.VelleTixPushCommandMessage)}
     */
    void registerPush();


    /**
     * 设置别名,调用结果见{@link IPushReceiver#onCommandResult(Context, com.velletix.push.bean.VelleTixPushCommandMessage)}
     *
     * @param key   可用业务自定义
     * @param alias 别名
     */
    void setAlias(String key, String alias);

    /**
     * 设置别名,调用结果见{@link IPushReceiver#onCommandResult(Context, com.velletix.push.bean.VelleTixPushCommandMessage)}
     *
     * @param key      可用业务自定义
     * @param appName  别名用户
     * @param alias    别名
     */
    void setAlias(String key,String appName, String alias);

    /**
     * 给设备添加tags,调用结果见{@link IPushReceiver#onCommandResult(Context, com.velletix.push.bean.VelleTixPushCommandMessage)}
     *
     * @param key      可用业务自定义
     * @param tags     支持多个tag
     */
    void setTags(String key, String... tags);

    /**
     * 反注册,调用结果见{@link IPushReceiver#onCommandResult(Context, com.velletix.push.bean.VelleTixPushCommandMessage)}
     */
    void unRegisterPush();

    /**
     * 解除设备上的别名,调用结果见{@link IPushReceiver#onCommandResult(Context, com.velletix.push.bean.VelleTixPushCommandMessage)}
     *
     * @param alias 别名
     */
    void unSetAlias(String alias);

    /**
     * 解除设备上的所有别名,调用结果见{@link IPushReceiver#onCommandResult(Context, com.velletix.push.bean.VelleTixPushCommandMessage)}
     */
    void unSetAllAlias();

    /**
     * 删除所有给出的tags
     *
     * @param tags 请先调用{@link #queryTags()}或者准备好所有要删除的tag列表
     */
    void unSetAllTags(String... tags);

    /**
     * 解除设备上的tag,调用结果见{@link IPushReceiver#onCommandResult(Context, com.velletix.push.bean.VelleTixPushCommandMessage)}
     *
     * @param tag 标签
     */
    void unSetTags(String tag);
}
