/*
 * Exercises the app's local storage under Robolectric: SpHelper's int-keyed settings, the Room
 * bill table through PosUtil and TrxRun, the customer table behind LoyaltyRepository.searchNumber,
 * and the logout wipe. setUp and tearDown both reset AppDataBase through closeDatabase. LiveData
 * results are collected by observeForever into a list and awaited with waitFor, which idles the
 * main looper while Room's background queries post back. A test that reaches the network calls
 * StandIns.storeSession first.
 */
package com.prilefen.trn.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.prilefen.trn.StandIns;
import com.prilefen.trn.database.dao.BillDao;
import com.prilefen.trn.database.dao.CustomerDao;
import com.prilefen.trn.database.model.CustomerInfo;
import com.prilefen.trn.database.model.SendBillToServerRequest;
import com.prilefen.trn.dto.FinishTransactionDto;
import com.prilefen.trn.repository.LoyaltyRepository;
import com.prilefen.trn.util.PosUtil;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.util.TrxRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        closeDatabase();
    }

    @After
    public void tearDown() throws Exception {
        closeDatabase();
    }

    @Test
    public void settingsRoundTripAndAbsentKeysGiveTheCallersDefault() {
        // With nothing stored, each getter returns the caller's default; 1, 8, 38 and 34 are the
        // keys storeSession gives the token, the staff id, the QR active flag and the current
        // time.
        assertEquals("def", SpHelper.getString(context, 1, "def"));
        assertEquals(1, SpHelper.getInt(context, 8, 1));
        assertTrue(SpHelper.getBoolean(context, 38, true));
        assertEquals(-1L, SpHelper.getLong(context, 34, -1L));
        assertEquals(-1f, SpHelper.getFloat(context, 40, -1f), 0f);

        SpHelper.setString(context, 1, "first");
        // Writing key 1 twice keeps only the latest value.
        SpHelper.setString(context, 1, "token");
        SpHelper.setInt(context, 8, 0);
        SpHelper.setBoolean(context, 38, false);
        // 1700000000123 exceeds the int range, so reading it back whole shows that longs are kept
        // as longs.
        SpHelper.setLong(context, 34, 1700000000123L);
        SpHelper.setFloat(context, 40, 35.7f);
        assertEquals("token", SpHelper.getString(context, 1, "def"));
        // A stored value wins over def, even a zero one.
        assertEquals(0, SpHelper.getInt(context, 8, 1));
        assertFalse(SpHelper.getBoolean(context, 38, true));
        assertEquals(1700000000123L, SpHelper.getLong(context, 34, -1L));
        assertEquals(35.7f, SpHelper.getFloat(context, 40, -1f), 0f);

        // Removing a key brings back the caller's default.
        SpHelper.removeItem(context, 40);
        assertEquals(-1f, SpHelper.getFloat(context, 40, -1f), 0f);
    }

    @Test
    public void billsAreKeptUntilSentAndAFailedUploadKeepsTheServerAnswer() {
        // The staff id under key 8 reaches the stored bill, as read.getStaffID() shows below.
        SpHelper.setInt(context, 8, StandIns.STAFF_ID);
        // Customer id is 0 here and KNOWN_ID for the second bill; each bill's rrn becomes its
        // uuid.
        SendBillToServerRequest closed = PosUtil.prepareBillForServer(bill("rrn-1", 120000, 0));
        SendBillToServerRequest withCustomer = PosUtil.prepareBillForServer(bill("rrn-2", 50000, StandIns.KNOWN_ID));
        PosUtil.saveBillPaymentInfo(closed, context);
        PosUtil.saveBillPaymentInfo(withCustomer, context);
        BillDao bills = AppDataBase.getInstance(context).getBillDao();
        // uuids() sorts, so this holds whatever order the DAO returns rows in.
        assertEquals(List.of("rrn-1", "rrn-2"), uuids(bills));
        SendBillToServerRequest read = stored(bills, "rrn-2");
        assertEquals(StandIns.STAFF_ID, read.getStaffID());
        assertEquals(50000, read.getAmount());
        assertEquals(StandIns.KNOWN_ID, read.getCustomerID());
        assertEquals(35.7f, read.getLat(), 0f);
        // bill() always passes 40000 by card and 10000 in cash, which here sums to the 50000
        // amount.
        assertEquals(40000, read.getPaymentInfo().getPos());
        assertEquals(10000, read.getPaymentInfo().getCash());
        assertEquals("rrn-2", read.getPaymentInfo().getRrn());

        // Saved again under the same uuid: replaced, not added.
        PosUtil.saveBillPaymentInfo(PosUtil.prepareBillForServer(bill("rrn-1", 130000, 0)), context);
        assertEquals(List.of("rrn-1", "rrn-2"), uuids(bills));
        assertEquals(130000, stored(bills, "rrn-1").getAmount());

        // State 6 keeps the bill stored and records the answer text as its server response.
        PosUtil.changeBillState(context, withCustomer, 6, "timeout");
        assertEquals(List.of("rrn-1", "rrn-2"), uuids(bills));
        assertEquals("timeout", stored(bills, "rrn-2").getServerResponse());

        // State 3 deletes the bill, leaving only rrn-2.
        PosUtil.changeBillState(context, closed, 3, "sent");
        assertEquals(List.of("rrn-2"), uuids(bills));

        // TrxRun.changeBillState with state 3 deletes as well, emptying the table.
        TrxRun.changeBillState(stored(bills, "rrn-2"), 3, context);
        assertTrue(bills.getAllUnSyncedFactors().isEmpty());
    }

    @Test
    public void searchNumberSuggestsAtMostTwoStoredMobilesAndFollowsNewCustomers() throws Exception {
        StandIns.storeSession(context);
        LoyaltyRepository repository = new LoyaltyRepository(context);
        List<List<String>> seen = new ArrayList<>();
        repository.searchNumber("912").observeForever(seen::add);
        waitFor(() -> !seen.isEmpty());
        // The first emission comes from an empty customer table.
        assertEquals(List.of(), seen.get(0));

        // Looking a customer up at the back end caches its mobile.
        repository.sendNumberToServer(StandIns.KNOWN_MOBILE);
        waitFor(() -> last(seen).size() == 1);
        assertEquals(List.of(StandIns.KNOWN_MOBILE), last(seen));

        CustomerDao customers = AppDataBase.getInstance(context).getCustomerDao();
        // 09121111111 from the lookup plus 09129876543 and 09121234567 make three mobiles
        // containing 912, while 09351234567 does not match; only two come back.
        customers.add(new CustomerInfo(2, "09351234567"));
        customers.add(new CustomerInfo(3, "09129876543"));
        customers.add(new CustomerInfo(4, "09121234567"));
        waitFor(() -> last(seen).size() == 2);
        assertEquals(2, last(seen).size());
        for (String mobile : last(seen)) {
            assertTrue(mobile, mobile.contains("912"));
        }
    }

    @Test
    public void logoutWipeLeavesNothing() throws Exception {
        SpHelper.setString(context, 1, "token");
        SpHelper.setInt(context, 11, StandIns.BUSINESS_ID);
        SpHelper.setFloat(context, 40, 35.7f);
        PosUtil.saveBillPaymentInfo(PosUtil.prepareBillForServer(bill("rrn-9", 1000, 0)), context);
        AppDataBase.getInstance(context).getCustomerDao().add(new CustomerInfo(StandIns.KNOWN_ID, StandIns.KNOWN_MOBILE));
        List<List<String>> seen = new ArrayList<>();
        new LoyaltyRepository(context).searchNumber("912").observeForever(seen::add);
        // Waits until the one stored customer shows up before the wipe.
        waitFor(() -> !seen.isEmpty() && last(seen).size() == 1);
        assertEquals(1, last(seen).size());

        // What the logout dialogs of LoyaltyActivity and TransactionActivity run, on the main thread.
        AppDataBase.getInstance(context).clearAllTables();
        // removeAllItem drops every SpHelper key, so each getter below falls back to its default.
        SpHelper.removeAllItem(context);

        // The open observer sees the emptied customer table as an empty list, because Room re-runs
        // the query when a table changes.
        waitFor(() -> last(seen).isEmpty());
        assertEquals(List.of(), last(seen));
        assertTrue(AppDataBase.getInstance(context).getBillDao().getAllUnSyncedFactors().isEmpty());
        assertNull(SpHelper.getString(context, 1, null));
        assertEquals(-1, SpHelper.getInt(context, 11, -1));
        assertEquals(-1f, SpHelper.getFloat(context, 40, -1f), 0f);
    }

    /** A paid bill as the payment screens finish it: 40000 by card and 10000 in cash. */
    private static FinishTransactionDto bill(String rrn, long amount, long customerID) {
        // rrn is passed once and amount twice; every other value, including 35.7f and 51.4f at the
        // end, is the same for all bills.
        return new FinishTransactionDto(false, 11, "ترکیبی", 40000, 10000, 1, "T-1", "M-1", "S-1", "R-1", "TR-1", rrn,
                "REF-1", "6037****1234", "hash", 1700000000L, 0, amount, amount, customerID, false, 0, "S-1", 0,
                35.7f, 51.4f);
    }

    private static List<String> uuids(BillDao bills) {
        return bills.getAllUnSyncedFactors().stream().map(SendBillToServerRequest::getUuid).sorted()
                .collect(Collectors.toList());
    }

    private static SendBillToServerRequest stored(BillDao bills, String uuid) {
        // orElseThrow fails the test with NoSuchElementException when no bill has that uuid.
        return bills.getAllUnSyncedFactors().stream().filter(b -> b.getUuid().equals(uuid)).findFirst().orElseThrow();
    }

    private static List<String> last(List<List<String>> seen) {
        // Gives an empty list before the first emission, so waitFor's conditions never index an
        // empty list.
        return seen.isEmpty() ? List.of() : seen.get(seen.size() - 1);
    }

    /** Room's LiveData queries on a background thread and posts to the main looper. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up without failing after 500 rounds of a 10 ms sleep and an idle; the assertion
        // after each call reports a timeout.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            // idle() runs the tasks already due on the main looper without moving its clock.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * AppDataBase is a process-wide singleton and Robolectric keeps static fields from test to test:
     * close the last test's database so that each test opens its own, empty one.
     */
    private static void closeDatabase() throws Exception {
        // Reads the private static field by its name, instance, so renaming that field in
        // AppDataBase breaks this lookup.
        Field instance = AppDataBase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        AppDataBase database = (AppDataBase) instance.get(null);
        if (database != null) {
            database.close();
        }
        // With instance null, the next getInstance call builds a new database.
        instance.set(null, null);
    }
}
