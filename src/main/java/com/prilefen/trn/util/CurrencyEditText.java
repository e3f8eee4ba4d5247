/*
 * A text watcher attached in the constructor reformats every edit. It detaches itself, runs format
 * on the text, writes the result back only when it differs (moving the cursor to the end), and
 * then reattaches. The four setters only change options that format reads, so they take effect at
 * the next edit.
 */
package com.prilefen.trn.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An amount field that regroups what is typed: thousands split by the separator (when delimiter
 * is on, with a space after it when spacing is on), and, with decimals on, up to two decimals after
 * the decimal mark ("." , or "," when the thousands are split by ".").
 */
public class CurrencyEditText extends AppCompatEditText {

    private boolean delimiter = true;
    private boolean spacing;
    private boolean decimals;
    private String separator = ",";

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Detaching first keeps setText from calling this watcher again while it is running.
            removeTextChangedListener(this);
            String formatted = format(s.toString());
            if (!formatted.equals(s.toString())) {
                setText(formatted);
                setSelection(formatted.length());
            }
            addTextChangedListener(this);
        }
    };

    public CurrencyEditText(Context context) {
        this(context, null);
    }

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(watcher);
    }

    public void setDelimiter(boolean delimiter) {
        this.delimiter = delimiter;
    }

    public void setSpacing(boolean spacing) {
        this.spacing = spacing;
    }

    public void setDecimals(boolean decimals) {
        this.decimals = decimals;
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }

    private String format(String text) {
        String mark = delimiter && separator.equals(".") ? "," : ".";
        String plain = Tools.replacePersianCharsWithLatinChars(text);
        // With decimals on, the last mark splits the whole part from the fraction: "1.2.3" with
        // mark "." gives markAt 3, whole "12" and fraction "3", so the result is "12.3".
        int markAt = decimals ? plain.lastIndexOf(mark) : -1;
        String whole = (markAt >= 0 ? plain.substring(0, markAt) : plain).replaceAll("[^0-9]", "");
        // Leading zeros are dropped but one digit is kept, so "0007" becomes "7" and "000" becomes
        // "0".
        StringBuilder sb = new StringBuilder(whole.replaceFirst("^0+(?=.)", ""));
        if (delimiter) {
            // Separators go in from the right every three digits: "1234567" gets one at index 4
            // and then at index 1, giving "1,234,567"; the test i > 0 keeps one off the front.
            for (int i = sb.length() - 3; i > 0; i -= 3) sb.insert(i, spacing ? separator + " " : separator);
        }
        if (markAt >= 0) {
            String fraction = plain.substring(markAt + 1).replaceAll("[^0-9]", "");
            // Only the first two fraction digits are kept: with separator "." the input "1234,567"
            // becomes "1.234,56".
            sb.append(mark).append(fraction, 0, Math.min(2, fraction.length()));
        }
        return sb.toString();
    }
}
