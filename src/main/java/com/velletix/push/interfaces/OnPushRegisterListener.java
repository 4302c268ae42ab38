package com.velletix.push.interfaces;

/**
 * The return value decides, for each registration result, whether the channel registers itself or
 * the caller takes over.
 */
public interface OnPushRegisterListener {

    /**
     * @param code         注册结果码
     * @param appInfo      注册结果信息
     * @return 如果返回true表示拦截推送通道自注册
     *         false表示推送通道自动注册
     */
    boolean onRegisterPush(int code, String appInfo);
}
