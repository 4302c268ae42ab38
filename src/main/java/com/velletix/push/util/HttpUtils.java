/*
 * Sends string parameters as the body of one POST and wraps the outcome in a ResponseData. Before
 * sending, AesUtil encrypts the body with a key cut from the user token. The shorter overloads
 * fill in the endpoint and a null proxy, and every path ends in the five-argument getResponseData.
 * That method catches every exception, so callers always get a ResponseData. The code is 200 with
 * the body on success, the HTTP status on any other status, and 0 when an exception occurred.
 * serverUrl can move every request to another host through a system property.
 */
package com.velletix.push.util;

import com.velletix.push.bean.ResponseData;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

public class HttpUtils {
	/**
	 * Every endpoint below except UPLOAD_BUGLY_MSG is built on this base.
	 */
	private static final String BASE_URL="https://dfp-test.push-service.example/api";
	//注册到远程服务地址
	public final static String REGISTER_CHANNEL=BASE_URL+"/gather/appXyid/register";
	public final static String UPLOAD_BUGLY_MSG="https://monitor.push-monitor.example/sdk/log/add/push_message";
	public final static String GET_OFFLINE_MSG=BASE_URL+"/engine/offline/android";
	public final static String CREAT_ALIAS=BASE_URL+"/gather/alias/addInfo";
	public final static String DEL_ALIAS=BASE_URL+"/gather/alias/delInfo";
	public final static String CREAT_TAG=BASE_URL+"/gather/topic/addInfo";
	public final static String DEL_TAG=BASE_URL+"/gather/topic/delInfo";
	public final static String QUERY_TAG=BASE_URL+"/gather/topic/tagQuery";

	public static final String ACTION_ADDBATCHINFO=BASE_URL+"/gather/action/addBatchInfo";

	/** 连接主机超时（单位：毫秒) */
	private static final int CONNECT_TIMEOUT = 10 * 1000;

	/** 从主机读取数据超时（单位：毫秒） */
	private static final int READ_TIMEOUT = 15 * 1000;

	/**
	 * Posts to the batch action endpoint with no proxy.
	 */
	public static ResponseData pushBatchInfoCallback(String params,String appKey,String userToken) {
		return getResponseData(params,appKey,userToken,ACTION_ADDBATCHINFO);
	}
	public static ResponseData getResponseData(String params,String appKey,String userToken,String apiUrl){
		return getResponseData(params,appKey,userToken,null,apiUrl);
	}
	public static ResponseData getResponseData(String params, String appKey, String userToken,Proxy proxy,String apiUrl) {
		LogMy.i("urlPath--->"+apiUrl);
		LogMy.i("params--->"+params);
		ResponseData responseData = new ResponseData();
		HttpURLConnection httpURLConnection = null;
		try {
			// AES 密钥最多取前 16 位
			if(userToken.length()>16){
				userToken = userToken.substring(0,16);
			}
			params = AesUtil.encrypt(params, userToken);//加密
			// httpUrl.openConnection ： 此时url并没有连接。
			byte[] paramsBytes = params.getBytes("UTF-8");
			URL url = new URL(serverUrl(apiUrl));
			if(proxy!=null){
				httpURLConnection = (HttpURLConnection) url.openConnection(proxy);
			}else{
				httpURLConnection = (HttpURLConnection) url.openConnection();
			}

			// Output must be enabled before getOutputStream can be used to write the body.
			httpURLConnection.setDoOutput(true);
			httpURLConnection.setDoInput(true);
			httpURLConnection.setRequestMethod("POST");
			httpURLConnection.setUseCaches(false);
			httpURLConnection.setInstanceFollowRedirects(true);
			httpURLConnection.setConnectTimeout(CONNECT_TIMEOUT);
			httpURLConnection.setReadTimeout(READ_TIMEOUT);

			//设置累传内容的类型
			httpURLConnection.setRequestProperty("Content-Type","application/json; charset=UTF-8");
			httpURLConnection.setRequestProperty("Charset", "UTF-8");
			httpURLConnection.setRequestProperty("Content-Length", String.valueOf(paramsBytes.length));
			httpURLConnection.setRequestProperty("appKey",appKey);
			httpURLConnection.setRequestProperty("requestSource","APP");
			httpURLConnection.connect();

			// The body is written after connect; getResponseCode then completes the exchange and
			// reads the status.
			OutputStream os = httpURLConnection.getOutputStream();
			os.write(paramsBytes);
			os.flush();
			int httpStatus = httpURLConnection.getResponseCode();
			// Only exactly 200 counts as success; any other status, 201 included, is stored as the
			// code with the fixed net message.
			if (httpStatus == HttpURLConnection.HTTP_OK) {
				String response = convertStreamToString(httpURLConnection.getInputStream());
				responseData.setCode(HttpURLConnection.HTTP_OK);
				responseData.setResponse(response);
				LogMy.i(response);
			} else {
				responseData.setCode(httpStatus);
				responseData.setNetMsg("Network anomaly");
			}
		} catch (Exception e) {
			LogMy.e(e);
			// Code 0 marks a local failure (encryption, URL, I/O or timeout) so callers can tell
			// it apart from a real HTTP status.
			responseData.setCode(0);
			responseData.setNetMsg("Sending data exception 000");
		}finally {
			// Runs on every path, including after an exception, so the connection is always
			// released.
			if(httpURLConnection!=null){
				httpURLConnection.disconnect();
			}
		}
		return responseData;
	}

	/**
	 * With the system property velletix.server set (e.g. http://127.0.0.1:8080), the request goes to that
	 * server, same path; unset, to the given address.
	 */
	private static String serverUrl(String apiUrl) {
		String server = System.getProperty("velletix.server");
		if (server == null || server.isEmpty()) {
			return apiUrl;
		}
		return server.replaceAll("/+$", "") + apiUrl.substring(apiUrl.indexOf('/', apiUrl.indexOf("//") + 2));
	}

	public static String convertStreamToString(InputStream is) throws UnsupportedEncodingException {
		// readLine drops line terminators, so a multi-line body is joined into one line. A read
		// error is logged and the text read so far is returned. The stream is closed in every
		// case.
		BufferedReader reader = new BufferedReader(new InputStreamReader(is,"utf8"), 10*1024);
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (Exception e) {
			LogMy.e(e);
		} finally {
			try {
				is.close();
			} catch (Exception e) {
				LogMy.e(e);
			}
		}
		return sb.toString();
	}

}
