/*
 * Static helpers that turn epoch milliseconds, Date and Calendar values into strings in fixed
 * patterns, parse strings back, compare two instants by calendar day, month or year, and render
 * elapsed or remaining durations as text. Every formatter and parser builds a fresh
 * SimpleDateFormat inside the call, so no formatter state is shared between calls. Comparisons go
 * through getCalendar, which uses the default time zone, and the today, yesterday, this-month and
 * this-year checks pair it with the current clock. Most patterns use Locale.CHINA, but the
 * parsers, getCurrentTime, the date branch of getSimpleDate and isValidDate use the default
 * locale.
 */
package com.velletix.common.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Description: 日期处理工具类
 */
public class DateUtils {
    
    /** 日期格式：yyyy-MM-dd */
    public static final String FORMAT_YEAR_MOUTH_DAY = "yyyy-MM-dd";
    /** 日期格式:yyyy/MM/dd */
    public static final String FORMAT_YEAR_MOUTH_DAY5 = "yyyy/MM/dd";
    /** 日期格式:yyyy.MM.dd */
    public static final String FORMAT_YEAR_MOUTH_DAY3 = "yyyy.MM.dd";
    /** 日期格式:yyyyMMdd */
    public static final String FORMAT_YEAR_MOUTH_DAY4= "yyyyMMdd";
    /** 日期格式：yyyy年M月 */
    public static final String FORMAT_YEAR_MOUTH = "yyyy年M月";
    /** 日期格式：yyyy年M月d日 */
    public static final String FORMAT_YEAR_MOUTH_DAY2 = "yyyy年M月d日";
    /** 日期格式：yyyy-M-d HH:mm */
    public static final String FORMAT_YEAR_MOUTH_DAY_HOUR_MINUTE3 = "yyyy-M-d HH:mm";
    /** 日期格式：yyyy-MM-dd HH:mm */
    public static final String FORMAT_YEAR_MOUTH_DAY_HOUR_MINUTE = "yyyy-MM-dd HH:mm";
    /** 日期格式：yyyy-MM-dd HH:mm:ss */
    public static final String FORMAT_YEAR_MOUTH_DAY_HOUR_MINUTE_SECOND = "yyyy-MM-dd HH:mm:ss";
    /** 日期格式：M月d日 HH:mm */
    public static final String FORMAT_MOUTH_DAY_HOUR_MINUTE = "M月d日 HH:mm";
    /** 日期格式：yyyyMMdd_HH:mm:ss */
    public static final String FORMAT_YEAR_MOUTH_DAY_HOUR_MINUTE_SECOND2 = "yyyyMMdd_HH:mm:ss";
    /** 日期格式：HH:mm */
    public static final String FORMAT_HOUR_MINUTE = "HH:mm";
    /** 日期格式：mm:ss */
    public static final String FORMAT_HOUR_MINUTE2 = "mm:ss";
    /** 日期格式：MM-dd */
    public static final String FORMAT_MOUTH_DAY2 = "MM-dd";
    /** 日期格式：yyyy年M月d日 HH:mm */
    public static final String FORMAT_YEAR_MOUTH_DAY_HOUR_MINUTE2 = "yyyy年M月d日 HH:mm";
    /** 日期格式：M月d日 */
    public static final String FORMAT_MOUTH_DAY = "M月d日";
    /** 日期格式：M月 */
    public static final String FORMAT_MOUTH = "M月";
    private static final String FORMAT_DAY = "天";
    /**
     * Separator appended after each field in getCountTime, and the marker str2dateRef looks for to
     * choose the date-time pattern.
     */
    private static final String FORMAT_COLON=":";
    /**
     * Written for a field when the whole duration is shorter than that field's unit.
     */
    private static final String FORMAT_ZERO_ZERO="00";
    /**
     * Used with String.format to pad a single digit with one leading zero, so 5 becomes "05".
     */
    private static final String FORMAT_ZERO="0%1$d";
    
    /** 一天的毫秒数 */
    public static final int MILLIS_OF_DAY = 24 * 60 * 60 * 1000;
    /** 一小时的毫秒数 */
    public static final int MILLIS_OF_HOUR = 60 * 60 * 1000;
    /** 一周的天数 */
    public static final int DAYS_OF_WEEK = 7;

    /**
     * 按照format格式格式化时间
     * @param currentTime
     * @param format
     * @return
     */
    public static String formatCurrentTime(long currentTime, String format) {
        // DateFormat.format(Object) accepts a Number as epoch milliseconds, so the boxed long is
        // formatted directly in the default time zone; a new instance per call means none is
        // shared between calls.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(currentTime);
    }


    /**
     * 格式化时间,根据时分(HH:mm)
     * @param millisec
     * @return
     */
    public static String getDateHHMM(long millisec) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
        return sdf.format(millisec);
    }

    /**
     * 转换Sring类型的时间到long
     * @param strDateTime ：String类型的时间如2015-08-24 17:15:59
     * @param pattern ：样式，如yyyy-MM-dd HH:mm:ss ，也可以是yyyy年M月d日 HH:mm
     * @return long
     */
    public static long parseStringToLong(String strDateTime, String pattern) {
    	// Stays 0 when either argument is empty or parsing fails, so a 0 result cannot be told
    	// apart from the epoch itself.
    	long longDateTime = 0; 
    	if (!TextUtils.isEmpty(strDateTime) && !TextUtils.isEmpty(pattern)) {
    		// No locale is given, so the default locale applies; parse reads from the start of the
    		// string and ignores any trailing text.
    		SimpleDateFormat mTempFormatDate = new SimpleDateFormat(pattern);
        	try {
    			longDateTime = mTempFormatDate.parse(strDateTime).getTime();
    		} catch (ParseException e) {
    			LogMy.e(e);
    		} 
    	}
        return longDateTime;
    }

    /**
     * 格式化时间,根据年月日时分
     * @param millisec
     * @return
     */
    public static String getDateYYYYMMDD5(long millisec) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        return sdf.format(millisec);
    }
    /**
     * 格式化时间,根据年月日
     * @param millisec
     * @return
     */
    public static String getDateYYYYMMDD6(long millisec) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        return sdf.format(millisec);
    }
    
    /**
     * 格式化时间,根据年月日时分秒
     * @param millisec
     * @return
     */
    public static String getDataYYYYMMDDSS(long millisec) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return sdf.format(millisec);
    }
    
    /**
     * 格式化时间,根据年月日小时分钟秒钟
     * @param millisec
     * @return
     */
    public static String getDataYYYYMMDDHHMMSS(long millisec) {
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_YEAR_MOUTH_DAY_HOUR_MINUTE_SECOND2, Locale.CHINA);
        return sdf.format(millisec);
    }
    /**
     * 格式化时间,根据年月日
     * @param millisec
     * @return
     */
    public static String getmDateYYYYMMDD2(long millisec) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sdf.format(millisec);
    }
    
    /**
     * 格式化时间,根据年月日
     * @param millisec
     * @return
     */
    public static String getmDateYYYYMMDD3(long millisec) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        return sdf.format(millisec);
    }
    
    /**
     * 格式化时间,根据年月日
     * @param millisec
     * @return
     */
    public static String getmDateYYYYMMDD4(long millisec) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        return sdf.format(millisec);
    }


    /**
     * 格式化时间,根据分秒
     * @param millisec
     * @return
     */
    public static String getDateMMSS(long millisec) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.CHINA);
        return sdf.format(millisec);
    }

    /**
     * 格式化时间,根据年月
     * @param millisec
     * @return
     */
    public static String getDateYYYYM(long millisec) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月", Locale.CHINA);
        return sdf.format(millisec);
    }

    /**
     * 格式化时间,根据月
     * @param millisec
     * @return
     */
    public static String getDateM(long millisec) {
        SimpleDateFormat sdf = new SimpleDateFormat("M月", Locale.CHINA);
        return sdf.format(millisec);
    }

    /**
     * 格式化时间,根据月日
     * @param millisec
     * @return
     */
    public static String getDateMMDD(long millisec) {
        SimpleDateFormat sdf = new SimpleDateFormat("M月d日", Locale.CHINA);
        return sdf.format(millisec);
    }

    /**
     * 格式化时间,根据月日
     * @param millisec
     * @return
     */
    public static String getDateMMDD2(long millisec) {
    	SimpleDateFormat sdf = new SimpleDateFormat("MM-dd", Locale.CHINA);
    	return sdf.format(millisec);
    }
    
    /**
     * 格式化时间,根据年月日时分
     * @param millisec
     * @return
     */
    public static String getDateYYMMDDHHMM(long millisec) {
        // Month and day are not zero-padded here, unlike getDateYYYYMMDD5: March 4 2015 at 9:05
        // gives "2015-3-4 09:05".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d HH:mm", Locale.CHINA);
        return sdf.format(millisec);
    }

    /**
     * 格式化时间,根据年月日
     * @param millisec
     * @return
     */
    public static String getDateAll(long millisec) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日", Locale.CHINA);
        return sdf.format(millisec);
    }

    /**
     * 格式化时间
     * @param millisec
     * @return 例如：3月4日 00:12
     */
    public static String getDataMMDDHHMM(long millisec) {
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_MOUTH_DAY_HOUR_MINUTE, Locale.CHINA);
        return sdf.format(millisec);
    }

    public static String getDateYYMMDDHHMM2(long millisec) {
    	SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_YEAR_MOUTH_DAY_HOUR_MINUTE2, Locale.CHINA);
    	return sdf.format(millisec);
    }

    /**
     * 获取当前时间的毫秒数
     * @return
     */
    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 按照format格式输出时间
     * @param format	时间格式
     * @return 时间串
     */
    @SuppressLint("SimpleDateFormat")
    public static String getCurrentTime(String format) {
        // Uses the default locale rather than Locale.CHINA.
        return new SimpleDateFormat(format).format(new Date());
    }

    public static String getCurrentTime( ) {
        String template = "yyyy-MM-dd HH:mm:ss";
        return new SimpleDateFormat(template).format(new Date());
    }

    /**
     * Epoch milliseconds of the most recent local midnight, the start of today in the default time
     * zone. All four time fields must be cleared; leaving MILLISECOND set would shift the result
     * by the current milliseconds.
     */
    public static long getTodayTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime().getTime();
    }
    
    /**
     * 获取当前通知栏叫声时间
     * @return
     */
    public static String getNotifyTime() {
        return formatCurrentTime(getCurrentTimeMillis(), FORMAT_HOUR_MINUTE);
    }

    /**
     * Renders how long ago time was, relative to now, as a short Chinese phrase; about five or
     * more rounded-up days fall back to a "MM月dd日" date.
     */
    public static String getSimpleDate(long time) {
        long currentTime = getCurrentTimeMillis();
        // Each unit is rounded up, so part of a unit counts as a whole one. The minute, hour and
        // day lines divide the long difference by 60 or 24 as integers first and only the last
        // step by 1000.0F. Example: 90 000 ms gives second 90, minus ceil(1500 / 1000.0) = 2, hour
        // 1 and day 1, ending in the minute branch as "2分钟前".
        long second = (long)Math.ceil(((double) (currentTime - time)) / 1000);  //秒
        long minus = (long)Math.ceil((currentTime - time) / 60 / 1000.0F);  //分钟
        long hour = (long)Math.ceil((currentTime - time) / 60 / 60 / 1000.0F);   //小时
        long day = (long)Math.ceil((currentTime - time) / 24 / 60 / 60/ 1000.0F);  //天

        String dateStr;

        // Branches go from the largest unit down, and each compares unit - 1 to step past values
        // the ceiling made from a partial unit. Five or more days show the date, two to four show
        // "N天前". A difference of one second or less, or a time in the future, leaves every value
        // at 0 or below and yields "刚刚".
        if (day - 1 > 3) {
            dateStr = new SimpleDateFormat("MM月dd日").format(new Date(time));
        } else if(day - 1 > 0) {
            dateStr = day + "天前";
        } else if (hour - 1 > 0){
            // With day still 1, a difference just under 24 hours can round hour up to 24, which is
            // written as one day; 23.5 hours gives hour 24 and "1天前".
            if (hour >= 24) {
                dateStr = "1天前";
            } else {
                dateStr = hour + "小时前";
            }
        } else if (minus - 1 > 0) {
            // Rounding up can land exactly on 60, as with a 59.5-minute difference, which is shown
            // as one hour instead of "60分钟前".
            if (minus == 60) {
                dateStr = "1小时前";
            } else {
                dateStr = minus + "分钟前";
            }
        } else if (second - 1 > 0) {
            // Same for seconds: 59 500 ms rounds to 60 and reads as one minute.
            if (second == 60) {
                dateStr = "1分钟前";
            } else {
                dateStr = second + "秒前";
            }
        } else {
            dateStr = "刚刚";
        }

        StringBuffer sb = new StringBuffer();
        sb.append(dateStr);
        return sb.toString();
    }

    /**
     * 将format格式的字符串转化为日期类型
     * @param date
     *        待转换的时间字符串
     * @param format
     *        时间字符串的格式
     * @return 日期型的时间
     */
    public static Date str2date(String date, String format) {
        // Null when date is null or does not parse. Parsing uses the default locale, is lenient,
        // and ignores trailing text after a match.
        Date ret = null;
        if (date != null) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                ret = sdf.parse(date);
            } catch (ParseException e) {
                LogMy.e(e);
            }
        }
        return ret;
    }

    /**
     * 以特定的格式将字符串转换为日期
     * @param date
     * @return
     */
    public static Date str2dateRef(String date) {
        // date must not be null, because indexOf runs before the null check in str2date. A colon
        // after the first character selects the date-time pattern: "2015-08-24 17:15:59" uses
        // yyyy-MM-dd HH:mm:ss, "2015-08-24" uses yyyy-MM-dd.
        String format = "yyyy-MM-dd";
        if (date.indexOf(FORMAT_COLON) > 0) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        return str2date(date, format);
    }

    /**
     * 按照format格式输出时间
     * @param date 时间
     * @param format 时间格式
     * @return 时间串
     */
    public static String date2str(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * 获得指定时间的Calendar
     * @param timeMillis
     * @return
     */
    @NonNull
    public static Calendar getCalendar(long timeMillis) {
        // The calendar carries the default time zone and locale, so the same-day, same-month and
        // same-year checks compare local calendar fields.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar;
    }

    /**
     * 判断两个时间是否为同一天
     * @param timeMillisA
     * @param timeMillisB
     * @return
     */
    public static boolean isSameDay(long timeMillisA, long timeMillisB) {
        return isSameDay(getCalendar(timeMillisA), getCalendar(timeMillisB));
    }

    /**
     * 判断是否为相同的日期
     * @param calendarA
     * @param calendarB
     * @return
     */
    public static boolean isSameDay(Calendar calendarA, Calendar calendarB) {
        // False if either calendar is null. Year, month and day are all compared, because the day
        // of month alone matches across different months.
        return calendarA != null && calendarB != null
                && calendarA.get(Calendar.YEAR) == calendarB.get(Calendar.YEAR)
                && calendarA.get(Calendar.MONTH) == calendarB.get(Calendar.MONTH)
                && calendarA.get(Calendar.DAY_OF_MONTH) == calendarB.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 判断是否为相同的日期
     * @param calendar
     * @param year
     * @param month
     * @param dayOfMonth
     * @return
     */
    public static boolean isSameDay(Calendar calendar, int year, int month, int dayOfMonth) {
        // month is the zero-based Calendar value, so March is Calendar.MARCH (2), not 3.
        if (calendar == null) {
            return false;
        }

        return calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) == month
                && calendar.get(Calendar.DAY_OF_MONTH) == dayOfMonth;
    }

    /**
     * 判断是否两个时间在同一个月
     * @param timeMillisA
     * @param timeMillisB
     * @return
     */
    public static boolean isSameMonth(long timeMillisA, long timeMillisB) {
        return isSameMonth(DateUtils.getCalendar(timeMillisA), DateUtils.getCalendar(timeMillisB));
    }

    /**
     * 判断是否为相同月
     * @param calendarA
     * @param calendarB
     * @return
     */
    public static boolean isSameMonth(Calendar calendarA, Calendar calendarB) {
        // Year must match too, otherwise March of two different years would count as the same
        // month.
        return calendarA != null && calendarB != null
                && calendarA.get(Calendar.YEAR) == calendarB.get(Calendar.YEAR)
                && calendarA.get(Calendar.MONTH) == calendarB.get(Calendar.MONTH);
    }
    
    /**
     * 判断是否两个时间在同一年
     * @param timeMillisA
     * @param timeMillisB
     * @return
     */
    public static boolean isSameYear(long timeMillisA, long timeMillisB) {
        return isSameYear(DateUtils.getCalendar(timeMillisA), DateUtils.getCalendar(timeMillisB));
    }

    /**
     * 判断是否为相同年
     * @param calendarA
     * @param calendarB
     * @return
     */
    public static boolean isSameYear(Calendar calendarA, Calendar calendarB) {
        return calendarA != null && calendarB != null
                && calendarA.get(Calendar.YEAR) == calendarB.get(Calendar.YEAR);
    }

    /**
     * 判断是否两个时间间隔不超过一小时
     * @param timeMillisA
     * @param timeMillisB
     * @return
     */
    public static boolean isBelowHour(long timeMillisA, long timeMillisB) {
        // Order-independent and inclusive: a gap of exactly 3 600 000 ms still counts.
        return Math.abs(timeMillisA - timeMillisB) <= MILLIS_OF_HOUR;
    }

    /**
     * 判断是否为今天
     * @param timeMillis
     * @return
     */
    public static boolean isToday(long timeMillis) {
        return isSameDay(timeMillis, getCurrentTimeMillis());
    }

    /**
     * 是否昨天
     * @param timeMillis
     * @return
     */
    public static boolean isYesterday(long timeMillis) {
        // Compares against the calendar day of the instant exactly MILLIS_OF_DAY before now.
        return isSameDay(timeMillis, getCurrentTimeMillis() - MILLIS_OF_DAY);
    }

    /**
     * 判断是否为本月
     * @param timeMillis
     * @return
     */
    public static boolean isThisMonth(long timeMillis) {
        return isSameMonth(timeMillis, getCurrentTimeMillis());
    }
    
    /**
     * 判断是否为今年
     * @param timeMillis
     * @return
     */
    public static boolean isThisYear(long timeMillis) {
        return isSameYear(timeMillis, getCurrentTimeMillis());
    }

    /**
     * 获取某年的某月有几天
     * @param month
     *            Calendar type
     * @param year
     *            Calendar type
     * @return 该月的天数
     */
    public static int getDaysInMonth(int month, int year) {
        // month is the zero-based Calendar constant, not 1 to 12; anything else throws
        // IllegalArgumentException. Example: Calendar.FEBRUARY with year 2000 gives 29, with 1900
        // gives 28.
        switch (month) {
            case Calendar.JANUARY:
            case Calendar.MARCH:
            case Calendar.MAY:
            case Calendar.JULY:
            case Calendar.AUGUST:
            case Calendar.OCTOBER:
            case Calendar.DECEMBER:
                return 31;
            case Calendar.APRIL:
            case Calendar.JUNE:
            case Calendar.SEPTEMBER:
            case Calendar.NOVEMBER:
                return 30;
            case Calendar.FEBRUARY:
                return (isLeapYear(year)) ? 29 : 28;
            default:
                throw new IllegalArgumentException("Invalid Month");
        }
    }

    /**
     * 判断是否为闰年
     * @param year
     *            年份
     * @return 是否为闰年
     */
    public static boolean isLeapYear(int year) {
        // && binds tighter than ||, so this reads: divisible by 400, or divisible by 4 but not by
        // 100. Examples: 2000 true, 1900 false, 2024 true.
        return year % 400 == 0 || year % 4 == 0 && year % 100 != 0;
    }
    
    /**
     * Formats a non-negative duration in milliseconds as [N天]HH:MM:SS, and negative input gives an
     * empty string. Each field is taken modulo the next larger unit, so hours stay below 24 once
     * the day count is printed. Example: 59 000 ms gives "00:00:59", and 0 gives "00:00:00".
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public static String getCountTime(long timeMillis){
    	if(timeMillis<0){
    		return "";
    	}
    	long secondOfDay=TimeUnit.DAYS.toSeconds(1);
    	StringBuffer sb=new StringBuffer();
    	// The day count is shown from one whole day up. Example: 90061000 ms (1 day 1 h 1
    	// min 1 s) gives "1天", then "01:", "01:", "01:" from the three parseTime calls.
    	if(timeMillis>=TimeUnit.DAYS.toMillis(1)){
    		sb.append(timeMillis/TimeUnit.DAYS.toMillis(1));
    		sb.append(FORMAT_DAY);
    	}
    	long milsOfDay=TimeUnit.DAYS.toMillis(1);
    	long milsOfHour=TimeUnit.HOURS.toMillis(1);
    	long milsOfMinute=TimeUnit.MINUTES.toMillis(1);
    	long milsOfSecond=TimeUnit.SECONDS.toMillis(1);
    	parseTime(timeMillis, milsOfDay, milsOfHour, sb);
    	parseTime(timeMillis, milsOfHour, milsOfMinute, sb);
    	parseTime(timeMillis, milsOfMinute, milsOfSecond, sb);
    	// Every parseTime call ends with a colon, so the last character is always a colon and is
    	// cut off here.
    	return sb.substring(0, sb.length()-1);
    }

	/**
	 * Appends (timeMillis mod the larger unit) divided by the smaller unit as two digits plus a
	 * colon. A total below the smaller unit is written as "00". The parameter names are reused
	 * for every unit pair, not only days and hours.
	 */
	private static void parseTime(long timeMillis, long millSecondOfDay,
			long millSecondOfHour, StringBuffer sb) {
		if(timeMillis>=millSecondOfHour){
    		// Example with the hour and minute units: 3 723 000 ms (1 h 2 min 3 s) gives 3 723 000
    		// % 3 600 000 = 123 000, divided by 60 000 is 2, written as "02".
    		long day=(timeMillis%millSecondOfDay)/millSecondOfHour;
    		if(day<10){
    			sb.append(String.format(Locale.CHINA, FORMAT_ZERO, day));
    		}else{
        		sb.append(day);
    		}
    	}else{
    		sb.append(FORMAT_ZERO_ZERO);
    	}
    	sb.append(FORMAT_COLON);
	}
	/**
	 * 校验日期是否合法
	 * @param strDate
	 * @return
	 */
	public static boolean isValidDate(String strDate, int days) {
		// True only when strDate parses strictly as yyyy-MM-dd and lies between days days ago and
		// today, both ends included; unparsable input gives false.
		boolean flag = false;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String curdate = simpleDateFormat.format(new Date()) ;
		Calendar c = Calendar.getInstance();    
		// With days = 7, ago is the date seven days before today; only the date part is compared,
		// not the time.
		c.add(Calendar.DAY_OF_MONTH, -days);//设置为x天前    
		Date today = c.getTime();      
		String ago = simpleDateFormat.format(today);
		try {
			// Leniency is switched off only for the parse below; curdate and ago were already
			// formatted. Strict parsing rejects values such as month 13 instead of rolling them
			// over.
			simpleDateFormat.setLenient(false);
			// Reformatting the parsed date gives the zero-padded form, so the string comparison
			// below follows calendar order for four-digit years. Text after a valid date is
			// ignored by parse.
			String resDate = simpleDateFormat.format(simpleDateFormat.parse(strDate));
			if(curdate.compareTo(resDate) >= 0 && resDate.compareTo(ago) >= 0){
				flag = true;
			}
		} catch (ParseException e) {
			flag = false;
		}
		return flag;

	}
	/** 将出生日期转换成Calendar */
    public static Calendar birthdayToCalendar(String birthday) {
        // Expects three dash-separated numbers, such as "1990-05-17", which sets YEAR 1990, MONTH
        // 4 (May) and DAY_OF_MONTH 17; an empty string or another number of parts gives null.
        // Non-numeric parts throw NumberFormatException from Integer.valueOf. Hour, minute and
        // second keep the current time's values.
        Calendar cal = Calendar.getInstance();
        if (!TextUtils.isEmpty(birthday)) {
            String[] birthdays = birthday.split("-");
            if (birthdays != null && birthdays.length == 3) {
                // The month is reduced by one because Calendar months start at 0; the calendar is
                // lenient, so a month such as 13 rolls into the next year when fields are
                // computed.
                cal.set(Integer.valueOf(birthdays[0]), Integer.valueOf(birthdays[1]) - 1,
                        Integer.valueOf(birthdays[2]));
                return cal;
            }
        }
        return null;
    }
}
