/*
 * Bottom sheet that takes payment through a QR the customer scans. The bill comes in the arguments
 * under "BILL", and onViewCreated shows its final amount, asks the view model for a QR for that
 * amount and keeps the returned token. The button sends that token to checkQR; a paid answer
 * builds the finish record and opens DoneFragment. The sheet closes when the shared view model's
 * close flag turns true.
 */
package com.prilefen.trn.view.fragment.payment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prilefen.trn.R;
import com.prilefen.trn.databinding.FragmentScanQrPaymentBinding;
import com.prilefen.trn.dto.FactorData;
import com.prilefen.trn.dto.FinishTransactionDto;
import com.prilefen.trn.util.FactorUtil;
import com.prilefen.trn.util.PrilefenUtil;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.util.TimeUtils;
import com.prilefen.trn.util.UiUtil;
import com.prilefen.trn.viewmodel.PaymentViewModel;
import com.prilefen.trn.viewmodel.SharedViewModel;

import java.text.NumberFormat;
import java.util.Locale;

import net.glxn.qrgen.android.QRCode;

/**
 * Payment by a QR that the customer scans: shows the bill's final amount and the provider's QR for
 * it, and its button asks the provider whether the QR was paid. A paid QR finishes the bill like
 * PaymentFragment's QR check.
 */
public class ScanQrPaymentFragment extends BottomSheetDialogFragment {

    private FragmentScanQrPaymentBinding mBinding;
    private FactorData bill;
    /**
     * A random hash made once per fragment creation and sent in both reference fields of the
     * finish record.
     */
    private String rrn;
    /**
     * Set only by a QR answer that has a QR value; the button that reads it stays hidden until
     * then.
     */
    private String qrToken;
    private PaymentViewModel viewModel;
    private SharedViewModel mSharedViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // onViewCreated reads bill, so the fragment needs these arguments to show anything.
        if (bundle != null) {
            bill = (FactorData) bundle.getSerializable("BILL");
            rrn = FactorUtil.generateRandomHash();
        }
        mSharedViewModel = SharedViewModel.getInstance(getActivity().getApplication());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan_qr_payment, container, false);
        mBinding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.tvAmount.setText(NumberFormat.getInstance(new Locale("fa"))
                .format(bill.getFinalAmount()) + " تومان ");

        // Only a QR from the provider can be checked, so the button shows once one has arrived.
        mBinding.scrollView.setVisibility(View.INVISIBLE);
        // A null result is ignored. A missing or empty QR value shows an error snackbar and keeps
        // the button hidden.
        viewModel.getQR(bill.getFinalAmount()).observe(getViewLifecycleOwner(), result -> {
            if (result == null) return;
            if (result.getQrCodeValue() == null || result.getQrCodeValue().isEmpty()) {
                PrilefenUtil.rtlSnackBar(mBinding.getRoot(), "دریافت qr ناموفق بود");
                return;
            }
            qrToken = result.getToken();
            // Drawn black on transparent so the sheet's background shows through the QR.
            mBinding.qrContainer.setImageBitmap(QRCode.from(result.getQrCodeValue())
                    .withColor(Color.BLACK, Color.TRANSPARENT).bitmap());
            mBinding.scrollView.setVisibility(View.VISIBLE);
        });

        mBinding.scrollView.setOnClickListener(v -> {
            // The button keeps its progress animation until a paid answer opens DoneFragment or
            // revertAnimation below restores it.
            mBinding.scrollView.startAnimation();
            viewModel.checkQR(qrToken).observe(getViewLifecycleOwner(), result -> {
                // Only result "0" counts as paid; any other result, or none, shows the provider's
                // description when there is one and restores the button for another try.
                if (result != null && result.getResult().equals("0")) {
                    // Type 17 with the QR payment label. rrn fills both reference slots; the
                    // bill's discount, amounts, customer and credit are copied, and the floats
                    // stored under keys 40 and 41 are added.
                    FinishTransactionDto transactionDto = new FinishTransactionDto(false, 17,
                            getString(R.string.qr_payment), 0L, 0L, 0,
                            null, null, null, null, null, rrn, null, null, null,
                            TimeUtils.getCurrentTimeInSecond(), bill.getOff(), bill.getAmount(),
                            bill.getFinalAmount(), bill.getCustomerID(), bill.isCreditUsed(),
                            bill.getCredit(), rrn, bill.getFinalAmount(),
                            SpHelper.getFloat(getActivity(), 40, 0), SpHelper.getFloat(getActivity(), 41, 0));
                    // Records the whole final amount on the bill as paid by QR.
                    bill.setQr(bill.getFinalAmount());
                    DoneFragment frag = new DoneFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BILL", transactionDto);
                    frag.setArguments(bundle);
                    frag.show(getActivity().getSupportFragmentManager(), "DoneFragment");
                } else {
                    if (result != null)
                        Toast.makeText(getActivity(), "" + result.getDescription(), Toast.LENGTH_LONG).show();
                    UiUtil.revertAnimation(mBinding.scrollView, getActivity().getDrawable(R.drawable.button_bg_dark));
                }
            });
        });

        mSharedViewModel.getShouldDialogClosed().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean)
                dismiss();
        });
    }
}
