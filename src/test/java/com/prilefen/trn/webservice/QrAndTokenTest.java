/*
 * Checks QR payment and token handling with a stored session: no QR request while preference 38 is
 * false, a requested QR that a later check does not report as paid, a token refused once being
 * refreshed and the call repeated, and a forbidden call sending the app to the login screen with
 * preferences 1 and 6 cleared.
 */
package com.prilefen.trn.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.prilefen.trn.StandIns;
import com.prilefen.trn.dto.CustomerApiStatus;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.view.activity.LoginActivity;
import com.prilefen.trn.viewmodel.LoyaltyViewModel;
import com.prilefen.trn.viewmodel.PaymentViewModel;
import com.prilefen.trn.webservice.serializer.response.CheckQrResponse;
import com.prilefen.trn.webservice.serializer.response.QRGenerateResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrAndTokenTest extends NetworkTest {

    @Before
    public void session() {
        StandIns.storeSession(app);
    }

    @Test
    public void qrIsNotAskedForWhileTheTerminalIsOff() throws Exception {
        SpHelper.setBoolean(app, 38, false);
        // getValue is read without await, so the "not_active" result must already be set when
        // getQR returns.
        assertEquals("not_active", new PaymentViewModel(app).getQR(1500).getValue().getResult());
    }

    @Test
    public void aRequestedQrStaysUnpaid() throws Exception {
        PaymentViewModel payment = new PaymentViewModel(app);
        QRGenerateResult qr = await(payment.getQR(1500));
        assertNotNull(qr.getToken());
        assertTrue(qr.getQrCodeValue().contains(qr.getToken()));
        // The 1500 asked for ends up as amount=15000, ten times the value, as the transaction
        // screen does with its amount.
        assertTrue(qr.getQrCodeValue().endsWith("amount=15000"));

        CheckQrResponse check = await(payment.checkQR(qr.getToken()));
        // Any result other than "0" counts here as not paid.
        assertNotEquals("0", check.getResult());
    }

    @Test
    public void aRefusedTokenIsRefreshedAndTheCallRepeated() throws Exception {
        SpHelper.setString(app, 1, "expired");
        int refreshes = requests("POST login/refresh");
        CustomerApiStatus status = await(new LoyaltyViewModel(app).sendNumberToServer(StandIns.KNOWN_MOBILE),
                s -> s.getApiCallStatus() != ApiCallStatus.SENDING);
        assertEquals(ApiCallStatus.SUCCESSFUL, status.getApiCallStatus());
        // Exactly one refresh happens before the lookup succeeds, and the stored "expired" value
        // is replaced.
        assertEquals(refreshes + 1, requests("POST login/refresh"));
        assertNotEquals("expired", SpHelper.getString(app, 1, null));
    }

    @Test
    public void aForbiddenCallLogsOut() throws Exception {
        SpHelper.setInt(app, 11, StandIns.BUSINESS_ID + 1);
        new LoyaltyViewModel(app).sendNumberToServer(StandIns.KNOWN_MOBILE);
        // The login screen is started from the application, not an activity, so the wait watches
        // the application's shadow.
        until("the login screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(SpHelper.getString(app, 1, null));
        assertNull(SpHelper.getString(app, 6, null));
    }
}
