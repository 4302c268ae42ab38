/*
 * Defines the integer codes carried in command results: RESULT_OK or RESULT_ERROR for the outcome,
 * and TYPE_ values naming the operation answered, such as register, tag or alias changes.
 */
package com.velletix.push.interfaces;

/**
 * 新颜推送状态码
 */
public interface VelleTixPushCode {

    /**
     * The Xiaomi receiver maps a zero value from message.c() to RESULT_OK and anything else to
     * RESULT_ERROR.
     */
    int RESULT_OK = 200;    //任何正确的调用均返回200
    int RESULT_ERROR = 400; //任何错误都返回400


    /**==============推送结果返回码start  ====================*/

    /**
     * 2001 标示注册请求,成功返回200,并把REG_ID返回
     */
    int TYPE_REGISTER = 2001;


    /**
     * 2002 标示解除注册请求
     */
    int TYPE_UNREGISTER = 2002;

    /**
     * 2011 标示设置标签请求
     */
    int TYPE_SET_TAG = 2011;

    /**
     * 2012 标示删除消息标签请求
     */
    int TYPE_DEL_TAG = 2012;

    /**
     * 2013 标示请求所有标签
     */
    int TYPE_QUERY_TAG = 2013;

    /**
     * 2027标示alias和tag的删除
     */
    int TYPE_AND_OR_DEL_TAG = 2027;

    /**
     * 2021 标示设置alias的通知
     */
    int TYPE_SET_ALIAS = 2021;

    /**
     * 2022标示删除alias的通知
     */
    int TYPE_DEL_ALIAS = 2022;
    /**==============推送结果返回码end========================*/

}
