/*
 * Screen where the operator types an amount and starts a card payment on the POS device. onCreate
 * sets up the amount formatter, the side drawer and the pay and menu buttons, and forces the
 * keyboard open. Pressing pay checks the text length, starts the button's progress animation and
 * calls pay(). pay() builds a factor and a finish-transaction record, sends the bill to the
 * server, and opens the POS payment with the factor only when the server accepts it. revertButton
 * restores the button, either when a result arrives or after a 10-second fallback, and onResume
 * logs out whenever checkLogin fails.
 */
package com.prilefen.trn.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.prilefen.trn.R;
import com.prilefen.trn.component.PushDownAnim;
import com.prilefen.trn.database.AppDataBase;
import com.prilefen.trn.database.model.SendBillToServerRequest;
import com.prilefen.trn.databinding.ActivityTransactionBinding;
import com.prilefen.trn.dto.FactorData;
import com.prilefen.trn.dto.FinishTransactionDto;
import com.prilefen.trn.util.FactorUtil;
import com.prilefen.trn.util.PrilefenUtil;
import com.prilefen.trn.util.NumberTextWatcher;
import com.prilefen.trn.util.PosUtil;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.util.TimeUtils;
import com.prilefen.trn.util.Tools;
import com.prilefen.trn.util.UiUtil;

public class TransactionActivity extends BaseActivity
        implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Public static handle to the instance, set on every resume and cleared in onDestroy; volatile
     * makes a write visible to other threads at once.
     */
    public static volatile TransactionActivity activity;
    private static final String TAG = "TransactionActivity";
    private ActivityTransactionBinding binding;

    /**
     * Back-press counter read by onBackPressed; the delayed handlers posted there set it back to
     * 0.
     */
    int exit_count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction);

        // pay() reads this same text back through Tools.convertToNumber and
        // replacePersianCharsWithLatinChars before Long.parseLong, so whatever the watcher writes
        // must still reduce to plain digits.
        binding.edtxtAmount.addTextChangedListener(new NumberTextWatcher(binding.edtxtAmount));

        binding.drawerOrder.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        binding.navViewOrder.setNavigationItemSelectedListener(this);

        // Both buttons use this activity as their click listener, and onClick tells them apart by
        // view id.
        PushDownAnim.setPushDownAnimTo(binding.btnPay)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50L)
                .setDurationRelease(125L)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(this);

        PushDownAnim.setPushDownAnimTo(binding.imgToolbarMenu)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50L)
                .setDurationRelease(125L)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(this);

        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open on entry; onClick repeats this when pay is pressed with an
        // empty amount.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

    }


    @Override
    protected void onResume() {
        super.onResume();
        activity = this;
        // The check runs on every resume, not only at creation, so coming back to this screen
        // after the login is lost still triggers logOut.
        if (!PrilefenUtil.checkLogin(this)) {
            PrilefenUtil.captureError("logout isLogin transaction");
            UiUtil.logOut(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activity = null;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_pay){
            if (binding.edtxtAmount.getText().toString().length() > 0) {
                // The check counts characters of the displayed text, including any formatting
                // characters: "50" (2 characters) is rejected, while "500" goes on to pay().
                if (binding.edtxtAmount.getText().toString().length() > 2) {
                    // The progress animation starts before pay(); pay() arranges both paths that
                    // call revertButton.
                    binding.btnPay.startAnimation();
                    pay();
                } else {
                    Toast.makeText(this, "مبلغ وارد شده صحیح نمی باشد", Toast.LENGTH_SHORT).show();
                }
            } else {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                Toast.makeText(this, "لطفا مبلغ وارد نظر را وارد نمایید", Toast.LENGTH_SHORT).show();
            }
        }else if(v.getId() == R.id.img_toolbar_menu){
            binding.drawerOrder.openDrawer(Gravity.RIGHT);
        }

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Logout asks for confirmation in a dialog, while reports only closes the drawer;
        // returning true marks the item as handled.
        if (item.getItemId() == R.id.menu_trn_logout) {
            showLogOutDialog();
            binding.drawerOrder.closeDrawer(Gravity.RIGHT);
        } else if (item.getItemId() == R.id.menu_trn_reports) {
            binding.drawerOrder.closeDrawer(Gravity.RIGHT);
        }
        return true;
    }

    private void showLogOutDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_logout);
        // The transparent window background lets the dialog layout's own background show instead
        // of the default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        Window window = dialog.getWindow();
        // The width and gravity are applied to the window after show(): full width, height
        // wrapping the content, centred.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        TextView tvSubTitle = dialog.findViewById(R.id.tv_dialog_text);
        AppCompatButton btnPositiveDialog = dialog.findViewById(R.id.btn_dialog_positive);
        AppCompatButton btnNegativeDialog = dialog.findViewById(R.id.btn_dialog_negative);

        tvSubTitle.setText("هشدار\nشما در حال خروج از اپلیکیشن میباشید");
        btnPositiveDialog.setText("ادامه");
        btnNegativeDialog.setText("لغو");

        PushDownAnim.setPushDownAnimTo(btnPositiveDialog)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50L)
                .setDurationRelease(125L)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(v -> {
                    // On confirm, all database tables and all SpHelper items are wiped before
                    // LoginActivity starts. finish() removes this screen, so Back cannot return to
                    // it after logout.
                    dialog.dismiss();
                    AppDataBase.getInstance(this).clearAllTables();
                    SpHelper.removeAllItem(this);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                });

        PushDownAnim.setPushDownAnimTo(btnNegativeDialog)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50L)
                .setDurationRelease(125L)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(v -> dialog.dismiss());

    }

    private void pay() {
        // Fallback that reverts the button 10 seconds after pay() starts, whether or not the
        // server has answered; exceptions are reported through captureError instead of crashing
        // the app.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                revertButton();
            } catch (Exception e) {
                PrilefenUtil.captureError(e);
                e.printStackTrace();
            }
        }, 10000);

        // The text goes through convertToNumber, then Persian-to-Latin digit replacement, then
        // Long.parseLong. Leftover non-digits, or a value outside the long range, make parseLong
        // throw NumberFormatException.
        long totalAmount = Long.parseLong(Tools.replacePersianCharsWithLatinChars(Tools.convertToNumber(binding.edtxtAmount.getText().toString())));

        // Only totalAmount is passed to calcFactor; the other amounts are zero and the flag is
        // false. The factor is used only if the server accepts the bill.
        FactorData factorData = FactorUtil.calcFactor(0,
                0, totalAmount, 0, false);
        // The POS charges the pos part, as a POS payment (type 10 like the DTO below).
        factorData.setPos(totalAmount);
        factorData.setPaymentType(10);

        // Positional arguments: payment type 10 with the pos_payment label, totalAmount in several
        // amount slots, two hashes generated separately, the current time in seconds, and two
        // floats read from SpHelper keys 40 and 41 (default 0).
        FinishTransactionDto finishTransaction = new FinishTransactionDto(
                true,
                10,
                getString(R.string.pos_payment),
                totalAmount,
                0,
                0,
                null,
                null,
                null,
                null,
                null,
                FactorUtil.generateRandomHash(),
                null,
                null,
                null,
                TimeUtils.getCurrentTimeInSecond(),
                0,
                totalAmount,
                totalAmount,
                0,
                false,
                0,
                FactorUtil.generateRandomHash(),
                0,
                SpHelper.getFloat(this, 40, 0),
                SpHelper.getFloat(this, 41, 0)
        );


        // observe ties result delivery to this activity's lifecycle, so no callback arrives after
        // the activity is destroyed.
        SendBillToServerRequest billToSend = PosUtil.prepareBillForServer(finishTransaction);
        PosUtil.sendBillToServer(billToSend, this).observe(this, result -> {
            // A null result is ignored, which leaves the button to the 10-second fallback.
            if (result != null) {
                revertButton();
                // Only an accepted bill starts the POS payment; a rejected one shows the server's
                // message instead.
                if (result.getResult())
                    PosUtil.startPaymentPos(this, factorData);
                else
                    Toast.makeText(this, result.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    // Back only leaves after more than eight presses; the count resets 10 seconds after each press.
    @Override
    public void onBackPressed() {
        // Starting from 0, presses one to nine raise the count to 9, and the tenth press finds 9 >
        // 8 and leaves.
        if (exit_count > 8)
            super.onBackPressed();
        else {
            ++exit_count;
            // Every press posts its own reset, so the earliest pending reset sets the count back
            // to 0 ten seconds after that press.
            new Handler(Looper.getMainLooper()).postDelayed(() -> exit_count = 0, 10000);
        }
    }

    /**
     * Stops the progress animation and restores the pay button's background and label; both the
     * server result and the timeout in pay() call it.
     */
    void revertButton() {
        binding.btnPay.revertAnimation();
        binding.btnPay.setBackground(getResources().getDrawable(R.drawable.pay_btn_bg));
        binding.btnPay.setText("تایید");
    }
}
