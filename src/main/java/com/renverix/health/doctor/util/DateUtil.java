/*
 * Converts between date strings, Date objects and epoch milliseconds using fixed SimpleDateFormat
 * patterns, computes ages, compares and shifts dates, and reads two view sizes. Each method builds
 * a fresh formatter per call, in the default locale and time zone. Parse failures differ by
 * method: some fall back to the current time, some return null and some return an empty string.
 * The deprecated Date getters used here count years from 1900 and months from 0.
 */
package com.renverix.health.doctor.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */
@SuppressLint("SimpleDateFormat")
public class DateUtil {
    /**
     * Returns the current time instead of failing when dateStr does not match dataFormard, so a
     * bad string looks the same as now to the caller.
     */
    public static Date parseOrNow(String dateStr, String dataFormard) {
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormard);
        Date date = new Date();
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Assumes a "yyyy-MM-dd" prefix: characters 5 through 9 of "yyyy-MM-dd HH:mm" are "MM-dd". A
     * trimmed string shorter than 10 characters throws StringIndexOutOfBoundsException.
     */
    public static String extractMonthDay(String dateStr) {
        if (dateStr == null || dateStr.equals("")) {
            return "";
        }
        return dateStr.trim().substring(5, 10);
    }

    public static Date parseDateTimeOrNow(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String formatDate(Date date) {
        String strTime = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        strTime = sdf.format(date);
        return strTime;
    }

    /**
     * True when endTime equals or follows beginTime to the millisecond. Any exception, such as one
     * from a null argument, gives false.
     */
    public static boolean isOnOrAfter(Date beginTime, Date endTime) {
        boolean b = false;
        try {
            if ((endTime.getTime() >= beginTime.getTime()))
                b = true;
        } catch (Exception e) {
        }
        return b;
    }

    public static String formatDateTime(Date date) {
        String strTime = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        strTime = sdf.format(date);

        return strTime;
    }

    /**
     * Null or empty gives 0. A string that does not parse is read as now and gives 0.
     */
    public static int getAgeByPattern(String dateStr, String pattern) {
        if (dateStr != null && !dateStr.equals("")) {
            Date birthDate = parseOrNow(dateStr, pattern);
            Date nowDate = new Date();
            // Starts one below the year difference and adds one once this year's birthday is reached.
            // Example: 30 years apart, with today later in the birth month than the birth day,
            // gives 29 + 1 = 30.
            int age = nowDate.getYear() - birthDate.getYear() - 1;
            // Both getMonth values are zero-based, so comparing them directly is consistent.
            if (birthDate.getMonth() <= nowDate.getMonth()) {
                if (birthDate.getMonth() < nowDate.getMonth()) {
                    ++age;
                } else {
                    if (birthDate.getDate() <= nowDate.getDate()) {
                        ++age;
                    }
                }
            }
            return age;
        } else {
            return 0;
        }
    }

    /**
     * Uses the same month-and-day check as getAgeByPattern with a fixed "yyyy-MM-dd" pattern.
     * Example: 34 years apart, born in June and today in March, gives 34 - 1 = 33 with no
     * increment, because the birth month comes later.
     */
    public static int getAge(String dateStr) {
        if (dateStr != null && !dateStr.equals("")) {
            Date birthDate = parseOrNow(dateStr, "yyyy-MM-dd");
            Date nowDate = new Date();
            int age = nowDate.getYear() - birthDate.getYear() - 1;
            if (birthDate.getMonth() <= nowDate.getMonth()) {
                if (birthDate.getMonth() < nowDate.getMonth()) {
                    ++age;
                } else {
                    if (birthDate.getDate() <= nowDate.getDate()) {
                        ++age;
                    }
                }
            }
            return age;
        } else {
            return 0;
        }
    }

    public static String formatDateTimeString(long time) {
        java.util.Date time0 = new java.util.Date(time);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return sdf1.format(time0);
    }

    /**
     * Puts two spaces between the date and the time, unlike formatDateTimeString.
     */
    public static String formatTimeMillis(long time) {
        String returntime;
        java.util.Date time0 = new java.util.Date(time);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

        returntime = sdf1.format(time0);
        return returntime;
    }

    public static String formatDateOnly(long time) {
        String strTime = "";
        java.util.Date date = new java.util.Date(time);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        strTime = sdf1.format(date);
        return strTime;
    }

    /**
     * Drops the seconds from a "yyyy-MM-dd HH:mm:ss" string; input that fails to parse gives "".
     */
    public static String formatToMinute(String time) {
        String strTime = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        java.util.Date date;
        try {
            date = format.parse(time);
            strTime = format2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strTime;
    }

    /**
     * Strict form of isOnOrAfter: equal times give false.
     */
    public static boolean isAfter(Date beginTime, Date endTime) {
        boolean b = false;
        try {
            if ((endTime.getTime() > beginTime.getTime()))
                b = true;
        } catch (Exception e) {
        }
        return b;
    }

    /**
     * Changes the passed Date in place and returns it. The day is set to 1 first so the month step
     * cannot roll over: from day 31, moving into a 30-day month would otherwise land one month
     * further. Month 11 plus 1 rolls into January of the next year.
     */
    public static Date nextMonthStart(Date date) {
        date.setDate(1);
        date.setMonth(date.getMonth() + 1);
        return date;
    }

    /**
     * Compares calendar fields only, so any two times on the same day match whatever their hours.
     */
    public static boolean isSameDay(Calendar c1, Calendar c2) {
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
                && c1.get(Calendar.DAY_OF_MONTH) == c2
                .get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isSameDate(Date d1, Date d2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(d1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(d2);

        return isSameDay(cal1, cal2);
    }

    /**
     * Compares year, month and day of month with the current time in the default zone.
     */
    public static boolean isToday(Date date) {
        Date nowDate = new Date();
        if (date.getYear() == nowDate.getYear()
                && date.getMonth() == nowDate.getMonth()
                && date.getDate() == nowDate.getDate())
            return true;
        return false;
    }

    /**
     * Compares year and month only, and prints "true" or "false" to standard output on every call.
     */
    public static boolean isSameMonth(Date date1, Date date2) {
        if (date1.getYear() == date2.getYear()
                && date1.getMonth() == date2.getMonth()) {
            System.out.println("true");
            return true;
        }
        System.out.println("false");
        return false;
    }


    /**
     * Tries "yyyy-MM-dd HH:mm:ss" first, then "yyyy-MM-dd", and returns null only when both fail.
     */
    public static Date parseDateTime(String dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");

        Date date = null;
        try {
            date = sdf.parse(dateTime);
        } catch (ParseException e) {
            try {
                date = sdf1.parse(dateTime);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }

        }
        return date;
    }

    /**
     * A date-only input gives "00:00", and one that matches neither format gives "".
     */
    public static String formatHourMinute(String timeStr) {
        Date date = parseDateTime(timeStr);
        return date == null ? "" : new SimpleDateFormat("HH:mm").format(date);
    }

    public static String formatMonthDay(String timeStr) {
        Date date = parseDateTime(timeStr);
        return date == null ? "" : new SimpleDateFormat("MM-dd").format(date);
    }

    /**
     * Mutates the argument like nextMonthStart and sets day 1 first for the same rollover reason.
     * Month 0 minus 1 rolls back to December of the prior year.
     */
    public static Date previousMonthStart(Date date) {
        date.setDate(1);
        date.setMonth(date.getMonth() - 1);
        return date;
    }

    /**
     * The addition runs before the string join, so a getYear of 120 gives 2020. The zero-based
     * month is then shifted and padded, so month index 2 gives "03".
     */
    public static String formatYearMonth(Date date) {
        return date.getYear() + 1900 + "-"
                + PaddingUtil.padTwoDigits((date.getMonth() + 1));
    }

    public static String formatWithPattern(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Unlike parseOrNow, a mismatch here yields null.
     */
    public static Date parseWithPattern(String dateStr, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String formatYearMonthChinese(Date date) {
        return date.getYear() + 1900 + "年"
                + PaddingUtil.padTwoDigits((date.getMonth() + 1)) + "月";
    }

    /**
     * Reformats a full date-time to "MM-dd HH:mm"; input that fails to parse gives "".
     */
    public static String formatMonthDayTime(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format2 = new SimpleDateFormat("MM-dd HH:mm");
        String strTime = "";
        java.util.Date date;
        try {
            date = sdf.parse(dateStr);
            strTime = format2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return strTime;
    }

    /**
     * 通过反射读取系统状态栏高度，失败时返回默认值38
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 38;
        try {
            // Reads the id of the platform's internal status_bar_height dimension by reflection,
            // then resolves it to pixels through this context's resources. Any exception keeps the
            // default of 38.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * Returns the height at call time, which is 0 before the view has been laid out. The
     * registered listener only removes itself on the next layout pass.
     */
    public static int getViewHeight(final View view) {
        final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new
                SelfRemovingLayoutListener(view);
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                onGlobalLayoutListener);

        return view.getHeight();
    }

    /**
     * 分钟换算为小时，保留一位小数
     */
    public static String minutesToHours(String minute) {
        // Example: "100" gives 1.666..., which times 10 rounds to 17 and divided by 10 gives
        // "1.7"; "60" gives "1.0". A non-numeric string throws NumberFormatException.
        float value = Float.valueOf(minute) / 60;
        float ff = Math.round(value * 10) / (float) 10;
        return ff + "";
    }

    /**
     * These holders give each thread its own SimpleDateFormat, because one instance keeps mutable
     * state while parsing and formatting.
     */
    private static final ThreadLocal<SimpleDateFormat> fullFormat = new
            FullDateFormatHolder();

    private static final ThreadLocal<SimpleDateFormat> dateFormat = new
            DateFormatHolder();

    private static final ThreadLocal<SimpleDateFormat> yearFormat = new
            YearFormatHolder();
}
