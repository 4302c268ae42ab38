/*
 * Receives a result as a code and message pair, like those held in XYLogCode.
 */
package com.velletix.common.log.interfaces;

public interface XYLogCallBack {

    /**
     * 获取返回信息
     */

    void callBack(String errorCode, String errorMsg);

}
