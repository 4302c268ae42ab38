/*
 * Provides a singleton logger that prints formatted messages to the console and starts crash
 * logging and upload. Each level method passes a type code to log, which builds a tag and
 * call-site header from the stack in processTagAndHead, formats the contents in processBody and
 * prints both through LoggerUtils. The static sConfig holds every switch and must exist before any
 * log call, which initConfig and init ensure. startXYLog registers the callback that SaveFile,
 * UploadIm and check report codes through.
 */
package com.velletix.common.log;

import android.content.Context;
import android.text.TextUtils;

import com.velletix.common.log.config.LogConfig;
import com.velletix.common.log.constant.XYLogCode;
import com.velletix.common.log.crash.CrashException;
import com.velletix.common.log.helper.PermissionHelper;
import com.velletix.common.log.interfaces.LoggerInter;
import com.velletix.common.log.interfaces.XYLogCallBack;

import java.util.Formatter;

/**
 * 日志模块的类
 */

public class XYLog implements LoggerInter {
    /**
     * volatile lets the double-checked locking in getInstents publish a fully built instance to
     * other threads.
     */
    private static volatile XYLog xyLog = null;
    /**
     * Shared by every instance and read without null checks by the logging path and setIsDebug, so
     * initConfig must run first.
     */
    private static LogConfig sConfig;
    private UploadIm uploadIm;
    private Context context;
    private XYLogCallBack xyLogCallBack;
    private String memberID;
    private String bindID;
    private String bindIDVersion;
    private boolean isOpen = false;

    public XYLog() {
        uploadIm = new UploadIm();
    }

    /**
     * 得到XYLog的初始化
     */
    public static XYLog getInstents() {
        if (xyLog == null) {
            synchronized (XYLog.class) {
                if (xyLog == null) {
                    xyLog = new XYLog();
                }
            }
        }
        return xyLog;
    }

    public static LogConfig initConfig() {
        if (sConfig == null) {
            sConfig = new LogConfig();
        }
        return sConfig;
    }

    /**
     * 日志的打印
     */
    public static void log(int type, String tagStr, Throwable throwable, Object... contents) {
        // type packs two values: the low four bits are the level passed to the printers, and the
        // next four select the body format. For example, json uses 35 (0x23), giving format 0x20
        // and level 3, and xml uses 51, giving 0x30 and level 3.
        if (!sConfig.mLogSwitch) {
            return;
        }
        final LoggerUtils.TagHead tagHead = processTagAndHead(tagStr);
        String body = processBody(type & 0x0F0, throwable, contents);
        print2Console(type & 0x0F, tagHead.tag, tagHead.consoleHead, body);
    }

    private static void print2Console(int type, String tag, String[] head, String msg) {
        // With the single-tag switch on, header and body are merged into one tagged message;
        // otherwise they are printed between a top and a bottom border.
        if (sConfig.mSingleTagSwitch) {
            String printTag = LoggerUtils.processSingleTagMsg(type, tag, head, msg);
            LoggerUtils.printSingleTagMsg(type, tag, printTag);
            return;
        }
        LoggerUtils.printBorder(type, tag, true);
        LoggerUtils.printHead(type, tag, head);
        LoggerUtils.printMsg(type, tag, msg);
        LoggerUtils.printBorder(type, tag, false);
    }

    private static String processBody(int type, Throwable throwable, Object... contents) {
        // A null contents array leaves the body as the text null, while an empty array builds an
        // empty string, which becomes log nothing.
        String body = "null";
        if (contents != null) {
            // Only a single argument gets the type-specific format such as JSON or XML; several
            // arguments are listed one per line as args[0] = a, args[1] = b with the plain
            // formatter.
            if (contents.length == 1) {
                body = LoggerUtils.formatObject(type, contents[0]);
            } else {
                StringBuilder sb = new StringBuilder();
                for (int i = 0, len = contents.length; i < len; ++i) {
                    Object object = contents[i];
                    sb.append("args").append("[").append(i).append("]")
                            .append(" = ").append(LoggerUtils.formatObject(object))
                            .append(LoggerUtils.LINE_SEP);
                }
                body = sb.toString();
            }
        }
        // A throwable replaces any formatted contents with its stack trace.
        if (throwable != null) {
            body = "" + LoggerUtils.getStackTraceString(throwable);
        }
        return body.length() == 0 ? "log nothing" : body;
    }

    private static LoggerUtils.TagHead processTagAndHead(String tag) {
        // The stack is walked only when a tag must be derived from the file name or a header is
        // wanted; otherwise the global tag replaces the given one.
        if (!sConfig.mTagIsSpace && !sConfig.mLogHeadSwitch) {
            tag = sConfig.mGlobalTag;
        } else {
            StackTraceElement[] stackTrace = new Throwable().getStackTrace();
            // Frame 0 is this method, 1 is log and 2 is the level method such as d, so frame 3 is
            // the code that called the logger; mStackOffset moves further out past wrapper
            // classes.
            int stackIndex = 3 + sConfig.mStackOffset;
            // If the offset reaches past the stack, frame 3 supplies the tag and no header is
            // built.
            if (stackIndex >= stackTrace.length) {
                String stringBuilder = LoggerUtils.getFileName(stackTrace[3]);
                if (sConfig.mTagIsSpace && LoggerUtils.isSpace(tag)) {
                    int index = stringBuilder.indexOf('.');
                    tag = index == -1 ? stringBuilder : stringBuilder.substring(0, index);
                }
                return new LoggerUtils.TagHead(tag, null, ": ");
            } else {
                final StackTraceElement targetElement = stackTrace[stackIndex];
                String fileName = LoggerUtils.getFileName(targetElement);
                // When tags are derived, a blank tag becomes the file name up to its first dot, so
                // MainActivity.java gives MainActivity.
                if (sConfig.mTagIsSpace && LoggerUtils.isSpace(tag)) {
                    int index = fileName.indexOf('.');
                    tag = index == -1 ? fileName : fileName.substring(0, index);
                }
                if (sConfig.mLogHeadSwitch) {
                    String tName = Thread.currentThread().getName();
                    // The header reads thread, class.method(file:line), for example main,
                    // com.app.MainActivity.onCreate(MainActivity.java:42).
                    final String head =
                            new Formatter()
                                    .format("%s, %s.%s(%s:%d)",
                                            tName,
                                            targetElement.getClassName(),
                                            targetElement.getMethodName(),
                                            fileName,
                                            targetElement.getLineNumber())
                                    .toString();
                    fileName = " [" + head + "]: ";
                    if (sConfig.mStackDeep <= 1) {
                        return new LoggerUtils.TagHead(tag, new String[]{head}, fileName);
                    } else {
                        // The header array holds at most mStackDeep lines and never more than the
                        // frames left from stackIndex.
                        final String[] consoleHead =
                                new String[Math.min(
                                        sConfig.mStackDeep,
                                        stackTrace.length - stackIndex)];
                        consoleHead[0] = head;
                        // Later frames are indented by the thread name length plus two, covering
                        // the comma and space, so they line up under the first class name; for
                        // thread main that is six spaces.
                        int spaceLen = tName.length() + 2;
                        String space = new Formatter().format("%" + spaceLen + "s", "").toString();

                        for (int i = 1, len = consoleHead.length; i < len; ++i) {
                            StackTraceElement trace = stackTrace[i + stackIndex];
                            consoleHead[i] =
                                    new Formatter()
                                            .format("%s%s.%s(%s:%d)",
                                                    space,
                                                    trace.getClassName(),
                                                    trace.getMethodName(),
                                                    LoggerUtils.getFileName(trace),
                                                    trace.getLineNumber())
                                            .toString();
                        }
                        return new LoggerUtils.TagHead(tag, consoleHead, fileName);
                    }
                } else {
                    return new LoggerUtils.TagHead(tag, null, ": ");
                }
            }
        }
        // Reached only when the global tag was chosen above, so no header is printed.
        return new LoggerUtils.TagHead(tag, null, ": ");
    }

    @Override
    public void a(Object... contents) {
        // Level codes 2 to 7 are used by v, d, i, w, e and a respectively.
        log(7, sConfig.mGlobalTag, null, contents);
    }

    @Override
    public void aTag(String tag, Object... contents) {
        log(7, tag, null, contents);
    }

    @Override
    public void d(Object... contents) {
        log(3, sConfig.mGlobalTag, null, contents);
    }

    @Override
    public void dTag(String tag, Object... contents) {
        log(3, tag, null, contents);
    }

    @Override
    public void e(String tag, Throwable throwable, Object... contents) {
        log(6, tag, throwable, contents);
    }

    @Override
    public void e(Object... contents) {
        log(6, sConfig.mGlobalTag, null, contents);
    }

    @Override
    public void eTag(String tag, Object... contents) {
        log(6, tag, null, contents);
    }

    public void endXYLog() {
        setOpen(false);
    }

    public XYLogCallBack getXyLogCallBack() {
        return xyLogCallBack;
    }

    @Override
    public void i(Object... contents) {
        log(4, sConfig.mGlobalTag, null, contents);
    }

    @Override
    public void iTag(String tag, Object... contents) {
        log(4, tag, null, contents);
    }

    public XYLog init(Context context, String memberID, String bindID, String bindIDVersion) {
        this.context = context;
        this.memberID = memberID;
        this.bindID = bindID;
        this.bindIDVersion = bindIDVersion;
        CrashException.getsInstance().init(context, memberID, bindID, bindIDVersion);
        // initConfig creates sConfig on first use, so after init the logging methods can run.
        initConfig().setGlobalTag("XYLog");
        // Returns the static singleton rather than this, as setIsDebug and upload also do, so
        // chained calls act on the shared instance.
        return xyLog;
    }

    public boolean isOpen() {
        return isOpen;
    }

    @Override
    public void json(String content) {
        log(35, sConfig.mGlobalTag, null, content);
    }

    @Override
    public void json(String tag, String content) {
        log(35, tag, null, content);
    }

    public XYLog setIsDebug(boolean isDebug) {
        // sConfig is used directly here, so initConfig or init must have run before this call.
        XYLog.sConfig.setLogSwitch(isDebug);
        return xyLog;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setXyLogCallBack(XYLogCallBack xyLogCallBack) {
        this.xyLogCallBack = xyLogCallBack;
    }

    /**
     * 开启日志记录
     */
    public void startXYLog(XYLogCallBack xyLogCallBack) {
        // A null callback leaves logging closed and makes no report.
        if (xyLogCallBack == null) {
            return;
        }
        setXyLogCallBack(xyLogCallBack);
        // check reports only the first problem it finds; the open flag is set afterwards whatever
        // the outcome.
        check(memberID, bindID, bindIDVersion);
        setOpen(true);
    }


    /**
     * 上传日志
     */
    public XYLog upload() {
        // Sends whatever SaveFile has stored, and the outcome is reported through the registered
        // callback.
        uploadIm.upload();
        return xyLog;
    }

    @Override
    public void v(Object... contents) {
        log(2, sConfig.mGlobalTag, null, contents);
    }

    @Override
    public void vTag(String tag, Object... contents) {
        log(2, tag, null, contents);
    }

    @Override
    public void w(Object... contents) {
        log(5, sConfig.mGlobalTag, null, contents);
    }

    @Override
    public void wTag(String tag, Object... contents) {
        log(5, tag, null, contents);
    }

    @Override
    public void xml(String content) {
        log(51, sConfig.mGlobalTag, null, content);
    }

    @Override
    public void xml(String tag, String content) {
        log(51, tag, null, content);
    }

    /**
     * 校验存储权限及日志记录的传参，不满足时回调对应错误码
     */
    private void check(String memberID, String bindID, String bindIDVersion) {
        // Conditions are checked in a fixed order, storage permission first, then member ID, bind
        // ID and bind version, and each missing or empty value reports its own code.
        if (!PermissionHelper.hasWriteAndReadStoragePermission(context)) {
            getXyLogCallBack().callBack(XYLogCode.CODE_00006.getErrorCode(), XYLogCode.CODE_00006.getErrorMsg());
            return;
        }
        if (TextUtils.isEmpty(memberID)) {
            getXyLogCallBack().callBack(XYLogCode.CODE_00002.getErrorCode(), XYLogCode.CODE_00002.getErrorMsg());
            return;
        }
        if (TextUtils.isEmpty(bindID)) {
            getXyLogCallBack().callBack(XYLogCode.CODE_00003.getErrorCode(), XYLogCode.CODE_00003.getErrorMsg());
            return;
        }
        if (TextUtils.isEmpty(bindIDVersion)) {
            getXyLogCallBack().callBack(XYLogCode.CODE_00004.getErrorCode(), XYLogCode.CODE_00004.getErrorMsg());
            return;
        }
    }

}
