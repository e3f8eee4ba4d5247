/*
 * Asks after a finished transaction whether to print a receipt, reusing the pay-cash layout with
 * only its question part shown. The confirm button calls startPrint, which turns the
 * FinishTransactionDto into a server request through PosUtil and starts PrintActivity for a
 * result. The decline button calls finishPayment, which saves the payment info, starts PosUtil's
 * transaction thread and, one second later, finishes the transaction with a successful
 * FactorResult. The shared close flag dismisses the sheet.
 */
package com.prilefen.trn.view.fragment.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prilefen.trn.R;
import com.prilefen.trn.component.PushDownAnim;
import com.prilefen.trn.database.model.SendBillToServerRequest;
import com.prilefen.trn.databinding.FragmentPayCashBinding;
import com.prilefen.trn.dto.FactorResult;
import com.prilefen.trn.dto.FinishTransactionDto;
import com.prilefen.trn.pos.PrintActivity;
import com.prilefen.trn.util.PosUtil;
import com.prilefen.trn.viewmodel.SharedViewModel;

public class PrintReceiptFragment extends BottomSheetDialogFragment {

    /**
     * Read from the "BILL" argument in onCreate; both buttons pass it on, so the sheet needs that
     * argument.
     */
    private FinishTransactionDto bill;
    private SharedViewModel mSharedViewModel;
    private FragmentPayCashBinding mBinding;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bill = (FinishTransactionDto) bundle.getSerializable("BILL");
        }
        mSharedViewModel =
                SharedViewModel.getInstance(getActivity().getApplication());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pay_cash, container, false);
        mBinding.setLifecycleOwner(this);
        // Unlike the wait sheet, this one can be closed by touching outside, which leads to
        // neither printing nor finishPayment.
        getDialog().setCanceledOnTouchOutside(true);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The wait part is hidden from the start, so the question and its two buttons show at
        // once.
        mBinding.layoutWait.setVisibility(View.GONE);
        mBinding.layoutPay.setVisibility(View.VISIBLE);

        mBinding.tvIsPayed.setText("آیا فاکتور چاپ شود؟!");

        PushDownAnim.setPushDownAnimTo(mBinding.btnPayCanceled)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50)
                .setDurationRelease(125)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(view1 -> finishPayment());


        PushDownAnim.setPushDownAnimTo(mBinding.btnPaySuccessfully)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50)
                .setDurationRelease(125)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(v -> {
                    startPrint(getActivity(), bill);
                });


        mSharedViewModel.getShouldDialogClosed().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                dismiss();
            }
        });
    }

    /**
     * Static, so it needs only an activity and the DTO; any exception is printed and swallowed,
     * leaving no activity started and nothing reported to the caller.
     */
    public static void startPrint(Activity activity, FinishTransactionDto bill) {
        try {
            Intent intent = new Intent(activity, PrintActivity.class);
            SendBillToServerRequest request = PosUtil.prepareBillForServer(bill);
            // The intent carries both the report built from the request and the request itself,
            // under "BILL" and "bsr".
            intent.putExtra("BILL", PosUtil.getFactorsReportSerializer(request));
            intent.putExtra("bsr", request);
            // Started from the activity, so request code 7576 comes back to the activity's
            // onActivityResult rather than to this fragment.
            activity.startActivityForResult(intent, 7576);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void finishPayment() {
        // The order matters: payment info is saved and the transaction thread started before the
        // delayed finish runs.
        PosUtil.saveBillPaymentInfo(PosUtil.prepareBillForServer(bill), getActivity());
        PosUtil.runTrxThread(getActivity());
        // A Handler made without a Looper binds to the current thread's looper, here the main
        // thread, so finishTrx runs there about 1000 ms later.
        new Handler().postDelayed(() -> {
            PosUtil.finishTrx(getActivity(), new FactorResult(true,"",null), mSharedViewModel);
        }, 1000);
    }
}
