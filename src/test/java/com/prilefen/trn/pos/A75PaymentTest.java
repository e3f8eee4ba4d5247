/*
 * Drives the A75 card payment through the flow shared in PosFlowTest. pay() selects the device,
 * pays 25000 by card and checks the intent started for result, and each test then feeds a result
 * back into the activity. A non-zero result leaves no DoneFragment, while result 0 shows the rrn
 * on it and lets printing the receipt add one bitmap to the printer's record.
 */
package com.prilefen.trn.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.vanstone.trans.api.PrinterApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * A75: the card payment goes to com.torna.pos (request 7575); its answer finishes the bill on
 * result 0 only, and the receipt is printed on the device's printer, then the bill is uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class A75PaymentTest extends PosFlowTest {

    @Test
    public void errorAnswerFinishesNothing() throws Exception {
        ShadowActivity.IntentForResult pos = pay();
        // The activity result is RESULT_OK; it is the payload's "result" of 3 that must stop the
        // bill.
        shadowOf(activity).receiveResult(pos.intent, Activity.RESULT_OK,
                new Intent().putExtra("result", 3).putExtra("error", "تراکنش ناموفق"));
        idle();
        assertNull(doneRrn(activity));
    }

    @Test
    public void paidThenReceiptPrinted() throws Exception {
        ShadowActivity.IntentForResult pos = pay();
        shadowOf(activity).receiveResult(pos.intent, Activity.RESULT_OK,
                new Intent().putExtra("result", 0).putExtra("rrn", "731200456789").putExtra("terminal", "T-75"));
        idle();
        assertEquals("731200456789", doneRrn(activity));

        // The count is taken first because the printed list is static, so pages from earlier tests
        // may still be in it. The new page sits at this index and must be 370 pixels wide.
        int printed = PrinterApi.printed.size();
        printReceipt();
        assertEquals(printed + 1, PrinterApi.printed.size());
        assertEquals(370, PrinterApi.printed.get(printed).getWidth());
    }

    private ShadowActivity.IntentForResult pay() throws Exception {
        useDevice("A75");
        payByCard("25000");
        ShadowActivity.IntentForResult pos = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7575, pos.requestCode);
        assertEquals("com.torna.pos", pos.intent.getComponent().getPackageName());
        // The 25000 typed in leaves as "250000": the POS app is sent ten times the entered amount.
        assertEquals("250000", pos.intent.getStringExtra("amount"));
        return pos;
    }
}
