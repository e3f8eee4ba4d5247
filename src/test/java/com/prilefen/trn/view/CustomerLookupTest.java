/*
 * Looks a customer up by mobile on CustomerInfoActivity. It tries a number the back end does not
 * know, then a known one with a bill placed beforehand. It checks the failure toast, the
 * customer's name and id, and that bill in the history list.
 */
package com.prilefen.trn.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.prilefen.trn.StandIns;
import com.prilefen.trn.databinding.ActivityCustomerInfoBinding;
import com.prilefen.trn.view.activity.CustomerInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomerLookupTest extends ScreenTest {

    @Test
    public void anUnknownNumberSaysSoThenAKnownOneShowsTheCustomerAndTheirHistory() throws Exception {
        StandIns.storeSession(app);
        // The bill is placed before the screen opens, so the history fetched for the known
        // customer already holds it: amount 64000, final amount 62000.
        placeOrder(StandIns.KNOWN_ID, 64000, 62000);
        CustomerInfoActivity screen = launch(CustomerInfoActivity.class);
        ActivityCustomerInfoBinding b = binding(screen);

        b.etCustomerMobile.setText(StandIns.UNKNOWN_MOBILE);
        b.btnSearch.performClick();
        // The phone field being enabled again marks the end of the failed lookup.
        await("the failure", () -> b.txtInptCustomerPhone.isEnabled());
        assertEquals("اطلاعات مشتری دریافت نشد، دوباره تلاش کنید", ShadowToast.getTextOfLatestToast());
        // The info frame stays visible after a failure.
        assertEquals(View.VISIBLE, b.frameInfo.getVisibility());

        b.etCustomerMobile.setText(StandIns.KNOWN_MOBILE);
        b.btnSearch.performClick();
        await("the customer", () -> StandIns.KNOWN_NAME.equals(b.tvLoyalName.getText().toString()));
        assertEquals(StandIns.KNOWN_ID, amount(b.tvLoyalId));
        await("the history", () -> listsBill(b.recyclerHistory, 64000, 62000));
    }
}
