/*
 * Runs under a plain Application set by @Config rather than the manifest's, and inflates through a
 * ContextThemeWrapper so theme attributes in the layouts resolve against AppTheme. The dialog and
 * navigation checks build on the same inflater or on a bare FragmentActivity.
 */
package com.prilefen.trn.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.prilefen.trn.R;
import com.prilefen.trn.viewmodel.LoyaltyViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The activity and dialog layouts meet their binding classes: each inflates under the app theme
 * through DataBindingUtil (the in-app mapper) into its Impl, and the loyalty screen's graph starts
 * at the customer screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityAndDialogLayoutsTest {

    @Test
    public void layoutsInflateIntoTheirBindings() {
        Application app = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        // layouts and impls are paired by index, so both must list their entries in the same
        // order.
        int[] layouts = {R.layout.activity_customer_info, R.layout.activity_login, R.layout.activity_print,
                R.layout.activity_temp, R.layout.activity_transaction, R.layout.dialog_off,
                R.layout.dialog_off_credit, R.layout.dialog_otp, R.layout.dialog_report, R.layout.dialog_report_print};
        Class<?>[] impls = {ActivityCustomerInfoBindingImpl.class, ActivityLoginBindingImpl.class,
                ActivityPrintBindingImpl.class, ActivityTempBindingImpl.class, ActivityTransactionBindingImpl.class,
                DialogOffBindingImpl.class, DialogOffCreditBindingImpl.class, DialogOtpBindingImpl.class,
                DialogReportBindingImpl.class, DialogReportPrintBindingImpl.class};
        inflateIntoTheirBindings(inflater, layouts, impls);
        // These three are checked only for inflating, with no binding class asserted.
        for (int layout : new int[]{R.layout.dialog_logout, R.layout.activity_report, R.layout.activity_report_print}) {
            assertNotNull(inflater.inflate(layout, null, false));
        }

        // The off dialog's switch follows vm.offType (setCustomSelectedTab).
        LoyaltyViewModel vm = new LoyaltyViewModel(app);
        // offType is set before binding, and executePendingBindings applies it at once instead of
        // on the next frame, so the switch reads tab 1.
        vm.getOffType().setValue(1L);
        DialogOffBinding off = DialogOffBinding.inflate(inflater);
        off.setVm(vm);
        off.executePendingBindings();
        assertEquals(1, off.switchButton.getSelectedTab());

        // activity_loyalty hosts the graph (a <fragment> needs an activity to inflate it).
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Set before setContentView so the layout inflates with AppTheme; a bare FragmentActivity
        // is enough to host the fragment.
        activity.setTheme(R.style.AppTheme);
        ViewDataBinding loyalty = DataBindingUtil.setContentView(activity, R.layout.activity_loyalty);
        assertSame(ActivityLoyaltyBindingImpl.class, loyalty.getClass());
        // Finds the NavController of the nav_host_fragment inside activity_loyalty; its start
        // destination is checked next.
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.CustomerFragment, nav.getCurrentDestination().getId());
        // The customerToLoyalty action, looked up from the current destination, leads to
        // LoyaltyFragment.
        assertEquals(R.id.LoyaltyFragment, nav.getCurrentDestination().getAction(R.id.customerToLoyalty).getDestinationId());
    }

    /** Each layout inflates through DataBindingUtil into its Impl and binds once. */
    static void inflateIntoTheirBindings(LayoutInflater inflater, int[] layouts, Class<?>[] impls) {
        for (int i = 0; i < layouts.length; i++) {
            // Passing a null parent with attach false returns a detached root; impls must be at
            // least as long as layouts or the indexing fails.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts[i], null, false);
            assertSame(impls[i], binding.getClass());
            // Runs each binding with no variables set, so a layout expression that fails on unset
            // variables shows up here.
            binding.executePendingBindings();
        }
    }
}
