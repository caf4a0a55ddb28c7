package com.drarolia.lianba.untils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Small text helpers: empty checks, number and date formatting.
 */
public class MyStringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    // "0" for null or empty text
    public static String isEmptyTo0(String str) {
        return isEmpty(str) ? "0" : str;
    }

    // "" for null text
    public static String isEmptyToStr(String str) {
        return str == null ? "" : str;
    }

    // Fixed number of decimals, rounded half up: 5.0 -> "5.00"
    public static String toDecimalNum(double num, int scale) {
        return new BigDecimal(Double.toString(num)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    // "yyyy-MM-dd HH:mm:ss" to epoch milliseconds, 0 when it can't be read
    public static long toCalendar(String time) {
        if (isEmpty(time)) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    // "yyyy-MM-dd HH:mm:ss" rewritten with pattern, "" when it can't be read
    public static String toCalendar(String time, String pattern) {
        if (isEmpty(time)) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
            return new SimpleDateFormat(pattern).format(date);
        } catch (ParseException e) {
            return "";
        }
    }

    // Full years since a "yyyy-MM-dd" birthday, 0 when unknown
    public static int calcuAge(String birthday) {
        if (isEmpty(birthday)) {
            return 0;
        }
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(birthday);
        } catch (ParseException e) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age < 0 ? 0 : age;
    }
}
