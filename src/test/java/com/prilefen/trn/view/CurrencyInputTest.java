/*
 * Types into TempActivity's input field key by key and checks two cases. A decimal amount keeps
 * its point and digits, and a whole one loses its leading zeros.
 */
package com.prilefen.trn.view;

import static org.junit.Assert.assertEquals;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.widget.EditText;

import com.prilefen.trn.databinding.ActivityTempBinding;
import com.prilefen.trn.view.activity.TempActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurrencyInputTest extends ScreenTest {

    @Test
    public void aDecimalAmountKeepsItsDecimalsAndAWholeOneStaysWhole() {
        ActivityTempBinding b = binding(launch(TempActivity.class));
        b.etInput.requestFocus();

        type(b.etInput, "12.5");
        assertEquals("12.5", b.etInput.getText().toString());

        // Clears the field without key events before the second amount is typed.
        b.etInput.setText("");
        type(b.etInput, "0025000");
        assertEquals("25000", b.etInput.getText().toString());
    }

    /** Presses the keys of the text one after another, as a keyboard does. */
    private static void type(EditText field, String text) {
        // The virtual keyboard map turns each character into the down and up key events a keyboard
        // would send.
        KeyCharacterMap keys = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);
        for (KeyEvent key : keys.getEvents(text.toCharArray())) field.dispatchKeyEvent(key);
        // Lets the main looper run what the key events queued before the text is read.
        idle();
    }
}
