package com.prilefen.trn.pos;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.prilefen.trn.StandIns;
import com.prilefen.trn.databinding.FragmentCustomerBinding;
import com.prilefen.trn.databinding.FragmentPayCashBinding;
import com.prilefen.trn.dto.FinishTransactionDto;
import com.prilefen.trn.view.ScreenTest;
import com.prilefen.trn.view.fragment.payment.PaymentFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the POS tests share: a card payment started from the payment sheet of the loyalty screen,
 * a payment app "installed", and the sheets to look at.
 */
public abstract class PosFlowTest extends ScreenTest {

    /** The payment sheet of a bill of the amount (no customer), after choosing the POS. */
    protected PaymentFragment payByCard(String amount) throws Exception {
        FragmentCustomerBinding customer = customerScreen();
        customer.etCustomerAmount.setText(amount);
        customer.btnSendLoyal.performClick();
        idle();
        PaymentFragment sheet = (PaymentFragment) destination(activity).getChildFragmentManager().findFragmentByTag("PaymentFragment");
        sheet.onPaymentClick(1);
        idle();
        return sheet;
    }

    /**
     * Answers "print the receipt?" with yes, runs the PrintActivity it starts until it closes and
     * waits for the bill at the back end.
     */
    protected void printReceipt() throws Exception {
        Fragment question = activity.getSupportFragmentManager().findFragmentByTag("PrintReceiptFragment");
        FragmentPayCashBinding answer = binding(question);
        answer.btnPaySuccessfully.performClick();
        idle();
        ShadowActivity.IntentForResult print = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PrintActivity.class.getName(), print.intent.getComponent().getClassName());

        int orders = StandIns.backend().requests.lastIndexOf("POST order");
        PrintActivity printing = Robolectric.buildActivity(PrintActivity.class, print.intent).setup().get();
        await("the print screen closed", printing::isFinishing);
        await("the bill at the back end", () -> StandIns.backend().requests.lastIndexOf("POST order") > orders);
    }

    protected void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The rrn of the DoneFragment shown on the activity, or null when none is shown. */
    protected static String doneRrn(FragmentActivity activity) {
        FinishTransactionDto bill = doneBill(activity);
        return bill == null ? null : bill.getRrn();
    }

    /** The bill of the DoneFragment shown on the activity, or null when none is shown. */
    protected static FinishTransactionDto doneBill(FragmentActivity activity) {
        Fragment done = activity.getSupportFragmentManager().findFragmentByTag("DoneFragment");
        return done == null ? null : (FinishTransactionDto) done.getArguments().getSerializable("BILL");
    }

    /** Whether the "did the POS pay?" sheet is up. */
    protected static boolean posSheetShown(PaymentFragment sheet) {
        Fragment pos = sheet.getChildFragmentManager().findFragmentByTag("PosNotRespondFragment");
        return pos != null && pos.isAdded();
    }
}
