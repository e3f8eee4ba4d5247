package com.prilefen.trn.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.prilefen.trn.StandIns;
import com.prilefen.trn.databinding.ActivityTransactionBinding;
import com.prilefen.trn.view.activity.TransactionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TransactionScreenTest extends ScreenTest {

    @Test
    public void sendsTheBillAndHandsTheAmountToThePos() throws Exception {
        useDevice("A75");
        StandIns.storeSession(app);
        // lastIndexOf gives -1 when no order was sent yet, so the wait below still ends on the
        // first one this screen sends.
        int orders = StandIns.backend().requests.lastIndexOf("POST order");
        TransactionActivity activity = launch(TransactionActivity.class);
        ActivityTransactionBinding b = binding(activity);

        b.edtxtAmount.setText("25000");
        b.btnPay.performClick();
        await("the bill at the server", () -> StandIns.backend().requests.lastIndexOf("POST order") > orders);
        await("the POS app", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);

        // The POS app is asked for the amount in rials.
        ShadowActivity.IntentForResult pos = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7575, pos.requestCode);
        // The 25000 typed arrives as "250000", ten times the typed value.
        assertEquals("250000", pos.intent.getStringExtra("amount"));
    }
}
