/*
 * Splits a FactorData bill between a card (POS) part and a cash part. The user types the card
 * amount, and a text watcher regroups it with the "fa" number format. The same watcher recomputes
 * cash as the final amount minus the card part, floored at zero. Enter or the pay button runs
 * gotoPos, which checks the card amount, writes payment type 11 and both parts into the bill, and
 * passes it to PosUtil.startPaymentPos with the hosting LoyaltyActivity. The "BILL" argument is
 * required, since onViewCreated reads bill without a null check, and the sheet closes when the
 * shared close flag turns true.
 */
package com.prilefen.trn.view.fragment.payment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prilefen.trn.R;
import com.prilefen.trn.component.PushDownAnim;
import com.prilefen.trn.databinding.FragmentPaymentHybridBinding;
import com.prilefen.trn.dto.FactorData;
import com.prilefen.trn.util.PrilefenUtil;
import com.prilefen.trn.util.PosUtil;
import com.prilefen.trn.util.StringUtil;
import com.prilefen.trn.util.Tools;
import com.prilefen.trn.view.activity.LoyaltyActivity;
import com.prilefen.trn.viewmodel.SharedViewModel;

import java.text.NumberFormat;
import java.util.Locale;

public class HybridPaymentFragment extends BottomSheetDialogFragment {
    private static final String TAG = "HybridPaymentFragment";
    private FragmentPaymentHybridBinding mBinding;
    private SharedViewModel mSharedViewModel;
    private FactorData bill;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here rather than in onCreate because getDialog returns null until the dialog has
        // been created, which happens after onCreate.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is built, so it has to stay in
        // onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            bill = (FactorData) bundle.getSerializable("BILL");
        }
        mSharedViewModel = SharedViewModel.getInstance(getActivity().getApplication());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_hybrid, container, false);
        mBinding.setLifecycleOwner(this);
        getDialog().setCanceledOnTouchOutside(true);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once after the first layout, then expands the bottom sheet fully instead of leaving
        // it at its collapsed peek height and keeps the soft keyboard hidden.
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so later layout passes, such as those after each text
                        // change, do not reset the sheet state again.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        final BottomSheetDialog d = (BottomSheetDialog) getDialog();
                        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    }
                });
        // Only the ACTION_DOWN of Enter is consumed, so each press triggers gotoPos once; any
        // other key returns false and is handled by the EditText as usual.
        mBinding.etPayCard.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        gotoPos();
                        return true;
                }
            }
            return false;
        });
        mBinding.etPayCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                NumberFormat formatter = NumberFormat.getInstance(new Locale("fa"));
                // Detached while the field is rewritten; otherwise the setText below would call
                // afterTextChanged again and recurse.
                mBinding.etPayCard.removeTextChangedListener(this);
                try {
                    // An emptied card field puts the whole final amount back into cash.
                    if (mBinding.etPayCard.getText().length() == 0) {
                        mBinding.etPayCash.setText(StringUtil.convertRegularTextToWithIndicator(bill.getFinalAmount()));
                    } else {
                        // The formatted text is normalised by Tools.standardNumber before parsing.
                        // For example, a final amount of 50000 with 20000 typed sets cash to
                        // 30000.
                        calculateCash(Long.parseLong(Tools.standardNumber(s.toString())), bill.getFinalAmount(), mBinding.etPayCash);
                        String cardAmount = Tools.standardNumber(s.toString());
                        // Rewriting the field in grouped form moves the cursor, which is why it is
                        // pushed back to the end afterwards.
                        mBinding.etPayCard.setText(formatter.format(Long.parseLong(cardAmount)));
                    }
                    StringUtil.moveEditTextCursorToLastPosition(mBinding.etPayCard);
                } catch (Exception e) {
                    PrilefenUtil.captureError(e);
                    e.printStackTrace();
                }
                // Re-attached outside the try, so a parse failure such as a value beyond long range
                // never leaves the field unwatched.
                mBinding.etPayCard.addTextChangedListener(this);
            }
        });

        // The maximum length is the character count of the final amount in the same grouped
        // format; for 50000 that is five digits plus one separator, 6 characters. A larger value
        // of equal length, such as 99999, still fits and is rejected later by gotoPos.
        mBinding.etPayCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getAmountLength())});

        // Starts with everything in cash; clearing the card field also fires the watcher, whose
        // empty branch writes the same cash value again.
        mBinding.etPayCash.setText(StringUtil.convertRegularTextToWithIndicator(bill.getFinalAmount()));
        mBinding.etPayCard.setText("");

        PushDownAnim.setPushDownAnimTo(mBinding.btnDoHybridPay)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50L)
                .setDurationRelease(125L)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(v -> gotoPos());

        mSharedViewModel.getShouldDialogClosed().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                dismiss();
            }
        });
    }

    /**
     * Any exception, whether a failed parse or a host that is not a LoyaltyActivity, is reported
     * through captureError and swallowed, so no POS payment starts.
     */
    private void gotoPos() {
        try {
            long cardAmount = StringUtil.convertTextWithIndicatorToRegular(mBinding.etPayCard.getText().toString());
            // Amounts under 100 are refused, and so are amounts above the bill; with a final
            // amount of 50000, 60000 is rejected, while 50000 passes and leaves cash at 0.
            if (cardAmount < 100) {
                Toast.makeText(getActivity(), " امکان پرداخت کمتر از 100 تومان وجود ندارد ", Toast.LENGTH_SHORT).show();
            } else if (cardAmount > bill.getFinalAmount()) {
                Toast.makeText(getActivity(), "مبلغ وارد شده نامعتبر است", Toast.LENGTH_SHORT).show();
            } else {

                bill.setPaymentType(11);
                // Both parts are parsed again from the displayed texts through standardNumber, not
                // taken from cardAmount, so cash is whatever the watcher last wrote.
                bill.setPos(Long.parseLong(Tools.standardNumber(mBinding.etPayCard.getText().toString())));
                bill.setCash(Long.parseLong(Tools.standardNumber(mBinding.etPayCash.getText().toString())));

                // This cast assumes the host activity is a LoyaltyActivity; any other host throws
                // a ClassCastException, which the catch below handles.
                LoyaltyActivity mainActivity = (LoyaltyActivity) getActivity();
                PosUtil.startPaymentPos(mainActivity, bill);
            }
        } catch (Exception e) {
            PrilefenUtil.captureError(e);
            e.printStackTrace();
        }
    }

    private int getAmountLength() {
        return NumberFormat.getInstance(new Locale("fa")).format(bill.getFinalAmount()).length();
    }

    /**
     * Difference of original amount and amount - if amount is greater than original amount, cash is zero.
     */
    public void calculateCash(long amount, long orgAmount, EditText etPayCash) {
        // For example, amount 60000 against orgAmount 50000 gives -10000, which is clamped to 0;
        // an exact payment also gives 0.
        long cash = orgAmount - amount;
        if (cash <= 0)
            cash = 0;
        etPayCash.setText(StringUtil.convertRegularTextToWithIndicator(cash));
    }
}
