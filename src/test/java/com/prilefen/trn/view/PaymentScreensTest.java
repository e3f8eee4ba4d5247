/*
 * Walks a purchase through the payment sheets that the loyalty and customer screens open. With a
 * customer, Pay sends a code by text message, which is read from the back end's outbox, and the
 * right code opens PaymentFragment. With no mobile, the customer screen opens that sheet straight
 * away. The tests pick position 0 for cash, 1 for card through the POS, 2 for card and cash
 * together and 3 for a QR code. Card payments start the POS activity for result with request code
 * 7575, and the bill being paid is read back as JSON from SpHelper key 43.
 */
package com.prilefen.trn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.prilefen.trn.R;
import com.prilefen.trn.StandIns;
import com.prilefen.trn.database.AppDataBase;
import com.prilefen.trn.databinding.DialogOtpBinding;
import com.prilefen.trn.databinding.FragmentCustomerBinding;
import com.prilefen.trn.databinding.FragmentLoyaltyBinding;
import com.prilefen.trn.databinding.FragmentPayCashBinding;
import com.prilefen.trn.databinding.FragmentPaymentBinding;
import com.prilefen.trn.databinding.FragmentPaymentHybridBinding;
import com.prilefen.trn.databinding.FragmentScanQrPaymentBinding;
import com.prilefen.trn.dto.FactorData;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.view.fragment.CustomerFragment;
import com.prilefen.trn.view.fragment.payment.PosNotRespondFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest extends ScreenTest {

    @Test
    public void payChecksTheCodeThenCashWithoutReceiptStoresUploadsAndCloses() throws Exception {
        // Pay on the loyalty screen opens the code sheet as a child of the current fragment.
        loyaltyScreen().btnPayLoyal.performClick();
        idle();
        List<String> outbox = StandIns.backend().outbox;
        Fragment otpSheet = destination(activity).getChildFragmentManager().findFragmentByTag("CustomerOtpFragment");
        DialogOtpBinding otp = binding(otpSheet);
        // The code's text message starts with the customer's mobile; the newest outbox entry is
        // the one for this request.
        await("the code's text message", () -> !outbox.isEmpty() && outbox.get(outbox.size() - 1).startsWith(StandIns.KNOWN_MOBILE));
        String message = outbox.get(outbox.size() - 1);
        await("the code field", () -> otp.otpLayout.getVisibility() == View.VISIBLE);

        // The code is the message's last five characters.
        otp.etOtp.setText(message.substring(message.length() - 5));
        otp.btnOtp.performClick();
        FragmentManager sheets = activity.getSupportFragmentManager();
        // The payment sheet belongs to the activity's fragment manager, not to the loyalty
        // fragment's.
        await("the payment sheet", () -> sheets.findFragmentByTag("PaymentFragment") != null);
        idle();
        // Position 0 opens the cash sheet.
        option(binding(sheets.findFragmentByTag("PaymentFragment")), 0);

        ((FragmentPayCashBinding) binding(sheets.findFragmentByTag("PayCashFragment"))).btnPaySuccessfully.performClick();
        idle();
        // Paying in cash shows DoneFragment at once, before any upload.
        assertNotNull(sheets.findFragmentByTag("DoneFragment"));
        // Index of the last order posted so far, so the upload this payment causes can be told
        // apart.
        int orders = StandIns.backend().requests.lastIndexOf("POST order");
        // "No" to the receipt.
        ((FragmentPayCashBinding) binding(sheets.findFragmentByTag("PrintReceiptFragment"))).btnPayCanceled.performClick();

        // A POST order later than the recorded one means the bill was uploaded after the receipt
        // was declined.
        await("the bill uploaded", () -> StandIns.backend().requests.lastIndexOf("POST order") > orders);
        await("the sheets closed", () -> destination(activity) instanceof CustomerFragment && !showsSheet(sheets));
        // The local bill table ends up empty once the upload has gone through.
        await("no bill left to upload", () -> AppDataBase.getInstance(app).getBillDao().getAllFactors().isEmpty());
    }

    @Test
    public void aFailedSendOffersAResendAndASheetClosedAfterTheCodeOpensNoPayment() throws Exception {
        FragmentLoyaltyBinding loyalty = loyaltyScreen();
        // The back end sends no code to a number it does not know.
        viewModel.getMobile().setValue(StandIns.UNKNOWN_MOBILE);
        loyalty.btnPayLoyal.performClick();
        idle();
        DialogFragment failedSheet = (DialogFragment) destination(activity).getChildFragmentManager().findFragmentByTag("CustomerOtpFragment");
        DialogOtpBinding failed = binding(failedSheet);
        // After the send fails, the code button becomes the resend button.
        await("the resend button", () -> activity.getString(R.string.resend).equals(failed.btnOtp.getText().toString()));
        List<String> requests = StandIns.backend().requests;
        // Index of the last code request, so a new one can be seen after the resend.
        int sent = requests.lastIndexOf("POST customer/send-otp");
        failed.btnOtp.performClick();
        await("the code sent again", () -> requests.lastIndexOf("POST customer/send-otp") > sent);
        // Closing this sheet leaves no payment started; the second part starts over from Pay.
        failedSheet.dismiss();
        idle();

        // The known mobile again, so the code is sent.
        viewModel.getMobile().setValue(StandIns.KNOWN_MOBILE);
        loyalty.btnPayLoyal.performClick();
        idle();
        DialogFragment sheet = (DialogFragment) destination(activity).getChildFragmentManager().findFragmentByTag("CustomerOtpFragment");
        DialogOtpBinding otp = binding(sheet);
        List<String> outbox = StandIns.backend().outbox;
        await("the code field", () -> otp.otpLayout.getVisibility() == View.VISIBLE);
        String message = outbox.get(outbox.size() - 1);
        otp.etOtp.setText(message.substring(message.length() - 5));
        otp.btnOtp.performClick();
        // The right code's answer, with the clock held before the payment sheet is due.
        for (int i = 0; i < 500 && otp.btnOtp.getText().length() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("the code's answer", otp.btnOtp.getText().length() > 0);
        // The sheet is closed before that delay runs out.
        sheet.dismiss();
        // Moves the main looper's clock on three seconds so any queued delayed step runs; no
        // payment sheet may appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PaymentFragment"));
    }

    @Test
    public void hybridSplitsCardAndCashOfAnAmountPastTheIntRange() throws Exception {
        // Model A75 makes BaseDevice pick the POS device that the card options use.
        useDevice("A75");
        option(paymentSheetWithoutCustomer("3000000000"), 2);
        FragmentPaymentHybridBinding hybrid = binding(activity.getSupportFragmentManager().findFragmentByTag("HybridPaymentFragment"));
        // The cash field starts at the whole 3000000000, which is above the int range.
        assertEquals(3000000000L, amount(hybrid.etPayCash));

        hybrid.etPayCard.setText("30000");
        // 3000000000 minus 30000 on the card leaves 2999970000 in cash.
        assertEquals(2999970000L, amount(hybrid.etPayCash));
        hybrid.btnDoHybridPay.performClick();
        idle();

        // The POS is asked for "300000", ten times the 30000 on the card; the card test gets
        // "1000000" for 100000 the same way.
        assertEquals("300000", pos().intent.getStringExtra("amount"));
        // The bill saved under SpHelper key 43 records payment type 11 and both parts, with the
        // cash part past the int range.
        FactorData bill = new Gson().fromJson(SpHelper.getString(app, 43, null), FactorData.class);
        assertEquals(11, bill.getPaymentType());
        assertEquals(30000, bill.getPos());
        assertEquals(2999970000L, bill.getCash());
    }

    @Test
    public void cardPaymentGoesToThePosAndAsksWhetherItPaid() throws Exception {
        useDevice("A75");
        FragmentPaymentBinding sheet = paymentSheetWithoutCustomer("100000");
        option(sheet, 1);

        assertEquals("1000000", pos().intent.getStringExtra("amount"));
        FactorData bill = new Gson().fromJson(SpHelper.getString(app, 43, null), FactorData.class);
        // Card alone is payment type 10.
        assertEquals(10, bill.getPaymentType());
        Fragment payment = destination(activity).getChildFragmentManager().findFragmentByTag("PaymentFragment");
        // While the POS answer is pending, the payment sheet shows PosNotRespondFragment and its
        // static state flag is set.
        assertTrue(payment.getChildFragmentManager().findFragmentByTag("PosNotRespondFragment") instanceof PosNotRespondFragment);
        assertTrue(PosNotRespondFragment.state);
    }

    @Test
    public void scanQrShowsTheProvidersQrAndFinishesOncePaid() throws Exception {
        // Position 3 opens the QR payment sheet.
        option(paymentSheetWithoutCustomer("100000"), 3);
        FragmentManager sheets = activity.getSupportFragmentManager();
        FragmentScanQrPaymentBinding qr = binding(sheets.findFragmentByTag("ScanQrPaymentFragment"));
        assertEquals(100000, amount(qr.tvAmount));
        // The scroll view shows once the QR service's code has arrived.
        await("the provider's QR", () -> qr.scrollView.getVisibility() == View.VISIBLE);
        // The QR is decoded from the image view's bitmap, as the customer's phone would read it.
        String scanned = scan(((BitmapDrawable) qr.qrContainer.getDrawable()).getBitmap());

        qr.scrollView.performClick();
        // Checking before payment gives a toast and no DoneFragment.
        await("not paid yet", () -> "پرداخت انجام نشده است".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(sheets.findFragmentByTag("DoneFragment"));

        // The customer pays the QR they scanned.
        StandIns.qr().paidTokens.add(scanned.substring("pay:".length(), scanned.indexOf('?')));
        qr.scrollView.performClick();
        // The next check finds it paid and shows DoneFragment.
        await("the payment done", () -> sheets.findFragmentByTag("DoneFragment") != null);
    }

    /** With no mobile, the customer screen opens the payment sheet straight away. */
    private FragmentPaymentBinding paymentSheetWithoutCustomer(String amount) throws Exception {
        // Opening the customer screen also stores the session and sets activity and viewModel.
        FragmentCustomerBinding customer = customerScreen();
        customer.etCustomerAmount.setText(amount);
        customer.btnSendLoyal.performClick();
        idle();
        // With no mobile, the payment sheet opens as a child of the customer fragment.
        return binding(destination(activity).getChildFragmentManager().findFragmentByTag("PaymentFragment"));
    }

    private static void option(FragmentPaymentBinding sheet, int position) {
        // The row at that adapter position must already be laid out, or
        // findViewHolderForAdapterPosition gives null.
        sheet.scrollView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rowBtn).performClick();
        idle();
    }

    private ShadowActivity.IntentForResult pos() {
        // Takes the next activity started for result and checks that it is the POS request, 7575.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7575, started.requestCode);
        return started;
    }

    private static boolean showsSheet(FragmentManager fm) {
        // True if any dialog fragment of this manager still has a dialog showing.
        for (Fragment f : fm.getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing())
                return true;
        return false;
    }

    /** Reads a QR as a phone would, on the sheet's white. */
    private static String scan(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Fully transparent pixels, alpha 0, become opaque white, so the code reads dark on light
        // as it does on the sheet's background.
        for (int i = 0; i < pixels.length; i++) if (pixels[i] >>> 24 == 0) pixels[i] = 0xFFFFFFFF;
        // PURE_BARCODE tells ZXing that the image holds only the code, so it does not search for
        // the code in a larger picture.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
