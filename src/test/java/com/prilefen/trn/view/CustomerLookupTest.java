package com.prilefen.trn.view;

import static org.junit.Assert.assertEquals;

import com.prilefen.trn.StandIns;
import com.prilefen.trn.databinding.ActivityCustomerInfoBinding;
import com.prilefen.trn.view.activity.CustomerInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerLookupTest extends ScreenTest {

    @Test
    public void showsTheCustomerAndTheirHistory() throws Exception {
        StandIns.storeSession(app);
        placeOrder(StandIns.KNOWN_ID, 64000, 62000);
        CustomerInfoActivity screen = launch(CustomerInfoActivity.class);
        ActivityCustomerInfoBinding b = binding(screen);

        b.etCustomerMobile.setText(StandIns.KNOWN_MOBILE);
        b.btnSearch.performClick();
        await("the customer", () -> StandIns.KNOWN_NAME.equals(b.tvLoyalName.getText().toString()));
        assertEquals(StandIns.KNOWN_ID, amount(b.tvLoyalId));
        await("the history", () -> listsBill(b.recyclerHistory, 64000, 62000));
    }
}
