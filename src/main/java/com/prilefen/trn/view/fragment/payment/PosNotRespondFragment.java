/*
 * Shows a waiting sheet after a card-terminal payment starts and, after about eight seconds, asks
 * the operator whether the transaction succeeded. onResume starts a background thread that sleeps
 * in eight one-second steps, then swaps the wait layout for the question layout on the UI thread.
 * Confirming gives the bill a new PaymentInfo with a random rrn, stores the bill as JSON through
 * SpHelper under key 43 and passes it to finishTrx, which adds DoneFragment. The sheet closes on
 * cancel, on a ClosePosDialog event with isClose set, or when the shared close flag is set.
 */
package com.prilefen.trn.view.fragment.payment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.prilefen.trn.R;
import com.prilefen.trn.databinding.FragmentPayCashBinding;
import com.prilefen.trn.dto.ClosePosDialog;
import com.prilefen.trn.dto.FactorData;
import com.prilefen.trn.dto.FinishTransactionDto;
import com.prilefen.trn.util.AndroidUtilities;
import com.prilefen.trn.util.FactorUtil;
import com.prilefen.trn.util.PrilefenUtil;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.util.TimeUtils;
import com.prilefen.trn.viewmodel.SharedViewModel;
import com.prilefen.trn.webservice.serializer.request.PaymentInfo;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PosNotRespondFragment extends BottomSheetDialogFragment {
    /**
     * Static and public, so other code can read it; it is true only between onStart and onStop of
     * an instance.
     */
    public static boolean state = false;
    private static final String TAG = "PosNotRespondFragment";
    private FragmentPayCashBinding binding;
    private SharedViewModel mSharedViewModel;
    private FactorData bill;
    /**
     * Holds the current countdown, so a later resume can interrupt it before starting its own.
     */
    private Thread thread;

    public PosNotRespondFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pay_cash, container, false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read in onCreateView rather than onCreate; without arguments bill stays null.
            bill = (FactorData) bundle.getSerializable("BILL");
        }
        mSharedViewModel = SharedViewModel.getInstance(getActivity().getApplication());
        // Touching outside does not close this sheet, so the operator has to choose a button.
        getDialog().setCanceledOnTouchOutside(false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The wait layout is shown first; the question layout appears only when the countdown
        // ends.
        binding.layoutPay.setVisibility(View.GONE);
        binding.layoutWait.setVisibility(View.VISIBLE);

        binding.tvIsPayed.setText("آیا تراکنش با موفقیت انجام شد؟");
        binding.btnPayCanceled.setOnClickListener(view1 -> dismiss());

        binding.btnPaySuccessfully.setOnClickListener(v -> {
            String info = "onPaymentSucceed " + "PayPosFragment: " + "پرداخت با موفقیت انجام شد."
                    + String.format(Locale.ENGLISH, "مبلغ تراکنش: %s", bill.getPos())
                    + "شماره کارت کاربر:\n %s";
            Log.i(TAG, info);
            PrilefenUtil.captureError(info);

            PaymentInfo paymentInfo = new PaymentInfo();
            // Only the rrn is set on this new PaymentInfo, and finishTrx reads all of its other
            // fields from it.
            paymentInfo.setRrn(FactorUtil.generateRandomHash());
            bill.setPaymentInfo(paymentInfo);

            // Payment state 7 is set before the JSON is written, so the stored copy includes it.
            bill.setPaymentState(7);
            SpHelper.setString(getActivity(), 43, new Gson().toJson(bill));
            finishTrx(bill);

        });

        mSharedViewModel.getShouldDialogClosed().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits both the EventBus subscription
        // and state to the time the sheet is started.
        EventBus.getDefault().register(this);
        state = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        state = false;
    }


    /**
     * MAIN thread mode delivers the event on the main thread, where dismiss must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClosePosDialog e) {
        if (e.isClose()) {
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.layoutWait.setVisibility(View.VISIBLE);
        binding.layoutPay.setVisibility(View.GONE);

        // Interrupts the previous countdown, so only the latest thread swaps the layouts; an
        // interrupted thread returns before touching any view.
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
        thread = new Thread() {
            @Override
            public void run() {
                super.run();

                // Eight sleeps of 1000 ms give a wait of about 8 seconds before the question
                // appears.
                for (int i = 0; i < 8; i++) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Replaced by the wait of a later resume.
                        return;
                    }
                }

                AndroidUtilities.runOnUIThread(() -> {
                    binding.layoutWait.setVisibility(View.GONE);
                    binding.layoutPay.setVisibility(View.VISIBLE);
                });
            }
        };
        thread.start();
    }

    private void finishTrx(FactorData factor) {

        // Credit counts as used whenever it is non-zero, the reserve number and the rrn each fill
        // two slots, and the QR amount is 0.
        FinishTransactionDto transactionDto = new FinishTransactionDto(false
                , factor.getPaymentType()
                , getString(R.string.pos_payment)
                , factor.getPos()
                , factor.getCash()
                , 0
                , factor.getPaymentInfo().getTerminalID()
                , factor.getPaymentInfo().getMerchantId()
                , factor.getPaymentInfo().getPosSerial()
                , factor.getPaymentInfo().getReserveNumber()
                , factor.getPaymentInfo().getReserveNumber()
                , factor.getPaymentInfo().getRrn()
                , factor.getPaymentInfo().getRef()
                , factor.getPaymentInfo().getMaskedPan()
                , factor.getPaymentInfo().getPanHash()

                , TimeUtils.getCurrentTimeInSecond()
                , factor.getOff()
                , factor.getAmount()
                , factor.getFinalAmount()
                , factor.getCustomerID()
                , factor.getCredit() != 0
                , factor.getCredit()
                , factor.getPaymentInfo().getRrn()
                , 0
                , SpHelper.getFloat(getActivity(), 40, 0)
                , SpHelper.getFloat(getActivity(), 41, 0));

        DoneFragment doneFragment = new DoneFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BILL", transactionDto);
        doneFragment.setArguments(bundle);
        // commitAllowingStateLoss still commits after the state has been saved, accepting that the
        // added fragment may be lost if the state is restored.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(doneFragment, "DoneFragment")
                .commitAllowingStateLoss();
    }
}
