/*
 * Formats and parses dates with SimpleDateFormat, creating a new formatter on every call, and
 * turns an elapsed time into a short relative label. getSimpleDate rounds the gap up to whole
 * seconds, minutes, hours and days, picks the coarsest unit whose rounded count is at least 2, and
 * switches to a month-day date once the gap passes about four days.
 */
package com.velletix.push.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public final static String FORMAT_YEAR_MOUTH_DAY = "yyyy-MM-dd";

    public final static String FORMAT_YEAR_MOUTH_DAY_HOUR_MINUTE_SECOND = "yyyy-MM-dd HH:mm:ss";

    public final static String FORMAT_HOUR_MINUTE = "HH:mm";

    /**
     * Example: a gap of 90,000 ms gives s = 90, m = ceil(1.5) = 2, and h = d = 1 after the integer
     * divisions. The day and hour branches fail, the minute branch matches, and the label is "2"
     * followed by that branch's suffix.
     */
    public static String getSimpleDate(long time) {
        StringBuffer sb = new StringBuffer();
        long now = System.currentTimeMillis();
        long minusTime = now - time;
        double ms = minusTime * 1.0 / 1000;
        long s = (long) Math.ceil(ms);
        long m = (long) Math.ceil(minusTime / 60 / 1000f);
        long h = (long) Math.ceil(minusTime / 60 / 60 / 1000f);
        long d = (long) Math.ceil(minusTime / 24 / 60 / 60 / 1000f);
        // d - 1 > 3 means the gap, rounded up to days, is at least 5; such a time is shown as a
        // month and day in the default locale.
        if (d - 1 > 3) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "MM\u6708dd\u65e5");
            sb.append(simpleDateFormat.format(new Date(time)));
        } else if (d - 1 > 0) {
            sb.append((d + "\u5929\u524d"));
        } else if (h - 1 > 0) {
            // h reaches 24 only for gaps in (23 h, 24 h], where d is still 1, so the fixed one-day
            // label is used instead of 24 hours; the m == 60 and s == 60 checks do the same one
            // unit lower.
            if (h >= 24) {
                sb.append("1\u5929\u524d");
            } else {
                sb.append((h + "\u5c0f\u65f6\u524d"));
            }
        } else if (m - 1 > 0) {
            if (m == 60) {
                sb.append("1\u5c0f\u65f6\u524d");
            } else {
                sb.append((m + "\u5206\u949f\u524d"));
            }
        } else if (s - 1 > 0) {
            if (s == 60) {
                sb.append("1\u5206\u949f\u524d");
            } else {
                sb.append((s + "\u79d2\u524d"));
            }
        } else {
            // Used for gaps of at most one second, and also for times in the future, whose
            // negative gap keeps every count at or below 1.
            sb.append("\u521a\u521a");
        }
        return sb.toString();
    }

    public static String getNotifyTime() {
        return formatCurrentTime(System.currentTimeMillis(), FORMAT_HOUR_MINUTE);
    }

    public static String formatCurrentTime(final long time, final String datePattern) {
        // Locale.CHINA fixes the formatting locale regardless of the device, unlike the
        // getCurrentTime methods, which use the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(datePattern, Locale.CHINA);
        return sdf.format(time);
    }

    public static String date2str(final Date date, final String datePattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(datePattern, Locale.CHINA);
        return sdf.format(date);
    }

    public static Date str2dateRef(String time) {
        // Any colon after the first character selects the date-time pattern, otherwise the
        // date-only pattern is used. Unlike str2date, time must be non-null here because indexOf
        // is called on it.
        final int index = time.indexOf(":");
        if (index > 0) {
            return str2date(time, FORMAT_YEAR_MOUTH_DAY_HOUR_MINUTE_SECOND);
        }
        return str2date(time, FORMAT_YEAR_MOUTH_DAY);
    }

    public static Date str2date(String time, final String datePattern) {

        if (time != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    datePattern);
            try {
                // A parse failure is logged and ends in the null return, the same result as a null
                // time.
                return simpleDateFormat.parse(time);
            } catch (ParseException e) {
                LogMy.e(e);
            }
        }
        return null;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getCurrentTime(final String s) {
        SimpleDateFormat sdf = new SimpleDateFormat(s);
        return sdf.format(new Date());
    }

    public static String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat(DateUtil.FORMAT_YEAR_MOUTH_DAY_HOUR_MINUTE_SECOND);
        //new Date()为获取当前系统时间
        return sdf.format(new Date());
    }

}
