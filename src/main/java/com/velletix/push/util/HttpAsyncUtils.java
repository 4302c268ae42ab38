/*
 * Hands a request to XYAsyncTask.runInBackground and reports the result to a listener. onExecute
 * stores getResponseData's result in responseData, both inherited from HttpAsyncTaskListener, and
 * onPostExecute reads that same field back to choose a callback.
 */
package com.velletix.push.util;

import com.velletix.push.base.HttpAsyncTaskListener;
import com.velletix.push.bean.ResponseData;
import com.velletix.push.task.XYAsyncTask;

public class HttpAsyncUtils {
	public static void getAsycData(final String params,final String appKey,final String userToken,final String apiUrl,final AsyncResultListener listener){
		XYAsyncTask.runInBackground(new HttpAsyncTaskListener() {
			@Override
			public void onExecute() {
				responseData=getResponseData(params,appKey,userToken,apiUrl);
			}
			@Override
			public void onPostExecute() {
				// A null listener still sends the request; only the result is discarded.
				if(listener==null)return;
				if(isSuccess(responseData)){
					listener.onSuccess(responseData);
				}else{
					listener.onFailed(responseData);
				}
			}
		});
	}

	public interface AsyncResultListener{
		void onSuccess(ResponseData responseData);
		void onFailed(ResponseData responseData);
	}



	public static boolean isSuccess(ResponseData responseData) {
		if(responseData!=null && responseData.isServiceOk()){
			return true;
		}
		return false;
	}
}
