/*
 * Installs itself as the process-wide handler for uncaught exceptions. When XYLog is open, it
 * writes the crash's stack trace through SaveFile, tagged with the merchant number, SDK type and
 * SDK version that init recorded. init must run before any crash: it stores those values, keeps
 * the previous default handler and holds the application context that SaveFile receives.
 */
package com.velletix.common.log.crash;

import android.content.Context;

import com.velletix.common.log.LoggerUtils;
import com.velletix.common.log.SaveFile;
import com.velletix.common.log.XYLog;

/**
 * 捕获全局异常
 */
public class CrashException implements Thread.UncaughtExceptionHandler{

	private static 		CrashException 				sInstance = new CrashException();
	private 			Thread.UncaughtExceptionHandler mDefaultCrashHandler;
	private 			Context 					mContext;

	/** 参数 */
	private 			String 						sdkType = "";
	private 			String 						sdkVersion = "";
	private 			String 						memberId = "";

	private CrashException() {
	}

	public 	static 		CrashException 				getsInstance() {
		return sInstance;
	}

	/**
	 * 初始化-捕获异常
	 * @param context              上下文
	 * @param memberId             商户号
	 * @param sdkType              sdkType
	 * @param sdkVersion           sdkVersion
	 */
	public 				void 						init(Context context, String memberId, String sdkType, String sdkVersion) {
		this.setSdkType(sdkType);
		this.setSdkVersion(sdkVersion);
		this.setMemberId(memberId);

		// The current default is read before this instance replaces it, so the crash can still be
		// passed on to it.
		mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		mContext = context.getApplicationContext();
	}

	@Override
	public 				void 						uncaughtException(Thread thread, Throwable ex) {
		ex.printStackTrace();
		// handleException returns false in every case, so when a previous handler was captured the
		// crash always goes to it. The sleep-and-kill branch runs only when there was no previous
		// handler.
		if (!handleException(ex) && mDefaultCrashHandler != null) {

			mDefaultCrashHandler.uncaughtException(thread, ex);
		} else {
			//Sleep一会后结束程序
			try {
				Thread.sleep(1000);
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}
	}

	private 	boolean 		handleException(Throwable ex) {
		if (ex == null) {
			return false;
		}

		if (XYLog.getInstents().isOpen()){
			//将异常信息保存
			String stackTrace = LoggerUtils.getStackTraceString(ex);
			saveLog(stackTrace);
		}
		return false;

	}

	public void saveLog(String stackTrace) {
		// A null or empty trace is dropped without creating a SaveFile.
		if (stackTrace == null || "".equals(stackTrace)){
			return;
		}

		// The save happens inside the SaveFile constructor, and no reference to the new object is
		// kept.
		new SaveFile(mContext, getMemberId(), getSdkType(), getSdkVersion(), stackTrace);
	}

	public String getMemberId() {
		return memberId;
	}

	public String getSdkType() {
		return sdkType;
	}

	public String getSdkVersion() {
		return sdkVersion;
	}

	public void setSdkType(String sdkType) {
		this.sdkType = sdkType;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

}
