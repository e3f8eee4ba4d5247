/*
 * Holds the instant in the platform ICU Persian calendar in the default zone, and reads Gregorian
 * fields from a fresh GregorianCalendar set to the same instant. Month numbers are shifted from
 * ICU's zero base to 1-12.
 */
package saman.zamani.persiandate;

import android.icu.util.Calendar;
import android.icu.util.GregorianCalendar;
import android.icu.util.TimeZone;
import android.icu.util.ULocale;

import java.util.Date;

/**
 * Stand-in for PersianDate (com.github.samanzamani:PersianDate): an instant read in the Persian
 * (solar hijri) calendar and in the Gregorian one, in the default time zone. The conversion is the
 * platform ICU's Persian calendar.
 */
public class PersianDate {

    private final Calendar persian;

    public PersianDate() {
        this(System.currentTimeMillis());
    }

    public PersianDate(Date date) {
        this(date.getTime());
    }

    public PersianDate(long timeInMilliSecond) {
        persian = Calendar.getInstance(zone(), new ULocale("fa_IR@calendar=persian"));
        persian.setTimeInMillis(timeInMilliSecond);
    }

    private static TimeZone zone() {
        return TimeZone.getTimeZone(java.util.TimeZone.getDefault().getID());
    }

    private int grg(int field) {
        GregorianCalendar gregorian = new GregorianCalendar(zone());
        gregorian.setTimeInMillis(persian.getTimeInMillis());
        return gregorian.get(field);
    }

    /**
     * Months are 1 to 12.
     */
    public void setShMonth(int month) {
        persian.set(Calendar.MONTH, month - 1);
    }

    public void setShDay(int day) {
        persian.set(Calendar.DAY_OF_MONTH, day);
    }

    public int getShYear() {
        return persian.get(Calendar.YEAR);
    }

    public int getShMonth() {
        return persian.get(Calendar.MONTH) + 1;
    }

    public int getShDay() {
        return persian.get(Calendar.DAY_OF_MONTH);
    }

    public int getGrgYear() {
        return grg(Calendar.YEAR);
    }

    public int getGrgMonth() {
        return grg(Calendar.MONTH) + 1;
    }

    public int getGrgDay() {
        return grg(Calendar.DAY_OF_MONTH);
    }

    public int getHour() {
        return persian.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return persian.get(Calendar.MINUTE);
    }
}
