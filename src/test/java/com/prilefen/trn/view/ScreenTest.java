package com.prilefen.trn.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.trn.R;
import com.prilefen.trn.StandIns;
import com.prilefen.trn.database.AppDataBase;
import com.prilefen.trn.pos.BaseDevice;
import com.prilefen.trn.databinding.FragmentCustomerBinding;
import com.prilefen.trn.databinding.FragmentLoyaltyBinding;
import com.prilefen.trn.databinding.RowTransactionHistoryBinding;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.util.Tools;
import com.prilefen.trn.view.activity.LoyaltyActivity;
import com.prilefen.trn.view.fragment.LoyaltyFragment;
import com.prilefen.trn.viewmodel.LoyaltyViewModel;
import com.prilefen.trn.viewmodel.SharedViewModel;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * What the screen tests share: the server stand-ins, a fresh app state for every test (the app's
 * singletons outlive one test's Application), and ways to wait for, find and read screens.
 */
public abstract class ScreenTest {

    protected Application app;
    protected LoyaltyActivity activity;
    protected LoyaltyViewModel viewModel;

    @Before
    public void startStandIns() throws Exception {
        StandIns.backend();
        StandIns.qr();
        app = RuntimeEnvironment.getApplication();
        resetSingletons();
    }

    @After
    public void closeDatabase() throws Exception {
        AppDataBase.getInstance(app).close();
        resetSingletons();
    }

    private static void resetSingletons() throws Exception {
        // The view models' factory keeps the first Application it is given, and Material's snackbar
        // manager a snackbar of an earlier test whose timeout went with that test's main looper.
        for (Field f : new Field[]{AppDataBase.class.getDeclaredField("instance"),
                ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance"),
                Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
        SharedViewModel.instance = null;
        BaseDevice.invalidate();
    }

    /** Chooses the POS device by its model, as the app does. */
    protected static void useDevice(String model) {
        ShadowBuild.setModel(model);
        BaseDevice.invalidate();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread (and its clock) on while network and worker threads answer. */
    protected static void await(String what, BooleanSupplier done) throws InterruptedException {
        StandIns.until(what, done);
    }

    /** The binding of an activity's content. */
    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T binding(Activity activity) {
        return (T) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T binding(Fragment fragment) {
        return (T) DataBindingUtil.getBinding(fragment.getView());
    }

    /** The first binding of the given type in a view tree (dialogs, sheets). */
    protected static <T extends ViewDataBinding> T find(View root, Class<T> type) {
        ViewDataBinding b = DataBindingUtil.getBinding(root);
        if (type.isInstance(b)) return type.cast(b);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The fragment the loyalty screen's navigation shows. */
    protected static Fragment destination(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Whether a shown view of the tree has a text that contains the given one. */
    protected static boolean shows(View view, String text) {
        if (!view.isShown()) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The digits of a shown amount, Latin, without grouping: "۵٬۰۰۰ تومان" gives 5000. */
    protected static long amount(TextView view) {
        String digits = Tools.replacePersianCharsWithLatinChars(view.getText().toString()).replaceAll("[^0-9]", "");
        return digits.isEmpty() ? -1 : Long.parseLong(digits);
    }

    protected FragmentCustomerBinding customerScreen() throws Exception {
        StandIns.storeSession(app);
        activity = launch(LoyaltyActivity.class);
        viewModel = new ViewModelProvider(activity).get(LoyaltyViewModel.class);
        return binding(destination(activity));
    }

    protected static void lookUp(FragmentCustomerBinding customer, String mobile) {
        customer.etCustomerMobile.requestFocus();
        customer.etCustomerMobile.setText(mobile);
        // Leaving the mobile field looks the number up.
        customer.etCustomerFullName.requestFocus();
    }

    protected FragmentLoyaltyBinding submit(FragmentCustomerBinding customer, String amount) throws Exception {
        customer.etCustomerAmount.setText(amount);
        customer.btnSendLoyal.performClick();
        await("the loyalty screen", () -> destination(activity) instanceof LoyaltyFragment);
        idle();
        return binding(destination(activity));
    }

    /** The loyalty screen of the known customer, for a purchase of 100,000. */
    protected FragmentLoyaltyBinding loyaltyScreen() throws Exception {
        FragmentCustomerBinding customer = customerScreen();
        lookUp(customer, StandIns.KNOWN_MOBILE);
        await("the customer's name", () -> StandIns.KNOWN_NAME.equals(customer.etCustomerFullName.getText().toString()));
        return submit(customer, "100000");
    }

    /** A bill of the customer, stored at the back end as a till would have sent it. */
    protected void placeOrder(long customerID, long amount, long finalAmount) throws Exception {
        String bill = "{\"uuid\":\"" + UUID.randomUUID() + "\",\"amount\":" + amount + ",\"finalAmount\":" + finalAmount
                + ",\"customerID\":" + customerID + ",\"createAt\":" + System.currentTimeMillis() / 1000 + "}";
        HttpURLConnection c = (HttpURLConnection) new URL(StandIns.backend().url() + "order").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + SpHelper.getString(app, 1, null));
        c.getOutputStream().write(bill.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    /** Whether a shown row of a history list is the bill of these amounts. */
    protected static boolean listsBill(RecyclerView list, long amount, long finalAmount) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RowTransactionHistoryBinding row = find(list.getChildAt(i), RowTransactionHistoryBinding.class);
            if (amount(row.varTransactionAmount) == amount && amount(row.varTransactionFinalAmount) == finalAmount)
                return true;
        }
        return false;
    }
}
