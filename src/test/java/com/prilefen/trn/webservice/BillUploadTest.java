package com.prilefen.trn.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prilefen.trn.StandIns;
import com.prilefen.trn.database.AppDataBase;
import com.prilefen.trn.database.model.SendBillToServerRequest;
import com.prilefen.trn.util.PosUtil;
import com.prilefen.trn.util.TimeUtils;
import com.prilefen.trn.webservice.serializer.request.PaymentInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class BillUploadTest extends NetworkTest {

    @Before
    public void session() {
        StandIns.storeSession(app);
    }

    /**
     * One random UUID goes into both the payment info and the bill, and the amount fills both
     * amount arguments; an amount of 0 is what the refusal test uses to get a refused bill.
     */
    private static SendBillToServerRequest bill(long amount) {
        String uuid = UUID.randomUUID().toString();
        return new SendBillToServerRequest(StandIns.KNOWN_MOBILE, amount, amount, 0, StandIns.STAFF_ID,
                TimeUtils.getCurrentTimeInSecond(), new PaymentInfo(0, amount, 0, "", "", "", "", "", "", "", uuid, "", ""),
                StandIns.KNOWN_ID, false, 0, false, 0, uuid, 0, 0);
    }

    /**
     * Null means no bill with that UUID is left in the local database.
     */
    private SendBillToServerRequest stored(String uuid) {
        for (SendBillToServerRequest b : AppDataBase.getInstance(app).getBillDao().getAllFactors())
            if (b.getUuid().equals(uuid)) return b;
        return null;
    }

    @Test
    public void anAcceptedBillIsSentOnce() throws Exception {
        int orders = requests("POST order");
        SendBillToServerRequest bill = bill(50000);
        PosUtil.sendBillToServer(bill, app);
        until("the bill sent", () -> requests("POST order") == orders + 1);
        Thread.sleep(500);
        assertEquals(orders + 1, requests("POST order"));
        assertNull(stored(bill.getUuid()));
    }

    @Test
    public void aRefusedBillIsTriedFiveTimesThenKept() throws Exception {
        int orders = requests("POST order");
        SendBillToServerRequest bill = bill(0);
        PosUtil.sendBillToServer(bill, app);
        until("the bill kept", () -> stored(bill.getUuid()) != null);
        assertEquals(orders + 5, requests("POST order"));
        assertTrue(stored(bill.getUuid()).getServerResponse().contains("statusCode=400"));
    }

    @Test
    public void aStoredBillTheServerAlreadyHasIsDropped() throws Exception {
        int orders = requests("POST order");
        SendBillToServerRequest bill = bill(70000);
        PosUtil.sendBillToServer(bill, app);
        until("the first upload", () -> requests("POST order") == orders + 1);
        // The same bill, kept on the device as though its answer had been lost, goes again (408).
        PosUtil.saveBillPaymentInfo(bill, app);
        PosUtil.runTrxThread(app);
        until("the repeated bill dropped", () -> stored(bill.getUuid()) == null);
        // orders + 2 counts the first upload and one repeat, which is dropped rather than retried
        // five times like the refused bill.
        assertEquals(orders + 2, requests("POST order"));
    }
}
