/*
 * Checks under Robolectric that the app's fragment, row and header layouts inflate into their
 * generated data-binding classes under the app theme. It also checks that the customer amount
 * binds both ways, that the drawer header shows a stored preference and the version, and that the
 * done animation plays by itself. The last test builds the A75 receipt view and the SDK's report
 * pages and looks up the views they should contain. Each test builds its own themed context or
 * activity, and the bulk layout check reuses the static helper of ActivityAndDialogLayoutsTest.
 */
package com.prilefen.trn.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.lanmedor.sdk.hybrid.api.ReportPrintablePages;
import com.lanmedor.sdk.hybrid.api.WaterMarkLanguage;
import com.prilefen.trn.BuildConfig;
import com.prilefen.trn.R;
import com.prilefen.trn.pos.FactorsReportSerializer;
import com.prilefen.trn.pos.FragmentPrintSample;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.viewmodel.LoyaltyViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The fragment, row and header layouts meet their binding classes under the app theme, and the
 * SDK's report pages and the receipt find their resources.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentAndPageLayoutsTest {

    @Test
    public void layoutsInflateIntoTheirBindings() {
        Application app = RuntimeEnvironment.getApplication();
        // The inflater is wrapped in AppTheme so that theme attributes the layouts use resolve as
        // they do in the app.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        // The two arrays are matched by index: layouts[i] must inflate into impls[i]. Adding a
        // layout therefore means adding its binding class at the same position; both hold ten
        // entries now.
        int[] layouts = {R.layout.fragment_customer, R.layout.fragment_done, R.layout.fragment_history_transaction,
                R.layout.fragment_loyalty, R.layout.fragment_pay_cash, R.layout.fragment_payment,
                R.layout.fragment_payment_hybrid, R.layout.fragment_print_sample, R.layout.fragment_scan_qr_payment,
                R.layout.row_transaction_history};
        Class<?>[] impls = {FragmentCustomerBindingImpl.class, FragmentDoneBindingImpl.class,
                FragmentHistoryTransactionBindingImpl.class, FragmentLoyaltyBindingImpl.class,
                FragmentPayCashBindingImpl.class, FragmentPaymentBindingImpl.class,
                FragmentPaymentHybridBindingImpl.class, FragmentPrintSampleBindingImpl.class,
                FragmentScanQrPaymentBindingImpl.class, RowTransactionHistoryBindingImpl.class};
        // The helper is handed the arrays pairwise, so a length or order mismatch shows up as a
        // wrong class for one layout.
        ActivityAndDialogLayoutsTest.inflateIntoTheirBindings(inflater, layouts, impls);
        // These two layouts have no binding. select_customer must have a bare TextView as its
        // root, and row_payment must contain rowBtn.
        assertTrue(inflater.inflate(R.layout.select_customer, null, false) instanceof TextView);
        assertNotNull(inflater.inflate(R.layout.row_payment, null, false).findViewById(R.id.rowBtn));

        // The amount field is the two-way bound one (binding_1).
        LoyaltyViewModel vm = new LoyaltyViewModel(app);
        // The value is set before the first binding pass so that executePendingBindings writes
        // "1200" into the field.
        vm.getAmount().setValue("1200");
        FragmentCustomerBinding customer = FragmentCustomerBinding.inflate(inflater);
        customer.setVm(vm);
        customer.executePendingBindings();
        assertEquals("1200", customer.etCustomerAmount.getText().toString());
        // Typing into the EditText must flow back into vm.getAmount() through the two-way
        // binding's listener, without another executePendingBindings.
        customer.etCustomerAmount.setText("3400");
        assertEquals("3400", vm.getAmount().getValue());

        // The drawer header shows the stored business name and the version.
        SpHelper.setString(app, 16, "فروشگاه نمونه");
        // The name is stored under preference key 16 before inflating, so it is in place when the
        // header binds.
        NavHeaderOrderBinding header = DataBindingUtil.inflate(inflater, R.layout.nav_header_order, null, false);
        assertSame(NavHeaderOrderBindingImpl.class, header.getClass());
        // Forces the pending binding pass to run now, so both texts are set before they are read.
        header.executePendingBindings();
        assertEquals("فروشگاه نمونه", header.tvBusinessName.getText().toString());
        assertEquals(BuildConfig.VERSION_NAME, header.tvVersionName.getText().toString());

        // The done check mark is decoded as a bitmap (UiUtil.doneAnimation).
        assertNotNull(BitmapFactory.decodeResource(app.getResources(), R.drawable.ic_done_white_48dp));
    }

    @Test
    public void doneAnimationPlaysByItselfPastAThird() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before the layout is inflated through this activity's inflater, so the
        // inflation uses it.
        activity.setTheme(R.style.AppTheme);
        FragmentDoneBinding done = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.fragment_done, null, false);
        // A one-element array lets the lambda write it. Math.max keeps the highest progress seen,
        // so a looping animation that restarts cannot lower it.
        float[] last = {0};
        done.animationView.addAnimatorUpdateListener(a -> last[0] = Math.max(last[0], (float) a.getAnimatedValue()));
        activity.setContentView(done.getRoot());
        // Runs the queued main-thread work so the content view is attached before the drawable is
        // made visible.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric reports every window as GONE, so the platform never shows the drawable;
        // show it as a visible window would. Only an auto-played animation then starts.
        done.animationView.getDrawable().setVisible(true, false);
        // Polls at most 40 steps of 100 ms of looper time (4 s) and stops as soon as progress
        // passes 0.3. The assertion message reports the highest progress reached.
        for (int i = 0; i < 40 && last[0] <= 0.3f; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("progress " + last[0], last[0] > 0.3f);
    }

    @Test
    public void receiptAndReportPagesFindTheirViews() {
        Application app = RuntimeEnvironment.getApplication();
        ContextThemeWrapper context = new ContextThemeWrapper(app, R.style.AppTheme);

        // Only the customer phone "09121234567" and the value 12 among these arguments are used by
        // the assertions below, through the printed phone line and the code line.
        FactorsReportSerializer factor = new FactorsReportSerializer(50000, 45000, 0, 5000, 0, "", "", 0, false,
                "", "", 0, 45000, 0, 0, "", "09121234567", 12, "");
        // toViewA75 returns the root of a data-binding layout, which lets
        // DataBindingUtil.getBinding recover its binding.
        View receipt = new FragmentPrintSample(factor).toViewA75(context);
        FragmentPrintSampleBinding bound = DataBindingUtil.getBinding(receipt);
        assertEquals(View.VISIBLE, bound.layoutCredit.getVisibility());
        // The expected text is built with the same format string and the public maskPhoneNumber,
        // so this checks the wiring rather than the masking rule.
        assertEquals(String.format(app.getString(R.string.print_customer_mobile), FragmentPrintSample.maskPhoneNumber("09121234567")),
                bound.tvCustomerPhonePrint.getText().toString());
        // Only the label prefix of the code line is checked, not the value after it.
        assertTrue(bound.tvCustomerCodePrint.getText().toString().startsWith(app.getString(R.string.print_subs_code)));
        // A number stored with its country code is masked as well.
        FactorsReportSerializer withCountryCode = new FactorsReportSerializer(50000, 45000, 0, 5000, 0, "", "", 0, false,
                "", "", 0, 45000, 0, 0, "", "+989121234567", 12, "");
        FragmentPrintSampleBinding international = DataBindingUtil.getBinding(new FragmentPrintSample(withCountryCode).toViewA75(context));
        // Worked case: "+989121234567" keeps its first eight characters "+9891212", hides the next
        // three as "***" and keeps the last two "67".
        assertTrue(international.tvCustomerPhonePrint.getText().toString().contains("+9891212***67"));

        // A 10×10 bitmap is enough to serve as the single page.
        Bitmap page = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        ReportPrintablePages pages = new ReportPrintablePages(context, WaterMarkLanguage.PERSIAN, true,
                new ArrayList<>(Collections.singletonList(page)));
        // With one page, index 0 is the header carrying the watermark. Its text must equal the
        // SDK's own Persian watermark string for WaterMarkLanguage.PERSIAN.
        LinearLayout header = (LinearLayout) pages.getPrintableData(context, 0).toView(context);
        TextView mark = header.findViewById(com.lanmedor.sdk.hybrid.rahyab.R.id.tv_header_water_mark);
        assertEquals(app.getString(com.lanmedor.sdk.hybrid.rahyab.R.string.print_water_mark_fa), mark.getText().toString());
        // Index 1 is the page itself, shown as an ImageView holding the bitmap.
        ImageView image = (ImageView) pages.getPrintableData(context, 1).toView(context);
        assertNotNull(image.getDrawable());
        // Index 2 is the footer with its own watermark view.
        assertNotNull(pages.getPrintableData(context, 2).toView(context)
                .findViewById(com.lanmedor.sdk.hybrid.rahyab.R.id.tv_footer_water_mark));
    }
}
