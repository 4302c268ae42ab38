/*
 * Gathers fixed values for the log SDK: the upload endpoint, the default tag "XYLog", a log file
 * path under external storage, and key strings.
 */
package com.velletix.common.log.constant;

import android.os.Environment;

public class XYConstant {

	/**
	 * LOG上传地址
	 */
	public static final String UPLOAD_URL = "https://monitor.example/sdk/log/add/xy_logsdk";

	/**
	 * 默认tag
	 */
	public static final String DEFAULTAG      = "XYLog";

	/**
	 * 本地文件存储路径
	 */
	public static final String PATH      	  = Environment.getExternalStorageDirectory().getPath() + "/Crash/log/"+"xyLog.txt";

	public static final int SAVEDATE          = 7;
    public static final String LOG_CRASH      = "LOG_CRASH";
	public static final String AESKEY 		  = "REPLACE_WITH_KEY";



}
