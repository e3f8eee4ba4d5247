/*
 * Small text helpers: Persian-locale number formatting and parsing, two values read through
 * SpHelper, cursor placement and zero padding.
 */
package com.prilefen.trn.util;

import android.content.Context;
import android.widget.EditText;

import java.text.NumberFormat;
import java.util.Locale;

public class StringUtil {


    /**
     * Normalises the text with Tools.standardNumber and parses it with the fa locale's
     * NumberFormat; an empty string, unparsable text or null (whose equals call throws inside the
     * try) all give 0.
     */
    public static long convertTextWithIndicatorToRegular(String number) {
        try {
            if (!number.equals(""))
                return NumberFormat.getInstance(new Locale("fa")).parse(Tools.standardNumber(number)).longValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String convertRegularTextToWithIndicator(long input) {
        String persianNumber = "";
        try {
            persianNumber = NumberFormat.getInstance(new Locale("fa")).format(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return persianNumber;
    }

    public static void moveEditTextCursorToLastPosition(EditText et) {
        et.setSelection(et.getText().length());
    }

    public static String getBusinessName(Context context) {
        return SpHelper.getString(context, 16, "unknown");
    }

    /**
     * Key 1 holds the token; when none is stored, the result is just "Bearer ".
     */
    public static String getAuthToken(Context context) {
        return "Bearer " + SpHelper.getString(context, 1, "");
    }

    public static String make2DigitNumber(int number) {
        return String.format("%02d", number);
    }


}
