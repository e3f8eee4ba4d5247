/*
 * Converts a Gregorian Date into solar (Persian) year, month and day, plus Persian month, weekday
 * and two-digit year names, and offers lookups that render numbers and durations with Persian
 * digits. Each constructor runs calcSolarCalendar once and the public fields hold the result. The
 * conversion takes the Gregorian day of year, subtracts an offset of 79 or 80 days to land in the
 * new solar year, and splits that year into six 31-day months followed by 30-day months; earlier
 * days fall into months 10 to 12 of the previous solar year.
 */
package com.prilefen.trn.util;

import java.util.Calendar;
import java.util.Date;

public class SolarCalendar {
    public String strWeekDay = "";
    /** year in solar calendar */
    public int year;
    /** month in solar calendar */
    public int month;
    /** date in solar calendar */
    public int date;
    /** string of month in solar calendar */
    public String strMonth = "";
    /**
     * Set only for years 1391 to 1399; any other year leaves it empty.
     */
    public String strYear = "";

    /**
     * Indexed by hour 0 to 24; index 0 holds a two-digit zero and a larger index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String[] hour_values_fa = {"۰۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹", "۱۰", "۱۱", "۱۲", "۱۳"
            , "۱۴", "۱۵", "۱۶", "۱۷", "۱۸", "۱۹", "۲۰", "۲۱", "۲۲", "۲۳", "۲۴"};

    /**
     * Indexed by minute 0 to 60.
     */
    public static String[] minute_values_fa = {"۰۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹", "۱۰", "۱۱", "۱۲", "۱۳"
            , "۱۴", "۱۵", "۱۶", "۱۷", "۱۸", "۱۹", "۲۰", "۲۱", "۲۲", "۲۳", "۲۴", "۲۵", "۲۶", "۲۷", "۲۸", "۲۹", "۳۰"
            , "۳۱", "۳۲", "۳۳", "۳۴", "۳۵", "۳۶", "۳۷", "۳۸", "۳۹", "۴۰", "۴۱", "۴۲", "۴۳", "۴۴", "۴۵", "۴۶", "۴۷"
            , "۴۸", "۴۹", "۵۰", "۵۱", "۵۲", "۵۳", "۵۴", "۵۵", "۵۶", "۵۷", "۵۸", "۵۹", "۶۰"};

    /**
     * Index 0 is empty so the index equals the day number 1 to 31.
     */
    public static String[] day_values_fa = {"", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹", "۱۰", "۱۱", "۱۲", "۱۳", "۱۴", "۱۵",
            "۱۶", "۱۷", "۱۸", "۱۹", "۲۰", "۲۱", "۲۲", "۲۳", "۲۴", "۲۵", "۲۶", "۲۷", "۲۸", "۲۹", "۳۰", "۳۱"};

    public static String[] day_values_en = {"", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15",
            "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"};

    /**
     * Ordinal day words, again with index equal to day number.
     */
    public static String day_names[] = {"", "اول" ,"دوم" ,"سوم" ,"چهارم" ,"پنجم" ,"ششم" ,
            "هفتم" ,"هشتم" ,"نهم" ,"دهم" , "یازدهم" , "دوازدهم" , "سیزدهم" , "چهاردهم" , "پانزدهم" , "شانزدهم" , "هفدهم" ,
            "هجدهم" , "نوزدهم" , "بیستم" , "بیست یکم" , "بیست و دوم" , "بیست و سوم" , "بیست و چهارم" ,
            "بیست و پنجم" , "بیست و ششم" , "بیست و هفتم" , "بیست و هشتم" , "بیست و نهم" , "سی ام" , "سی و یکم"};

    public SolarCalendar() {
        // Uses the current moment.
        this.calcSolarCalendar(new Date());
    }

    public SolarCalendar(Date miladiDate) {
        this.calcSolarCalendar(miladiDate);
    }

    private void calcSolarCalendar(Date miladiDate) {
        int surplus;
        int sal_a = 0;
        int miladi_year ;
        int miladi_month;
        int miladi_day;
        int doy_g;

        // The default Calendar uses the device time zone, so the year, month and day read below
        // depend on it.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(miladiDate);

        // Static values
        int[] g_days_in_month ={ 0, 31, 59, 90,120,151,181,212,243,273,304,334};
        // Cumulative days before each month, index month minus 1; g_days_in_month above is the
        // same for common years and this table adds the leap day from March on.
        int[] doy_g_leap = { 0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335};

        miladi_year = calendar.get(Calendar.YEAR);
        miladi_month = calendar.get(Calendar.MONTH) + 1;
        miladi_day = calendar.get(Calendar.DAY_OF_MONTH);

        int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);

        // surplus first tests for a leap year (every fourth year, no century rule) and is then
        // reused as the day offset.
        surplus = miladi_year % 4;

        if (surplus == 0){

            doy_g = doy_g_leap[miladi_month - 1] + miladi_day;
            if (miladi_year < 1996){
                // The leap-year offset is 80 days before 1996 and 79 from 1996 on.
                surplus = 80;
            }
            else{
                surplus = 79;
            }

            if (doy_g > surplus){
                this.date = doy_g - surplus;

                // The first 186 days are six 31-day months. Example: day of year 100 in a common
                // year gives 100 - 79 = 21, so month 21 / 31 + 1 = 1, day 21.
                if (this.date <= 186)
                {
                    // A multiple of 31 is the last day of a month: 62 gives month 2, day 31
                    // instead of month 3, day 0.
                    if ((this.date % 31) != 0)
                    {
                        this.month = this.date / 31 + 1;
                        this.date %= 31;
                    }
                    else
                    {
                        this.month = this.date / 31;
                        this.date = 31;
                    }
                    sal_a = miladi_year - 621;
                    this.year = sal_a;
                }
                else
                {
                    // Example: date 200 becomes 14 after removing 186, so month 14 / 30 + 7 = 7,
                    // day 14; 210 becomes 24, giving month 7, day 24.
                    this.date -= 186;
                    if ((this.date % 30) != 0)
                    {
                        this.month = this.date / 30 + 7;
                        this.date %= 30;
                    }
                    else
                    {
                        this.month = this.date / 30 + 6;
                        this.date = 30;
                    }
                    sal_a = miladi_year - 621;
                    this.year = sal_a;
                }
            }
            else{
                if (miladi_year > 1996 && surplus == 1){
                    surplus = 11;
                }
                else{
                    surplus = 10;
                }

                // Days up to the offset belong to the end of the previous solar year, counted from
                // day 10 or 11 of month 10 onward.
                this.date = doy_g + surplus;
                if ((this.date % 30) != 0){
                    // Example: day of year 45 with offset 10 gives 55, so month 55 / 30 + 10 = 11,
                    // day 25; a multiple of 30 such as 60 gives month 11, day 30.
                    this.month = (this.date / 30) + 10;
                    this.date %= 30;
                }
                else{
                    this.month  = (this.date / 30) + 9;
                    this.date = 30;
                }

                // 622 rather than 621 because these days precede the solar new year.
                sal_a = miladi_year - 622;
                this.year = sal_a;
            }
        }
        else{
            // Common-year branch: the offset is always 79, and the rest mirrors the leap branch.
            doy_g = g_days_in_month[miladi_month - 1] + miladi_day;
            surplus = 79;

            if (doy_g > surplus){
                this.date = doy_g - surplus;
                if (this.date <= 186){
                    if ((this.date % 31) != 0){
                        this.month = (this.date / 31) + 1;
                        this.date %= 31;

                    }
                    else{
                        this.month = this.date / 31;
                        this.date = 31;
                    }

                    sal_a = miladi_year - 621;
                    this.year = sal_a;
                }
                else{

                    this.date -= 186;
                    if ((this.date % 30) != 0){
                        this.month = (this.date / 30) + 7;
                        this.date = this.date % 30;
                    }

                    else{
                        this.month = (this.date / 30) + 6;
                        this.date = 30;
                    }

                    sal_a = miladi_year - 621;
                    this.year = sal_a;
                }
            }
            else{
                // The offset is 11 only after 1996 in the year right after a leap year, and 10
                // otherwise.
                if (miladi_year > 1996 && miladi_year % 4 == 1){
                    surplus = 11;
                }
                else{
                    surplus = 10;
                }

                this.date = doy_g + surplus;

                if ((this.date % 30) != 0){
                    this.month = (this.date / 30) + 10;
                    this.date = this.date % 30;
                }

                else{
                    this.month = (this.date / 30) + 9;
                    this.date = 30;
                }

                sal_a = miladi_year - 622;
                this.year = sal_a;
            }
        }

        // A month outside 1 to 12 leaves strMonth empty.
        switch (this.month) {

            case 1:
                this.strMonth = "فروردين";
                break;
            case 2:
                this.strMonth = "ارديبهشت";
                break;
            case 3:
                this.strMonth = "خرداد";
                break;
            case 4:
                this.strMonth = "تير";
                break;
            case 5:
                this.strMonth = "مرداد";
                break;
            case 6:
                this.strMonth = "شهريور";
                break;
            case 7:
                this.strMonth = "مهر";
                break;
            case 8:
                this.strMonth = "آبان";
                break;
            case 9:
                this.strMonth = "آذر";
                break;
            case 10:
                this.strMonth = "دي";
                break;
            case 11:
                this.strMonth = "بهمن";
                break;
            case 12:
                this.strMonth = "اسفند";
                break;

        }

        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        switch (day_of_week) {
            case 1:
                this.strWeekDay = "يکشنبه";
                break;
            case 2:
                this.strWeekDay = "دوشنبه";
                break;
            case 3:
                this.strWeekDay = "سه شنبه";
                break;
            case 4:
                this.strWeekDay = "چهارشنبه";
                break;
            case 5:
                this.strWeekDay = "پنج شنبه";
                break;
            case 6:
                this.strWeekDay = "جمعه";
                break;
            case 7:
                this.strWeekDay = "شنبه";
                break;
            default:
                break;
        }

        // Any year outside 1391 to 1399 leaves strYear empty.
        switch (this.year) {

            case 1391:
                this.strYear = "۹۱";
                break;
            case 1392:
                this.strYear = "۹۲";
                break;
            case 1393:
                this.strYear = "۹۳";
                break;
            case 1394:
                this.strYear = "۹۴";
                break;
            case 1395:
                this.strYear = "۹۵";
                break;
            case 1396:
                this.strYear = "۹۶";
                break;
            case 1397:
                this.strYear = "۹۷";
                break;
            case 1398:
                this.strYear = "۹۸";
                break;
            case 1399:
                this.strYear = "۹۹";
                break;


        }

    }



    /**
     * index must be 0 to 31, or the array lookup throws.
     */
    public static String getDayFarsiNumber(int index){
        return day_values_fa[index];
    }

    public static String getHourFarsiNumber(int index){
        return hour_values_fa[index];
    }

    public static String getMinuteFarsiNumber(int index){
        return minute_values_fa[index];
    }

    /**
     * Splits minutes into hours and leftover minutes and fills the "hr" and "min" placeholders
     * with Persian digits. Example: 135 gives 2 hours and 15 minutes, both parts shown; 120 shows
     * hours only; 45 shows minutes only. Input of 1500 or more needs hour 25 and throws, as does
     * any negative input.
     */
    public static String getTimeFarsiValue(int mins){

        int hours = mins / 60;
        int mins_left = mins % 60;
        if (hours == 0){


            // 0 minutes yields the two-digit zero entry followed by the minute word.
            return "min دقیقه".replace("min", getMinuteFarsiNumber(mins_left));

        }
        else{
            if (mins_left == 0){
                return "hr ساعت".replace("hr", getHourFarsiNumber(hours));

            }
            else{
                return "hr ساعت و min دقیقه".replace("hr", getHourFarsiNumber(hours)).replace("min", getMinuteFarsiNumber(mins_left));
            }
        }


    }


}
