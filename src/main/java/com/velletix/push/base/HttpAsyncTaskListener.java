/*
 * Task listener whose getResponseData passes its four strings straight to HttpUtils and returns
 * the result unchanged. responseData is a public field for callers to fill, and onExecute does
 * nothing unless overridden.
 */
package com.velletix.push.base;

import com.velletix.push.bean.ResponseData;
import com.velletix.push.task.XYAsyncTaskListener;
import com.velletix.push.util.HttpUtils;

/**
 * 网络请求Task
 *
 */
public class HttpAsyncTaskListener extends XYAsyncTaskListener {

    public ResponseData responseData;

    public ResponseData getResponseData(final String url, final String mac, final String token, final String http) {
        return HttpUtils.getResponseData(url, mac, token, http);
    }

    @Override
    public void onExecute() {
    }
}
