/*
 * Confirms a cash-only payment of a FactorData bill. When arguments exist, onCreate reads the bill
 * and generates a random hash used as rrn. Cancel dismisses the sheet. Success builds a new
 * FinishTransactionDto from the constant 9, the cash label, the final amount, the terminal ID,
 * rrn, the current time, several bill fields and two stored floats, then shows DoneFragment with
 * it. The bill itself is left unchanged, and the sheet closes when the shared close flag turns
 * true.
 */
package com.prilefen.trn.view.fragment.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prilefen.trn.R;
import com.prilefen.trn.component.PushDownAnim;
import com.prilefen.trn.databinding.FragmentPayCashBinding;
import com.prilefen.trn.dto.FactorData;
import com.prilefen.trn.dto.FinishTransactionDto;
import com.prilefen.trn.util.FactorUtil;
import com.prilefen.trn.util.PrilefenUtil;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.util.TimeUtils;
import com.prilefen.trn.viewmodel.SharedViewModel;

public class PayCashFragment extends BottomSheetDialogFragment {
    private static final String TAG = "PayCashFragment";
    private FragmentPayCashBinding mBinding;
    private FactorData bill;
    private SharedViewModel mSharedViewModel;
    private String rrn;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            bill = (FactorData) bundle.getSerializable("BILL");
            // Generated once per fragment creation, so repeated taps on the success button send
            // the same rrn, while a recreated fragment gets a new one.
            rrn = FactorUtil.generateRandomHash();
        }
        mSharedViewModel = SharedViewModel.getInstance(getActivity().getApplication());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pay_cash, container, false);
        mBinding.setLifecycleOwner(this);
        getDialog().setCanceledOnTouchOutside(true);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the initial state is set here: the waiting layout is hidden and the pay layout is
        // shown.
        mBinding.layoutWait.setVisibility(View.GONE);
        mBinding.layoutPay.setVisibility(View.VISIBLE);
        PushDownAnim.setPushDownAnimTo(mBinding.btnPayCanceled)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50L)
                .setDurationRelease(125L)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(view1 -> {
                    this.dismiss();
                });

        PushDownAnim.setPushDownAnimTo(mBinding.btnPaySuccessfully)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50L)
                .setDurationRelease(125L)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(view2 -> {
                    // rrn fills two argument positions, and the last two values are floats read
                    // from SpHelper keys 40 and 41, defaulting to 0.0.
                    FinishTransactionDto transactionResult = new FinishTransactionDto(false, 9, getString(R.string.cash_payment), 0L, bill.getFinalAmount(), 0,
                            PrilefenUtil.getTerminalID(getActivity()), null, null, null, null, rrn, null, null, null, TimeUtils.getCurrentTimeInSecond(), bill.getOff(), bill.getAmount(), bill.getFinalAmount(), bill.getCustomerID(), bill.isCreditUsed(),
                            bill.getCredit(), rrn, 0L, SpHelper.getFloat(getActivity(), 40, 0.0F), SpHelper.getFloat(getActivity(), 41, 0.0F));
                    // The customer phone is copied onto the DTO through its setter after
                    // construction.
                    transactionResult.setCustomerPhone(bill.getCustomerPhone());
                    DoneFragment doneFragment = new DoneFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BILL", transactionResult);
                    doneFragment.setArguments(bundle);
                    // This sheet stays open beneath DoneFragment until the user dismisses it or
                    // the shared close flag turns true.
                    doneFragment.show(getActivity().getSupportFragmentManager(), "DoneFragment");
                });

        // Same shared close flag as the other payment sheets, observed for the lifetime of this
        // view.
        mSharedViewModel.getShouldDialogClosed().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                dismiss();
            }
        });
    }
}
