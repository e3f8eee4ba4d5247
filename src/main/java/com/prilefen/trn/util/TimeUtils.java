/*
 * Date and timestamp helpers: formatted current date and hour strings, the Gregorian date of the
 * current Persian year's first day, and conversions between second and millisecond timestamps.
 */
package com.prilefen.trn.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import saman.zamani.persiandate.PersianDate;

public class TimeUtils {
    public static final long MAX_ACCEPTABLE_NUMBER = 9999999999L;

    public static String getDateWithoutHour() {
        DateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(new Date());
    }

    public static String getHour() {
        DateFormat df = new SimpleDateFormat("HH"); // hour of day, with 2 digits
        return df.format(new Date());
    }

    /**
     * Values above MAX_ACCEPTABLE_NUMBER are taken as milliseconds and divided by 1000, so
     * 12000000000 becomes 12000000 while 9999999999 is returned unchanged.
     */
    public static long standardizeTime(long time) {
        return (time > MAX_ACCEPTABLE_NUMBER ? time / 1000 : time);
    }

    public static long getCurrentTimeInSecond() {
        return standardizeTime(System.currentTimeMillis());
    }

    /**
     * PersianDate starts at now; setting the Persian month and day to 1 moves it to the start of
     * the current Persian year, which is then printed as Gregorian yyyy-MM-dd.
     */
    public static String getFirstDayOfYear() {

        PersianDate pDate = new PersianDate();
        pDate.setShMonth(1);
        pDate.setShDay(1);
        return pDate.getGrgYear() + "-" + make2DigitNumber(pDate.getGrgMonth()) + "-" + make2DigitNumber(pDate.getGrgDay());
    }

    private static String make2DigitNumber(int number) {
        return String.format("%02d", number);
    }

    public static String getCurrentDay() {
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the + 1.
        return cal.get(Calendar.YEAR) + "-" + make2DigitNumber(cal.get(Calendar.MONTH) + 1) + "-" + make2DigitNumber(cal.get(Calendar.DAY_OF_MONTH));
    }

    public static long makeTimeToMS(long time) {
        return (time < 1000000000000L ? time * 1000 : time);
    }
}
