/*
 * Checks SolarCalendar's conversion from a Gregorian date to a Persian one, its Persian week-day
 * names and its Persian digits.
 */
package com.prilefen.trn.util;

import static org.junit.Assert.assertEquals;

import java.util.GregorianCalendar;

import org.junit.Test;

public class SolarCalendarTest {

    @Test
    public void convertsNowruzAndNamesItsWeekDay() {
        // 20 March 2024, a Wednesday, is 1 Farvardin 1403
        SolarCalendar c = new SolarCalendar(new GregorianCalendar(2024, 2, 20).getTime());
        assertEquals(1403, c.year);
        assertEquals(1, c.month);
        assertEquals(1, c.date);
        assertEquals("چهارشنبه", c.strWeekDay);
    }

    @Test
    public void namesSundayAndSaturday() {
        // GregorianCalendar months count from zero, so month 2 is March: the 24th is a Sunday and
        // the 23rd a Saturday.
        assertEquals("يکشنبه", new SolarCalendar(new GregorianCalendar(2024, 2, 24).getTime()).strWeekDay);
        assertEquals("شنبه", new SolarCalendar(new GregorianCalendar(2024, 2, 23).getTime()).strWeekDay);
    }

    @Test
    public void dayFarsiNumberFollowsTheIndex() {
        // Index 5 gives one Persian digit and 12 gives two, in the same order as the Latin ones.
        assertEquals("۵", SolarCalendar.getDayFarsiNumber(5));
        assertEquals("۱۲", SolarCalendar.getDayFarsiNumber(12));
    }
}
