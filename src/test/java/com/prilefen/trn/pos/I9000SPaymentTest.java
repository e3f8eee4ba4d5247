package com.prilefen.trn.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prilefen.trn.StandIns;
import com.prilefen.trn.databinding.ActivityTransactionBinding;
import com.prilefen.trn.util.PosUtil;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.view.activity.TransactionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * i9000S, from the transaction screen: the card payment goes to ir.totan.pos.view.cart.TXN
 * (request 105), and its "response" finishes the bill only when it says "succeed".
 */
@RunWith(RobolectricTestRunner.class)
public class I9000SPaymentTest extends PosFlowTest {

    @Test
    public void succeedFinishesTheBill() throws Exception {
        TransactionActivity screen = payOnTransactionScreen();
        answer(screen, "succeed");
        assertEquals("731200456789", doneRrn(screen));
        // The bill that is stored and uploaded keeps the POS trace number.
        assertEquals("004512", PosUtil.prepareBillForServer(doneBill(screen)).getPaymentInfo().getTraceNumber());
    }

    @Test
    public void otherAnswerDropsTheBill() throws Exception {
        TransactionActivity screen = payOnTransactionScreen();
        answer(screen, "failed");
        assertNull(doneRrn(screen));
        assertNull(SpHelper.getString(screen, 43, null));
    }

    private TransactionActivity payOnTransactionScreen() throws Exception {
        useDevice("i9000S");
        StandIns.storeSession(app);
        TransactionActivity screen = launch(TransactionActivity.class);
        ActivityTransactionBinding b = binding(screen);
        int orders = StandIns.backend().requests.lastIndexOf("POST order");
        b.edtxtAmount.setText("25000");
        b.btnPay.performClick();
        await("the POS app", () -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        // The customer takes a while at the POS: the back end has taken and answered the open bill
        // before the payment app answers.
        await("the bill at the back end", () -> StandIns.backend().requests.lastIndexOf("POST order") > orders);
        Thread.sleep(500);
        idle();
        return screen;
    }

    private static void answer(TransactionActivity screen, String result) {
        ShadowActivity.IntentForResult pos = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(105, pos.requestCode);
        assertEquals("ir.totan.pos.view.cart.TXN", pos.intent.getAction());
        Bundle response = new Bundle();
        response.putString("result", result);
        response.putString("rrn", "731200456789");
        response.putString("trace", "004512");
        shadowOf(screen).receiveResult(pos.intent, Activity.RESULT_OK, new Intent().putExtra("response", response));
        idle();
    }
}
