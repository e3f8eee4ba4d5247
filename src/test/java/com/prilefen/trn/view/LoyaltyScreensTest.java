/*
 * Drives the customer and loyalty fragments of LoyaltyActivity through helpers of ScreenTest. The
 * tests look up a known or new mobile, move on to the loyalty screen with an amount, and cover the
 * discount dialog, credit use and the bill history. Most start from loyaltyScreen, the known
 * customer with a purchase of 100000. Results are read from the bound views and from the
 * LoyaltyViewModel that customerScreen fetches for the activity.
 */
package com.prilefen.trn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.trn.StandIns;
import com.prilefen.trn.databinding.DialogOffBinding;
import com.prilefen.trn.databinding.FragmentCustomerBinding;
import com.prilefen.trn.databinding.FragmentHistoryTransactionBinding;
import com.prilefen.trn.databinding.FragmentLoyaltyBinding;
import com.prilefen.trn.view.fragment.HistoryTransactionFragment;
import com.prilefen.trn.view.fragment.LoyaltyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoyaltyScreensTest extends ScreenTest {

    /** Not in the stand-in's seed, and registered by no other test. */
    private static final String NEW_MOBILE = "09127654321";

    @Test
    public void knownMobileFillsNameAndCreditAndAnAmountPastTheIntRangeStays() throws Exception {
        FragmentCustomerBinding customer = customerScreen();
        lookUp(customer, StandIns.KNOWN_MOBILE);
        await("the customer's name", () -> StandIns.KNOWN_NAME.equals(customer.etCustomerFullName.getText().toString()));

        // 3000000000 is above Integer.MAX_VALUE, 2147483647, so the amount has to pass through
        // each step as a long to show unchanged.
        FragmentLoyaltyBinding loyalty = submit(customer, "3000000000");
        assertEquals(StandIns.KNOWN_NAME, loyalty.tvLoyalName.getText().toString());
        // The credit shown is the one the back end holds for the known customer.
        assertEquals(StandIns.KNOWN_CREDIT, amount(loyalty.tvLoyalCredit));
        assertEquals(3000000000L, amount(loyalty.tvActualAmount));
        assertEquals(3000000000L, amount(loyalty.tvLoyalAmount));
    }

    @Test
    public void unknownMobileRegisters() throws Exception {
        FragmentCustomerBinding customer = customerScreen();
        lookUp(customer, NEW_MOBILE);
        // An unknown number raises this toast, and the name is then typed by hand.
        await("not registered", () -> "مشتری ثبت نشده است".equals(ShadowToast.getTextOfLatestToast()));

        customer.etCustomerFullName.setText("سارا احمدی");
        FragmentLoyaltyBinding loyalty = submit(customer, "50000");
        // Submitting with a new name registers the customer at the back end, which records the
        // request as POST customer/ followed by the business id.
        assertTrue(StandIns.backend().requests.contains("POST customer/" + StandIns.BUSINESS_ID));
        assertEquals("سارا احمدی", loyalty.tvLoyalName.getText().toString());
        // After registering, the view model treats the customer as existing.
        assertTrue(viewModel.isCustomerExists());
    }

    @Test
    public void offDialogRejects150PercentAcceptsTenAndKeepsItsTypeWhenASwitchIsCancelled() throws Exception {
        FragmentLoyaltyBinding loyalty = loyaltyScreen();
        loyalty.btnOffLoyal.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        DialogOffBinding off = find(dialog.getWindow().getDecorView(), DialogOffBinding.class);
        // Tab 0 is selected when the dialog opens; offType 0 is the percent kind, as the check at
        // the end shows.
        assertEquals(0, off.switchButton.getSelectedTab());

        off.etDialogOff.setText("150");
        off.btnDialogOffOk.performClick();
        idle();
        // 150 percent is refused with a toast, the dialog stays open and the final amount keeps
        // its 100000.
        assertEquals("مقدار تخفیف وارد شده معتبر نیست", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(100000L, (long) viewModel.getFinalAmount().getValue());

        off.etDialogOff.setText("10");
        off.btnDialogOffOk.performClick();
        idle();
        // Ten percent of 100000 is 10000, so the dialog closes and the amount to pay becomes
        // 90000.
        assertFalse(dialog.isShowing());
        assertEquals(10L, (long) viewModel.getOff().getValue());
        assertEquals(90000, amount(loyalty.tvActualAmount));

        // Reopened, switched to an amount off and cancelled: the ten stays a percent.
        loyalty.btnOffLoyal.performClick();
        idle();
        Dialog reopened = ShadowDialog.getLatestDialog();
        DialogOffBinding again = find(reopened.getWindow().getDecorView(), DialogOffBinding.class);
        // A touch release at three quarters of the switch's width lands on its second half and
        // selects tab 1, the amount kind.
        again.switchButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, again.switchButton.getWidth() * 0.75f, 1, 0));
        assertEquals(1, again.switchButton.getSelectedTab());
        again.btnDialogCancel.performClick();
        idle();
        assertFalse(reopened.isShowing());
        // Cancelling leaves the view model's offType at 0, so the switch made in the dialog is not
        // applied.
        assertEquals(0L, (long) viewModel.getOffType().getValue());
    }

    @Test
    public void creditToggles() throws Exception {
        FragmentLoyaltyBinding loyalty = loyaltyScreen();
        loyalty.btnUseCreditLoyal.performClick();
        idle();
        assertTrue(viewModel.getUsingCredit().getValue());
        // Using credit takes the known customer's credit off the 100000.
        assertEquals(100000 - StandIns.KNOWN_CREDIT, amount(loyalty.tvActualAmount));

        loyalty.btnUseCreditLoyal.performClick();
        idle();
        assertFalse(viewModel.getUsingCredit().getValue());
        // A second tap turns credit off and restores the full 100000.
        assertEquals(100000, amount(loyalty.tvActualAmount));
    }

    @Test
    public void historyListsTheCustomersBills() throws Exception {
        FragmentLoyaltyBinding loyalty = loyaltyScreen();
        // The bill is placed after the loyalty screen is open, so it reaches the list only if the
        // history screen asks the back end when it opens.
        placeOrder(StandIns.KNOWN_ID, 73000, 71000);

        loyalty.btnHistoryTransaction.performClick();
        idle();
        assertTrue(destination(activity) instanceof HistoryTransactionFragment);
        FragmentHistoryTransactionBinding history = binding(destination(activity));
        RecyclerView list = history.recyclerHistory;
        // The list fills from a network answer, so the test waits for the row with 73000 and
        // 71000.
        await("the bill in the list", () -> listsBill(list, 73000, 71000));
    }
}
