/*
 * Holds the logger's settings as public fields, each with a setter that assigns one field and
 * returns this so that calls can be chained. Logging starts switched off, with console output, the
 * header, the border and the single tag on, and with file output off. No global tag is set at
 * first: mGlobalTag is null and mTagIsSpace is true.
 */
package com.velletix.common.log.config;

import android.support.annotation.IntRange;

import com.velletix.common.log.LoggerUtils;

/**
 * LOG配置
 */

public class LogConfig {

    public boolean mLogSwitch = false;
    public boolean mLog2ConsoleSwitch = true;
    public String mGlobalTag = null;
    public boolean mTagIsSpace = true;
    public boolean mLogHeadSwitch = true;
    public boolean mLog2FileSwitch = false;
    public boolean mLogBorderSwitch = true;
    public boolean mSingleTagSwitch = true;

    /**
     * The number of stack frames to report; it starts at 1, the smallest value the setter's
     * annotation allows.
     */
    public int mStackDeep = 1;
    public int mStackOffset = 0;

    public LogConfig setBorderSwitch(boolean logBorderSwitch) {
        mLogBorderSwitch = logBorderSwitch;
        return this;
    }

    public LogConfig setConsoleSwitch(boolean consoleSwitch) {
        mLog2ConsoleSwitch = consoleSwitch;
        return this;
    }

    /**
     * A tag that LoggerUtils.isSpace treats as blank is stored as "" with mTagIsSpace true. Any
     * other tag is stored as given and clears the flag, so the two fields always change together
     * here.
     */
    public LogConfig setGlobalTag(String tag) {
        if (LoggerUtils.isSpace(tag)) {
            mGlobalTag = "";
            mTagIsSpace = true;
        } else {
            mGlobalTag = tag;
            mTagIsSpace = false;
        }
        return this;
    }

    public LogConfig setLog2FileSwitch(boolean log2FileSwitch) {
        mLog2FileSwitch = log2FileSwitch;
        return this;
    }

    public LogConfig setLogHeadSwitch(boolean logHeadSwitch) {
        mLogHeadSwitch = logHeadSwitch;
        return this;
    }

    public LogConfig setLogSwitch(boolean logSwitch) {
        mLogSwitch = logSwitch;
        return this;
    }

    public LogConfig setSingleTagSwitch(boolean singleTagSwitch) {
        mSingleTagSwitch = singleTagSwitch;
        return this;
    }

    public LogConfig setStackDeep(@IntRange(from = 1) int stackDeep) {
        mStackDeep = stackDeep;
        return this;
    }

    public LogConfig setStackOffset(@IntRange(from = 0) int stackOffset) {
        mStackOffset = stackOffset;
        return this;
    }
}
