/*
 * Reformats an EditText's content as a grouped number in the Persian ("fa") locale each time the
 * text changes. afterTextChanged detaches this watcher, normalizes the text through
 * Tools.standardNumber, parses it as a long, writes the formatted value back, moves the cursor to
 * the end and then reattaches itself.
 */
package com.prilefen.trn.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.NumberFormat;
import java.util.Locale;

public class MyNumberWatcher implements TextWatcher {

    private final EditText editText;
    private final NumberFormat nf;

    public MyNumberWatcher(EditText editText) {
        this.editText = editText;
        this.nf = NumberFormat.getInstance(new Locale("fa"));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Detached first because the setText below would otherwise fire afterTextChanged again and
        // recurse.
        editText.removeTextChangedListener(this);

        try {
            if (editText.getText().length() != 0) {
                String str = Tools.standardNumber(editText.getText().toString());
                if (!str.isEmpty()) {
                    // parseLong throws on non-digit or overflowing input; the catch reports it,
                    // the text stays as typed and the cursor move is skipped.
                    editText.setText(nf.format(Long.parseLong(str)));
                }
            }

            StringUtil.moveEditTextCursorToLastPosition(editText);
        } catch (Exception ex) {
            PrilefenUtil.captureError(ex);
            ex.printStackTrace();
        }

        editText.addTextChangedListener(this);
    }
}
