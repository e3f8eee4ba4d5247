/*
 * Exercises two SDK entry points. The first is ReportPrintActivity printing a period report
 * through the hybrid SDKManager, observed through its static printedPage. The second is payBill's
 * bill-id check, which reports a bad id at once and starts the card payment activity for a good
 * one; a later broadcast from the payment app then reaches the same callback.
 */
package com.prilefen.trn.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lanmedor.sdk.hybrid.api.SDKManager;
import com.lanmedor.sdk.mehrana.rahyab.api.BillPaymentCallback;
import com.prilefen.trn.view.activity.ReportPrintActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The vendor SDK as the app and its callers use it: the period report printed through the hybrid
 * SDK, and the mehrana bill payment's id check.
 */
@RunWith(RobolectricTestRunner.class)
public class PosSdkTest {

    @Test
    public void reportPrintActivityPrintsTheReportAndFinishes() {
        // The static field is cleared first so that a page left by an earlier test cannot satisfy
        // the assertions.
        SDKManager.printedPage = null;
        // The totals are consistent: total_amount 30000 = cash 10000 + pos 20000.
        Intent extras = new Intent(RuntimeEnvironment.getApplication(), ReportPrintActivity.class)
                .putExtra("date", "1403/05/01").putExtra("time", "18:30")
                .putExtra("last_date", "1403/04/31").putExtra("last_time", "18:00")
                .putExtra("total_amount", 30000).putExtra("cash", 10000).putExtra("pos", 20000);
        ReportPrintActivity activity = Robolectric.buildActivity(ReportPrintActivity.class, extras).setup().get();
        // Right after setup nothing has been printed yet and the activity is still running.
        assertFalse(activity.isFinishing());

        // Printing happens later on the main looper; after 400 ms of looper time a page taller
        // than one pixel exists and the activity has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNotNull(SDKManager.printedPage);
        assertTrue(SDKManager.printedPage.getHeight() > 1);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payBillRefusesABadBillIdAtOnceAndHandsOnThePaymentAppsRefusal() {
        // A plain activity is enough, since payBill only needs it to start the payment activity
        // and receive the later broadcast.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> failures = new ArrayList<>();
        // Only initialization failures are collected; a success, failure or cancel callback would
        // fail the test.
        BillPaymentCallback callback = new BillPaymentCallback() {
            @Override
            public void onPaymentInitializationFailed(int statusCode, String statusDescription, String billId, String paymentId, String maskedPan, String panHash) {
                failures.add(statusCode + " " + statusDescription);
            }

            @Override
            public void onPaymentSucceed(String terminalNo, String merchantId, String posSerial, String billId, String reserveNumber, String traceNumber, String rrn, String ref, String amount, String txnDate, String txnTime, String maskedPan, String panHash) {
                fail();
            }

            @Override
            public void onPaymentFailed(int statusCode, String statusDescription, String terminalNo, String merchantId, String posSerial, String billId, String reserveNumber, String traceNumber, String rrn, String ref, String amount, String txnDate, String txnTime, String maskedPan, String panHash) {
                fail();
            }

            @Override
            public void onPaymentCancelled(String billId, String paymentId, String maskedPan, String panHash) {
                fail();
            }
        };

        // The last digit of the bill id is its check digit: 2, not 3.
        com.lanmedor.sdk.mehrana.rahyab.api.SDKManager.payBill(activity, "7748317800143", "1770160", "0", "", "", callback);
        // The bad check digit is refused synchronously, with status 504 and the SDK's Persian
        // message, before any activity is started.
        assertEquals(List.of("504 شناسه قبض و شناسه پرداخت معتبر نیست."), failures);
        assertNull(shadowOf(activity).getNextStartedActivity());

        com.lanmedor.sdk.mehrana.rahyab.api.SDKManager.payBill(activity, "7748317800142", "1770160", "0", "", "", callback);
        // A valid bill id adds no failure.
        assertEquals(1, failures.size());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.lanmedor.mehrana.activities.CardPaymentActivity", started.getComponent().getClassName());
        // The started activity receives "17000" as its purchase amount.
        assertEquals("17000", started.getStringExtra("externalPurchaseAmount"));

        // The payment app cannot start the payment and says why.
        activity.sendBroadcast(new Intent("com.lanmedor.sdk.mehrana.rahyab.onPaymentInitializationFailed")
                .putExtra("errorCode", 12).putExtra("errorDescription", "card reader busy"));
        // The broadcast is delivered only when the main looper runs. The failure text is built as
        // statusCode, a space, then the description.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12 card reader busy", failures.get(1));
    }
}
