/*
 * Checks the number and date helpers under Robolectric. It covers digit conversion both ways in
 * Tools, the grouped amount NumberTextWatcher shows and how three readers parse it back, the
 * Persian date and time Bind writes into a TextView, and the start of the Persian year from
 * TimeUtils. The default time zone is saved when the test instance is built and put back after
 * each test, because one test changes it.
 */
package com.prilefen.trn.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.prilefen.trn.Bind;
import com.prilefen.trn.viewmodel.LoyaltyViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NumbersAndDatesTest {

    private final TimeZone defaultZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(defaultZone);
    }

    @Test
    public void digitsConvertBothWays() {
        assertEquals("09121111111", Tools.replacePersianCharsWithLatinChars("۰۹۱۲۱۱۱۱۱۱۱"));
        // Arabic-Indic digits mixed with a Latin 3 also come out Latin, so both digit sets are
        // read and Latin ones pass through unchanged.
        assertEquals("0123", Tools.replacePersianCharsWithLatinChars("٠١٢3"));
        assertEquals("", Tools.replacePersianCharsWithLatinChars(""));
        assertEquals("۰۱۲۳۴۵۶۷۸۹", Tools.replaceLatinCharsWithPersianChars("0123456789"));
    }

    @Test
    public void typedAmountIsGroupedAndReadsBackAsTheNumber() {
        // As a TextWatcher it reacts to setText, so no key events are needed to see what a typed
        // amount shows.
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        amount.addTextChangedListener(new NumberTextWatcher(amount));
        amount.setText("12000");
        String shown = amount.getText().toString();
        // 12000 comes back in Persian digits with a thousands separator after the 12.
        assertEquals("۱۲٬۰۰۰", shown);
        // as TransactionActivity reads it
        assertEquals(12000, Long.parseLong(Tools.replacePersianCharsWithLatinChars(Tools.convertToNumber(shown))));
        assertEquals(12000, LoyaltyViewModel.convertPersianNumberToLatinNumber(shown));
        // the bindings show "." in place of the grouping separator
        assertEquals(12000, LoyaltyViewModel.convertPersianNumberToLatinNumber("۱۲.۰۰۰"));
        // standardNumber drops the grouping and returns Latin digits: "۱۲٬۰۰۰" gives "12000".
        assertEquals("12000", Tools.standardNumber(shown));
    }

    @Test
    public void bindingsShowThePersianDateAndTimeOfAnInstant() {
        // Bind formats in the default zone, so the zone is pinned here; restoreZone puts the saved
        // one back after the test.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        int seconds = 1710927900; // 2024-03-20 09:45 UTC, 13:15 in Tehran: 1 Farvardin 1403
        Bind.setDate(view, seconds);
        assertEquals("1403/01/01", view.getText().toString());
        Bind.setTime(view, seconds);
        assertEquals("13:15", view.getText().toString());
    }

    @Test
    public void firstDayOfYearIsFarvardinFirstOfThisPersianYear() {
        LocalDate first = LocalDate.parse(TimeUtils.getFirstDayOfYear());
        LocalDate today = LocalDate.now();
        // The first day must lie in the past year: not after today and fewer than 366 days before
        // it.
        assertTrue(!first.isAfter(today) && ChronoUnit.DAYS.between(first, today) < 366);
        // Midnight of that day in the system zone, so SolarCalendar converts the same calendar day
        // that was parsed.
        Date firstDate = Date.from(first.atStartOfDay(ZoneId.systemDefault()).toInstant());
        SolarCalendar solar = new SolarCalendar(firstDate);
        assertEquals(1, solar.month);
        assertEquals(1, solar.date);
        // The year must match the Persian year of today's date.
        assertEquals(new SolarCalendar(new Date()).year, solar.year);
    }
}
