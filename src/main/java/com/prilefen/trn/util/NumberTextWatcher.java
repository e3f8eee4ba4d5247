/*
 * Formats an EditText's amount after every edit by stripping it to Latin digits and regrouping
 * them with the Persian number format.
 */
package com.prilefen.trn.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Regroups the amount while it is typed, in Persian digits ("12000" shows as "۱۲٬۰۰۰"), with the
 * cursor kept at the end. Tools.convertToNumber and replacePersianCharsWithLatinChars read it back.
 */
public class NumberTextWatcher implements TextWatcher {

    private final EditText editText;
    private final NumberFormat nf = NumberFormat.getInstance(new Locale("fa"));

    public NumberTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Detached while the text is rewritten so setText does not call afterTextChanged again; it
        // is re-added below even when parsing fails.
        editText.removeTextChangedListener(this);
        try {
            String digits = Tools.standardNumber(s.toString());
            // Only digits reach parseLong, so it throws only when they exceed a long; the text is
            // then left as typed and the error is reported.
            String formatted = digits.isEmpty() ? "" : nf.format(Long.parseLong(digits));
            if (!formatted.equals(s.toString())) {
                editText.setText(formatted);
                editText.setSelection(formatted.length());
            }
        } catch (NumberFormatException e) {
            PrilefenUtil.captureError(e);
        }
        editText.addTextChangedListener(this);
    }
}
