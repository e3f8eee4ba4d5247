/*
 * Bottom sheet that sends a one-time code to the mobile number from its arguments, lets the user
 * type it in, and opens PaymentFragment with the same BILL object once the code checks out.
 * sendOTP and the button's checkOtp call each observe a result from OtpViewModel and swap the
 * animation view in place of the entry layout, bringing the layout back after SUCCESS_LENGTH or
 * FAIL_LENGTH milliseconds. A 90-second CountDownTimer, started only after a successful send, sets
 * the reSend flag that decides whether a press with an empty field asks for a new code. The shared
 * view model's close signal dismisses the sheet.
 */
package com.prilefen.trn.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prilefen.trn.R;
import com.prilefen.trn.databinding.DialogOtpBinding;
import com.prilefen.trn.dto.FactorData;
import com.prilefen.trn.util.UiUtil;
import com.prilefen.trn.view.fragment.payment.PaymentFragment;
import com.prilefen.trn.viewmodel.OtpViewModel;
import com.prilefen.trn.viewmodel.SharedViewModel;

public class CustomerOtpFragment extends BottomSheetDialogFragment {

    private DialogOtpBinding binding;
    private OtpViewModel viewModel;
    /**
     * Received under the "BILL" argument key; it is only forwarded to PaymentFragment and is not
     * read here.
     */
    private FactorData factorData;
    private String mobile;
    private SharedViewModel mSharedViewModel;

    public CustomerOtpFragment() {

    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Taken from SharedViewModel.getInstance rather than from a ViewModelProvider; its close
        // signal is observed in onViewCreated.
        mSharedViewModel = SharedViewModel.getInstance(getActivity().getApplication());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_otp, container, false);
        // Scoped to this fragment, so the view model lasts as long as this sheet's instance.
        viewModel = new ViewModelProvider(this).get(OtpViewModel.class);
        // Arguments are read here, before onViewCreated calls sendOTP; without arguments, mobile
        // and factorData stay null.
        if (getArguments() != null) {
            mobile = getArguments().getString("mobile");
            factorData = (FactorData) getArguments().getSerializable("BILL");
        }
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the first layout, when the dialog's sheet container exists, and forces the
        // sheet fully expanded so the whole entry layout shows; the listener removes itself first
        // so later layouts don't expand the sheet again.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
                FrameLayout frameLayout = dialog.findViewById(R.id.design_bottom_sheet);

                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(frameLayout);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);


            }
        });


        // A code is requested as soon as the view exists, so opening the sheet starts a send at
        // once.
        sendOTP();
        binding.btnOtp.setOnClickListener(v -> {
            // An empty field asks for a new code only after the countdown has ended or a send has
            // failed; before that, even an empty entry goes to checkOtp.
            if (binding.etOtp.getText().toString().isEmpty() && reSend) {
                // request a new OTP
                sendOTP();

                return;
            }
            // Hides the entry layout behind the animation view while the check runs; the button
            // keeps its progress animation until revertAnimation.
            binding.animationView.setVisibility(View.VISIBLE);
            binding.otpLayout.setVisibility(View.INVISIBLE);
            binding.btnOtp.startAnimation();

            // Each press adds another observer tied to the view lifecycle; a null value is
            // ignored.
            viewModel.checkOtp(mobile, binding.etOtp.getText().toString()).observe(getViewLifecycleOwner(), result -> {
                if (result != null) {

                    UiUtil.revertAnimation(binding.btnOtp, getActivity().getDrawable(R.drawable.btn_payment_bg));
                    if (result) {

                        binding.otpLayout.setVisibility(View.INVISIBLE);
                        binding.animationView.clearAnimation();
                        binding.animationView.setAnimation(R.raw.success);
                        binding.animationView.playAnimation();
                        binding.animationView.setVisibility(View.VISIBLE);

                        //open payment fragment
                        // Not once the sheet has been closed in the meantime.
                        new Handler().postDelayed(() -> {
                            if (isAdded()) openPayment(v);
                        }, SUCCESS_LENGTH);
                    } else {
                        binding.otpLayout.setVisibility(View.INVISIBLE);
                        binding.animationView.clearAnimation();
                        binding.animationView.setAnimation(R.raw.failed);
                        binding.animationView.setVisibility(View.VISIBLE);
                        binding.animationView.playAnimation();
                        // After FAIL_LENGTH (1000 ms) the entry layout comes back so the user can
                        // retype; the entered text is kept.
                        new Handler().postDelayed(() -> {
                            binding.animationView.setVisibility(View.INVISIBLE);
                            binding.otpLayout.setVisibility(View.VISIBLE);

                        }, FAIL_LENGTH);
                        Toast.makeText(getActivity(), "failed", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        });

        // Closes this sheet when the shared flag becomes true; the observation ends with the view.
        mSharedViewModel.getShouldDialogClosed().observe(getViewLifecycleOwner(), shouldClose -> {
            if (shouldClose)
                dismiss();
        });
    }

    /**
     * Shows the loading animation and asks OtpViewModel to send a code to mobile. On success the
     * success animation plays and after 2500 ms the entry layout returns and the countdown starts;
     * on failure, after 1000 ms the layout returns with the counter hidden, the button relabelled
     * for resend and reSend set, so the next empty press sends again.
     */
    private void sendOTP() {
        binding.animationView.clearAnimation();
        binding.animationView.setVisibility(View.VISIBLE);
        binding.otpLayout.setVisibility(View.INVISIBLE);
        // The label is reset here because a failed send or a finished countdown leaves it on
        // resend.
        binding.btnOtp.setText(R.string.check_otp);
        binding.animationView.setAnimation(R.raw.loading);
        binding.animationView.playAnimation();
        viewModel.sendOtp(mobile).observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                if (result) {

                    binding.animationView.clearAnimation();
                    binding.animationView.setAnimation(R.raw.success);
                    binding.animationView.playAnimation();
                    new Handler().postDelayed(() -> {
                        binding.animationView.setVisibility(View.INVISIBLE);
                        binding.otpLayout.setVisibility(View.VISIBLE);
                        startTimer();

                    }, SUCCESS_LENGTH);
                } else {
                    binding.animationView.clearAnimation();
                    binding.animationView.setAnimation(R.raw.failed);
                    binding.animationView.playAnimation();
                    new Handler().postDelayed(() -> {
                        binding.animationView.setVisibility(View.INVISIBLE);
                        binding.otpLayout.setVisibility(View.VISIBLE);
                        binding.tvOtpCounter.setVisibility(View.INVISIBLE);
                        binding.btnOtp.setText(R.string.resend);
                        reSend = true;

                    }, FAIL_LENGTH);
                    Toast.makeText(getActivity(), "دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows PaymentFragment as a separate dialog on the activity's fragment manager, passing
     * factorData under the same "BILL" key; this sheet itself is not dismissed here.
     */
    private void openPayment(View v) {

        PaymentFragment fragment = new PaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BILL", factorData);
        fragment.setArguments(bundle);
        fragment.show(getActivity().getSupportFragmentManager(), "PaymentFragment");
    }

    /**
     * True once the countdown finishes or a send fails, false again on every tick.
     */
    boolean reSend = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown ends with the sheet.
        timer.cancel();
    }

    /**
     * Cancelling before start makes a successful resend restart the countdown from the full 90
     * seconds, whether or not a previous countdown is still running.
     */
    private void startTimer() {
        binding.tvOtpCounter.setVisibility(View.VISIBLE);
        timer.cancel();
        timer.start();
    }

    /**
     * Delays in milliseconds before the entry layout returns after the success or the failure
     * animation.
     */
    private final int SUCCESS_LENGTH = 2500, FAIL_LENGTH = 1000;

    @SuppressLint("DefaultLocale")
    CountDownTimer timer = new CountDownTimer(90000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            long seconds = millisUntilFinished / 1000;
            binding.tvOtpCounter.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            reSend = false;

        }

        @Override
        public void onFinish() {
            // The last tick can come before zero, so the label is set to 00:00 here; clearing the
            // field means the next press with it still empty requests a new code.
            binding.tvOtpCounter.setText("00:00");
            binding.btnOtp.setText(R.string.resend);
            binding.etOtp.setText("");
            reSend = true;

        }
    };
}
