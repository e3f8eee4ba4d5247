/*
 * On a KS8223, each host app is installed as com.lanmedor.<name> and the SDK is initialised. A
 * card payment of 25000 must then start that package with ten times the amount while the POS sheet
 * is up. Results come back as broadcasts named by host app and outcome. A success shows the done
 * sheet with the rrn and closes the POS sheet, while a failure or cancel only closes it.
 */
package com.prilefen.trn.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanmedor.sdk.hybrid.api.SDKManager;
import com.prilefen.trn.ApplicationLoader;
import com.prilefen.trn.view.fragment.payment.PaymentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * KS8223: the card payment goes to the installed host app through its SDK, and the SDK's result
 * broadcast finishes the bill (or only closes the POS sheet).
 */
@RunWith(RobolectricTestRunner.class)
public class SzztPaymentTest extends PosFlowTest {

    @Test
    public void irankishSucceeds() throws Exception {
        // The three success tests differ only in the host app name passed to succeedsThrough.
        succeedsThrough("irankish");
    }

    @Test
    public void sepSucceeds() throws Exception {
        succeedsThrough("sep");
    }

    @Test
    public void sepIkccSucceeds() throws Exception {
        succeedsThrough("sepIkcc");
    }

    /** The KS8223 prints nothing: the receipt screen still stores and uploads the bill. */
    @Test
    public void mehranaSucceedsThenReceiptWithoutPrinter() throws Exception {
        succeedsThrough("mehrana");
        // After a success the receipt flow still runs to the upload even though this device prints
        // nothing.
        printReceipt();
    }

    @Test
    public void failureOnlyClosesThePosSheet() throws Exception {
        PaymentFragment sheet = payThrough("sep");
        // A failure carries an error code and description; no rrn is sent.
        answer("sep", "onPaymentFailed", new Intent().putExtra("errorCode", 51).putExtra("errorDescription", "موجودی کافی نیست"));
        await("the POS sheet closed", () -> !posSheetShown(sheet));
        assertNull(doneRrn(activity));
    }

    @Test
    public void cancelOnlyClosesThePosSheet() throws Exception {
        PaymentFragment sheet = payThrough("irankish");
        // A cancel carries only a reserve number.
        answer("irankish", "onPaymentCancelled", new Intent().putExtra("reserveNumber", "1"));
        await("the POS sheet closed", () -> !posSheetShown(sheet));
        assertNull(doneRrn(activity));
    }

    private void succeedsThrough(String hostApp) throws Exception {
        PaymentFragment sheet = payThrough(hostApp);
        // The amount "250000" matches what was sent, and merchantId keeps a trailing space as it
        // arrives.
        answer(hostApp, "onPaymentSucceed", new Intent().putExtra("rrn", "731200456789")
                .putExtra("terminalNo", "T-77").putExtra("merchantId", "M-1 ").putExtra("amount", "250000"));
        // The broadcast is handled asynchronously, so the test waits for the done sheet rather
        // than asserting at once.
        await("the done sheet", () -> doneRrn(activity) != null);
        assertEquals("731200456789", doneRrn(activity));
        await("the POS sheet closed", () -> !posSheetShown(sheet));
    }

    /** Pays 25,000 on a KS8223 whose host app is com.lanmedor.&lt;hostApp&gt;. */
    private PaymentFragment payThrough(String hostApp) throws Exception {
        useDevice("KS8223");
        // The host package is installed before SDKManager.init runs, and the result of init
        // replaces ApplicationLoader.app.
        install("com.lanmedor." + hostApp);
        ApplicationLoader.app = SDKManager.init(app);
        PaymentFragment sheet = payByCard("25000");

        // This SDK starts the host app with a plain startActivity, not for result.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.lanmedor." + hostApp, started.getComponent().getPackageName());
        assertEquals("250000", started.getStringExtra("externalPurchaseAmount"));
        assertTrue(posSheetShown(sheet));
        return sheet;
    }

    /** The payment app's result broadcast. */
    private void answer(String hostApp, String result, Intent extras) {
        // The action is built from host and outcome, for example
        // "com.lanmedor.sdk.sep.rahyab.onPaymentFailed".
        app.sendBroadcast(extras.setAction("com.lanmedor.sdk." + hostApp + ".rahyab." + result));
        idle();
    }
}
