package com.wellaza.newcrm.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化和解析工具类. Dates are "yyyy-MM-dd", full times "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String TIME = "HH:mm:ss";
    /**
     * The same two patterns joined by one space. A date and a time formatted separately and joined
     * with a space therefore parse with getDatef.
     */
    private static final String DATE_TIME = DATE + " " + TIME;

    /**
     * 毫秒值 -> yyyy-MM-dd
     */
    public static String OsDateFormat(long millis) {
        return format(DATE, new Date(millis));
    }

    /**
     * 毫秒值 -> HH:mm:ss, so that OsDateFormat + " " + this parses back with getDatef.
     */
    public static String defDateFormatS(long millis) {
        return format(TIME, new Date(millis));
    }

    /**
     * Date -> yyyy-MM-dd
     */
    public static String defDateFormatD(Date date) {
        return format(DATE, date);
    }

    /**
     * Date -> yyyy-MM-dd HH:mm:ss
     */
    public static String defDateFormatF(Date date) {
        return format(DATE_TIME, date);
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurDate() {
        return format(DATE_TIME, new Date());
    }

    /**
     * 时分秒 HH:mm:ss
     */
    public static String getCurTime(Date date) {
        return format(TIME, date);
    }

    /**
     * Parses the leading yyyy-MM-dd, so a full time string gives its midnight. Returns null when
     * the text does not parse.
     */
    public static Date getDateD(String date) {
        return parse(DATE, date);
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss; returns null when the text does not parse.
     */
    public static Date getDatef(String date) {
        return parse(DATE_TIME, date);
    }

    /**
     * A new SimpleDateFormat per call, because one instance is not thread-safe. It uses the
     * default locale and time zone.
     */
    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * SimpleDateFormat is lenient by default, so an impossible date rolls over instead of failing:
     * "2020-13-01" gives 2021-01-01. Callers must still handle null on a ParseException.
     */
    private static Date parse(String pattern, String date) {
        try {
            return new SimpleDateFormat(pattern).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
