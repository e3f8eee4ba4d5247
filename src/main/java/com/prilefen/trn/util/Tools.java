package com.prilefen.trn.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Digit and keyboard helpers. Amounts are typed and shown with Persian digits and grouping
 * separators, and read back as plain Latin digits.
 */
public class Tools {

    private static final String PERSIAN_DIGITS = "۰۱۲۳۴۵۶۷۸۹";
    private static final String ARABIC_DIGITS = "٠١٢٣٤٥٦٧٨٩";

    /**
     * Persian and Arabic-Indic digits become 0-9; every other character stays.
     */
    public static String replacePersianCharsWithLatinChars(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            int digit = Math.max(PERSIAN_DIGITS.indexOf(c), ARABIC_DIGITS.indexOf(c));
            sb.append(digit >= 0 ? (char) ('0' + digit) : c);
        }
        return sb.toString();
    }

    public static String replaceLatinCharsWithPersianChars(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            sb.append(c >= '0' && c <= '9' ? PERSIAN_DIGITS.charAt(c - '0') : c);
        }
        return sb.toString();
    }

    /**
     * Drops the grouping separators (",", the Persian "٬" and the "." the app shows in their
     * place) so the digits parse; the digits keep their script.
     */
    public static String convertToNumber(String text) {
        return text.replace(",", "").replace("٬", "").replace(".", "");
    }

    /**
     * Latin digits only, with everything else dropped; "" when there is no digit.
     */
    public static String standardNumber(String text) {
        return replacePersianCharsWithLatinChars(text).replaceAll("[^0-9]", "");
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        hideSoftKey(activity, view != null ? view : activity.getWindow().getDecorView());
    }

    public static void hideSoftKey(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
