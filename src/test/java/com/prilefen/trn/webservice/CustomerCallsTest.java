package com.prilefen.trn.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prilefen.trn.StandIns;
import com.prilefen.trn.database.AppDataBase;
import com.prilefen.trn.database.model.SendBillToServerRequest;
import com.prilefen.trn.dto.CustomerApiStatus;
import com.prilefen.trn.util.PosUtil;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.util.TimeUtils;
import com.prilefen.trn.viewmodel.CustomerInfoViewModel;
import com.prilefen.trn.viewmodel.LoyaltyViewModel;
import com.prilefen.trn.viewmodel.OtpViewModel;
import com.prilefen.trn.viewmodel.TransactionHistoryViewModel;
import com.prilefen.trn.webservice.serializer.request.PaymentInfo;
import com.prilefen.trn.webservice.serializer.request.loyalty.Customer;
import com.prilefen.trn.webservice.serializer.request.loyalty.CustomerInfo;
import com.prilefen.trn.webservice.serializer.response.Transaction;
import com.prilefen.trn.webservice.serializer.response.TransactionHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class CustomerCallsTest extends NetworkTest {

    /**
     * Made anew in each test's setup after the session is stored, so no view model state carries
     * between tests.
     */
    private LoyaltyViewModel vm;

    @Before
    public void session() {
        StandIns.storeSession(app);
        vm = new LoyaltyViewModel(app);
    }

    /**
     * The first status that is no longer SENDING; await already skips null values.
     */
    private CustomerApiStatus answered(androidx.lifecycle.LiveData<CustomerApiStatus> status) throws InterruptedException {
        return await(status, s -> s.getApiCallStatus() != ApiCallStatus.SENDING);
    }

    @Test
    public void looksUpAKnownAndAnUnknownMobileAndTellsAnHttpError() throws Exception {
        CustomerApiStatus known = answered(vm.sendNumberToServer(StandIns.KNOWN_MOBILE));
        assertEquals(ApiCallStatus.SUCCESSFUL, known.getApiCallStatus());
        assertEquals(StandIns.KNOWN_ID, known.getCustomer().getId());
        assertEquals(StandIns.KNOWN_NAME, known.getCustomer().getFullName());
        assertEquals(StandIns.KNOWN_CREDIT, known.getCustomer().getCredit());

        assertEquals(ApiCallStatus.NOT_FOUND, answered(vm.sendNumberToServer(StandIns.UNKNOWN_MOBILE)).getApiCallStatus());

        // Another business's customers are refused (HTTP 403).
        SpHelper.setInt(app, 11, StandIns.BUSINESS_ID + 1);
        // FAILED, not NOT_FOUND, so an HTTP error is told apart from a customer the server does
        // not know.
        assertEquals(ApiCallStatus.FAILED, answered(vm.sendNumberToServer(StandIns.KNOWN_MOBILE)).getApiCallStatus());
    }

    @Test
    public void registersANewCustomerAndRenamesThem() throws Exception {
        String mobile = "09125550001";
        CustomerApiStatus created = answered(vm.postNewUser(mobile, "رضا"));
        assertEquals(ApiCallStatus.SUCCESSFUL, created.getApiCallStatus());
        Customer customer = created.getCustomer();
        assertEquals(mobile, customer.getMobile());
        assertTrue(customer.getId() > StandIns.KNOWN_ID);

        vm.setCustomer(customer);
        // editCustomer's LiveData holds a bare ApiCallStatus, so the check compares it directly
        // instead of reading it from a CustomerApiStatus as answered does.
        assertEquals(ApiCallStatus.SUCCESSFUL, await(vm.editCustomer("رضا احمدی", mobile), s -> s != ApiCallStatus.SENDING));
        assertEquals("رضا احمدی", answered(vm.sendNumberToServer(mobile)).getCustomer().getFullName());
    }

    @Test
    public void checksTheCodeSentToTheCustomer() throws Exception {
        OtpViewModel otp = new OtpViewModel(app);
        assertTrue(await(otp.sendOtp(StandIns.KNOWN_MOBILE)));
        List<String> outbox = StandIns.backend().outbox;
        // The last message in the outbox is the one just sent; it begins with the mobile and ends
        // with the five-digit code.
        String message = outbox.get(outbox.size() - 1);
        assertTrue(message.startsWith(StandIns.KNOWN_MOBILE));
        String code = message.substring(message.length() - 5);
        // Adds one and wraps at 100000 so the wrong code differs yet keeps five digits: "12345"
        // gives "12346", and "99999" gives 100000 % 100000 = 0, printed as "00000".
        String wrong = String.format("%05d", (Integer.parseInt(code) + 1) % 100000);

        assertFalse(await(otp.checkOtp(StandIns.KNOWN_MOBILE, wrong)));
        assertTrue(await(otp.checkOtp(StandIns.KNOWN_MOBILE, code)));
    }

    @Test
    public void historyListsTheCustomersUploadedBills() throws Exception {
        String mobile = "09125550002";
        long id = answered(vm.postNewUser(mobile, "سارا")).getCustomer().getId();
        // Two closed bills stored on the device, uploaded by the bill thread.
        String[] uuids = {UUID.randomUUID().toString(), UUID.randomUUID().toString()};
        long[] amounts = {20000, 30000};
        for (int i = 0; i < 2; i++) {
            // The second argument is the full amount, the third 1000 less and the fourth that
            // 1000: 20000, 19000, 1000 and then 30000, 29000, 1000; the history checks below
            // expect the second argument's values.
            PosUtil.saveBillPaymentInfo(new SendBillToServerRequest(mobile, amounts[i], amounts[i] - 1000, 1000, StandIns.STAFF_ID,
                    TimeUtils.getCurrentTimeInSecond(), new PaymentInfo(0, amounts[i] - 1000, 0, "", "", "", "", "", "", "", uuids[i], "", ""),
                    id, false, 0, false, 0, uuids[i], 0, 0), app);
        }
        // Stored bills leave the local database once uploaded, so the wait ends when neither UUID
        // is left.
        PosUtil.runTrxThread(app);
        until("both bills uploaded", () -> AppDataBase.getInstance(app).getBillDao().getAllFactors().stream()
                .noneMatch(b -> b.getUuid().equals(uuids[0]) || b.getUuid().equals(uuids[1])));

        TransactionHistoryViewModel history = new TransactionHistoryViewModel(app);
        history.getTransactionHistories(id);
        TransactionHistory answer = await(history.customerInfo);
        assertTrue(answer.isSuccess());
        // amounts sorts the list, so the order the server returns the bills in does not matter.
        assertEquals(List.of(20000L, 30000L), amounts(answer.getTransactions()));

        CustomerInfoViewModel info = new CustomerInfoViewModel(app);
        info.checkNumber(mobile);
        CustomerInfo customerInfo = await(info.customerInfo);
        assertEquals(id, customerInfo.getCustomer().getId());
        // The customer lookup returns the same two bills as the history call.
        assertEquals(List.of(20000L, 30000L), amounts(customerInfo.getTransactionHistories()));
    }

    /**
     * Ascending order: amounts 30000 then 20000 come back as [20000, 30000], matching List.of in
     * the checks.
     */
    private static List<Long> amounts(List<Transaction> transactions) {
        return transactions.stream().map(Transaction::getAmount).sorted().collect(Collectors.toList());
    }
}
