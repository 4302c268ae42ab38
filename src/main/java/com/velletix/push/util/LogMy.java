/*
 * Wraps android.util.Log with a default tag, null checks and a prefix that names the calling file,
 * line and method. The one-argument i, both d methods and dThrid split long text into
 * 3000-character chunks, each logged with its own prefix. Most methods are switched by the
 * constant IS_DEBUG, while eThird, iThird and dThrid follow VelleTixPush.isDebug() at run time.
 */
package com.velletix.push.util;

import android.util.Log;

import com.velletix.push.VelleTixPush;

public final class LogMy {

	private static final String TAG = "pushsdk";
	public static final String TAG_NET = "network";
	private static final int MAX_LOG_LENGTH = 3000;

    /**
     * Gates every method except the *Third ones, which check VelleTixPush.isDebug() instead.
     */
    private static final boolean IS_DEBUG =true;//是否打印日志
    private static final boolean MIGRATIONHELPER_DEBUG =true;
	public static boolean getMigrationHelperDebug(){
      return MIGRATIONHELPER_DEBUG;
    };
		
	public static boolean isDebug() {
		return IS_DEBUG;
	}

	public static void i(String msg){
        if(msg!=null) {
            if (IS_DEBUG) {
                printi(msg);
            }
        }
    }

    private static void printi(String msg) {
        // The loop runs length/3000 + 1 times. A 7000-character message logs [0,3000), [3000,6000)
        // and [6000,7000), and an empty message logs one line holding only the prefix.
        for (int i = 0; i <= msg.length() / MAX_LOG_LENGTH; i++) {
            Log.i(TAG, getStackTraceMsg() + msg.substring(i * MAX_LOG_LENGTH, msg.length() > (i + 1) * MAX_LOG_LENGTH ? (i + 1) * MAX_LOG_LENGTH : msg.length()));
            }
        }

    /**
     * The TAG parameter hides the class constant, so the caller's tag is used.
     */
    public static void d(String TAG, String msg){
        if(msg!=null) {
            if (IS_DEBUG) {
                printd(TAG, msg);
            }
        }
    }

    private static void printd(String TAG, String msg) {
        for (int i = 0; i <= msg.length() / MAX_LOG_LENGTH; i++) {
            Log.d(TAG, getStackTraceMsg() + msg.substring(i * MAX_LOG_LENGTH, msg.length() > (i + 1) * MAX_LOG_LENGTH ? (i + 1) * MAX_LOG_LENGTH : msg.length()));
        }
    }

    public static void print(Throwable tr) {
        if (IS_DEBUG) {
        	 Log.e(TAG, getStackTraceMsg(),  tr);
        }
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void e(String msg) {
        if (IS_DEBUG) {
            if(msg!=null){
            	 Log.e(TAG, getStackTraceMsg() + msg);
            }
        }
    }

    public static void e(Throwable tr) {
        if (tr!=null) {
            if(IS_DEBUG){
                Log.e(TAG, getStackTraceMsg(),  tr);
            }
           
        }
    }

    /**
     * Unlike most methods, this one and the other msg-plus-Throwable forms log without the caller
     * prefix.
     */
    public static void e(String msg, Throwable tr) {
        if (msg!=null) {
            if(IS_DEBUG){
                Log.e(TAG, msg, tr);
            }
           
        }
    }
    public static void v(String msg) {
        if(msg!=null){
        	 if(IS_DEBUG){
             	Log.v(TAG,getStackTraceMsg() + msg);
             }
        }
    }
    
    public static void i(String tag,String msg){
        if(msg!=null){
        	 if(IS_DEBUG){
             	 Log.i(tag, getStackTraceMsg() + msg);
             }
        }
    }
    public static void e(String tag,String msg){
        if(msg!=null){
        	 if(IS_DEBUG){
             	 Log.i(tag, getStackTraceMsg() + msg);
             }
        }
    }
    public static void e(String tag,Exception e){
        if(e!=null){
        	 if(IS_DEBUG){
             	 Log.i(tag, getStackTraceMsg() + e);
             }
        }
    }
    public static void e(String TAG,String msg,Throwable tr){
        if(msg!=null){
        	 if(IS_DEBUG){
             	 Log.e(TAG, msg,tr);
             }
        }
    }
    
    public static void v(String tag, String msg) {
        if(msg!=null){
       	 if(IS_DEBUG){
            	Log.i(tag,getStackTraceMsg() + msg);
            }
       }
    }

    public static void w(String msg) {
        if(msg!=null){
          	 if(IS_DEBUG){
               	Log.w(TAG, getStackTraceMsg() + msg);
               }
          }
    }
    
    public static void w(String tag,String msg) {
        if(msg!=null){
          	 if(IS_DEBUG){
               	Log.w(tag, getStackTraceMsg() + msg);
               }
          }
    }

    public static void w(String tag,String msg,Throwable e) {
        if(msg!=null){
          	 if(IS_DEBUG){
               	Log.w(tag, msg, e);
               }
          }
    }

    /**
     * A fixed start alone would land inside LogMy when called through printi or printd, so the
     * loop moves past every LogMy frame to reach the real caller. It stops at the last frame,
     * which keeps the index in range.
     */
    private static String getStackTraceMsg()
    {
        // skip the VM's and this logger's own frames
	       int stack = 4;
        final StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        while (stack < elements.length - 1 && LogMy.class.getName().equals(elements[stack].getClassName())) {
            stack++;
        }
        final StackTraceElement element = elements[stack];

        // For example, "Foo.java(42) run: ".
        return element.getFileName()+"("+element.getLineNumber()+") "+element.getMethodName()+": ";
    }
    /**
     * Gated by the SDK's run-time debug flag rather than IS_DEBUG.
     */
    public static void eThird(Throwable throwable) {
    	if (VelleTixPush.isDebug()){
			Log.e(LogMy.TAG,getStackTraceMsg(), throwable);
    	}
    }
    
    public static void eThird(String msg,Throwable throwable) {
    	if (VelleTixPush.isDebug()){
			Log.e(LogMy.TAG,getStackTraceMsg() + msg,throwable);
    	}
    }
    
    /**
     * Logs msg alone, with no caller prefix.
     */
    public static void eThird(String msg) {
    	if (msg != null && VelleTixPush.isDebug()){
			Log.e(LogMy.TAG,msg);
    	}
    }
    
    /**
     * There is no null check, so a null msg logs the text "null" after the prefix.
     */
    public static void iThird(String msg){
    	if (VelleTixPush.isDebug()){
    		Log.i(LogMy.TAG, getStackTraceMsg() + msg);
    	}
    }
    /**
     * Uses the default tag and the same chunking as d.
     */
    public static void dThrid(String msg) {
		dThrid(TAG, msg);
	}
    public static void dThrid(String TAG, String msg) {
        if (VelleTixPush.isDebug()) {
            if(msg!=null) printd(TAG,msg);
        }
    }
}
