/*
 * Shows a bottom sheet for paying the bill passed in under "BILL". It displays the final amount, a
 * horizontal list of payment choices and a QR code. onCreate reads the bill and makes one random
 * rrn. Each onResume asks PaymentViewModel for a QR code for the final amount, and showQr draws
 * it, stores it through SpHelper under key 44 and keeps its token in qrToken. The check button
 * sends qrToken back through checkQR and, on result "0", opens DoneFragment with a
 * FinishTransactionDto built from the bill; taps on list items arrive through onPaymentClick,
 * which opens a follow-up sheet for each position.
 */
package com.prilefen.trn.view.fragment.payment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prilefen.trn.R;
import com.prilefen.trn.component.PushDownAnim;
import com.prilefen.trn.databinding.FragmentPaymentBinding;
import com.prilefen.trn.dto.FactorData;
import com.prilefen.trn.dto.FinishTransactionDto;
import com.prilefen.trn.dto.QrModel;
import com.prilefen.trn.util.FactorUtil;
import com.prilefen.trn.util.PrilefenUtil;
import com.prilefen.trn.util.PosUtil;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.util.TimeUtils;
import com.prilefen.trn.util.UiUtil;
import com.prilefen.trn.view.activity.LoyaltyActivity;
import com.prilefen.trn.view.adapter.PaymentAdapter;
import com.prilefen.trn.viewmodel.PaymentViewModel;
import com.prilefen.trn.viewmodel.SharedViewModel;

import java.text.NumberFormat;
import java.util.Locale;

import net.glxn.qrgen.android.QRCode;

/**
 * Implements PaymentAdapter.PaymentClick because the adapter is built with this fragment and
 * reports taps on its items back through onPaymentClick.
 */
public class PaymentFragment extends BottomSheetDialogFragment implements PaymentAdapter.PaymentClick {

    private static final String TAG = "PaymentFragment";
    private SharedViewModel mSharedViewModel;
    /**
     * Read from the arguments in onCreate; every later step dereferences it, so the fragment
     * expects a "BILL" argument.
     */
    private FactorData bill;
    private FragmentPaymentBinding mBinding;
    /**
     * Made once per fragment creation and written twice into the DTO built after a successful QR
     * check.
     */
    private String rrn;
    private PaymentViewModel viewModel;
    /**
     * Set only by showQr; it stays null until the QR request answers, and is null again after the
     * fallback path.
     */
    private String qrToken = null;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs in onActivityCreated because the dialog window already exists by then, so the
        // animation style can be set on its attributes.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bill = (FactorData) bundle.getSerializable("BILL");
            // Without arguments neither bill nor rrn is set.
            rrn = FactorUtil.generateRandomHash();
        }
        mSharedViewModel = SharedViewModel.getInstance(getActivity().getApplication());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment, container, false);
        mBinding.setLifecycleOwner(this);
        // The ViewModelProvider is scoped to this fragment, so the view model lives as long as the
        // fragment does, not just its view.
        viewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        getDialog().setCanceledOnTouchOutside(true);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener removes itself on its first call, so the sheet is forced to the expanded
        // state once after layout rather than opening at its peek height.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // expand the bottom sheet once the layout is done
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
                if (dialog != null && getActivity() != null) {
                    FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                    // design_bottom_sheet is the Material container that holds the sheet content;
                    // without it there is nothing to expand.
                    if (bottomSheet == null) return;
                    BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        // Groups the digits using the "fa" locale, so 12500 is shown with a grouping separator and
        // in that locale's digits, followed by the fixed suffix.
        mBinding.tvAmount.setText(NumberFormat.getInstance(new Locale("fa"))
                .format(bill.getFinalAmount()) + " تومان ");

        PaymentAdapter adapter = new PaymentAdapter(this, bill);
        // reverseLayout is true, so the row is laid out from its end, and the adapter's first item
        // sits at the far edge.
        mBinding.scrollView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, true));
        mBinding.scrollView.setAdapter(adapter);

        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed and the shared flag can close this sheet along with the other sheets that
        // observe it.
        mSharedViewModel.getShouldDialogClosed().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean)
                dismiss();
        });
        PushDownAnim.setPushDownAnimTo(mBinding.btnCheckQr)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50)
                .setDurationRelease(125)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(v -> {
                    mBinding.btnCheckQr.startAnimation();
                    // Every click calls checkQR again and observes what it returns, using the
                    // fragment as the lifecycle owner, while the button keeps its started
                    // animation until a result arrives.
                    viewModel.checkQR(qrToken).observe(PaymentFragment.this, result -> {
                        if (result != null) {
                            // Only the result "0" counts as paid; any other result shows its
                            // description in a toast and restores the button.
                            if (result.getResult().equals("0")) {
                                // Card terminal and cash amounts are zero, the rrn fills both rrn
                                // slots, and the final amount is passed again as the QR amount;
                                // the last two values come from SpHelper keys 40 and 41,
                                // defaulting to 0.
                                FinishTransactionDto transactionDto = new FinishTransactionDto(false
                                        , 17
                                        , getString(R.string.qr_payment)
                                        , 0L
                                        , 0L
                                        , 0
                                        , null, null, null, null, null
                                        , rrn
                                        , null, null, null
                                        , TimeUtils.getCurrentTimeInSecond()
                                        , bill.getOff()
                                        , bill.getAmount()
                                        , bill.getFinalAmount()
                                        , bill.getCustomerID()
                                        , bill.isCreditUsed()
                                        , bill.getCredit()
                                        , rrn
                                        , bill.getFinalAmount()
                                        , SpHelper.getFloat(getActivity(), 40, 0)
                                        , SpHelper.getFloat(getActivity(), 41, 0));

                                // Records the whole final amount as paid by QR on this fragment's
                                // bill.
                                bill.setQr(bill.getFinalAmount());

                                DoneFragment frag = new DoneFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("BILL", transactionDto);
                                frag.setArguments(bundle);
                                // Shown on the activity's fragment manager, so DoneFragment is not
                                // a child of this sheet.
                                frag.show(getActivity().getSupportFragmentManager(), "DoneFragment");

                            } else {
                                Toast.makeText(getActivity(), "" + result.getDescription(), Toast.LENGTH_LONG).show();
                                UiUtil.revertAnimation(mBinding.btnCheckQr, getActivity().getDrawable(R.drawable.button_bg_dark));
                            }
                        } else
                            UiUtil.revertAnimation(mBinding.btnCheckQr, getActivity().getDrawable(R.drawable.button_bg_dark));
                    });
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the QR code is requested again each time the sheet comes back
        // to the foreground.
        viewModel.getQR(bill.getFinalAmount()).observe(this, result -> {
            if (result != null) {
                // Both "not_active" and "not_found" fall back to the amount-only QR code; only
                // "not_found" also shows a snackbar.
                if (result.getResult().equals("not_active")) {
                    showQr(null, null);
                } else if (result.getResult().equals("not_found")) {
                    PrilefenUtil.rtlSnackBar(mBinding.getRoot(), "دریافت qr همراه کارت ناموفق بود");
                    showQr(null, null);
                } else {
                    showQr(result.getQrCodeValue(), result.getToken());
                }
            }
        });
    }

    private void showQr(String qrCode, String token) {
        // The token is stored first, so the check button always sends the token of the most
        // recently shown code.
        this.qrToken = token;
        //save current qr info locally
        QrModel model = new QrModel(qrCode, qrToken, bill.getFinalAmount());
        // Saved even on the fallback path, where the code and token are null.
        SpHelper.setString(getActivity(), 44, model.toString());

        Bitmap myBitmap = null;
        // A non-empty code is encoded as given and the check button and its companion views
        // appear; otherwise the final amount is encoded as plain text (12500 gives "12500") and
        // those views are hidden.
        if (qrCode != null && !qrCode.isEmpty()) {
            myBitmap = QRCode.from(qrCode)
                    .withColor(Color.BLACK, Color.TRANSPARENT)
                    .bitmap();
            mBinding.tvDesc1.setVisibility(View.VISIBLE);
            mBinding.tvDesc2.setVisibility(View.VISIBLE);
            mBinding.btnCheckQr.setVisibility(View.VISIBLE);
            mBinding.ivEfardaLogo.setVisibility(View.VISIBLE);
            mBinding.ivHamrahCartLogo.setVisibility(View.VISIBLE);
            // The centre logo and the other logo remain invisible in both branches.
            mBinding.ivEfardaLogoCenter.setVisibility(View.INVISIBLE);
            mBinding.ivPrilefenLogo.setVisibility(View.INVISIBLE);
        } else {
            myBitmap = QRCode.from(String.valueOf(bill.getFinalAmount()))
                    .withColor(Color.BLACK, Color.TRANSPARENT)
                    .bitmap();
            mBinding.tvDesc1.setVisibility(View.INVISIBLE);
            mBinding.tvDesc2.setVisibility(View.INVISIBLE);
            mBinding.btnCheckQr.setVisibility(View.INVISIBLE);
            mBinding.ivEfardaLogo.setVisibility(View.INVISIBLE);
            mBinding.ivHamrahCartLogo.setVisibility(View.INVISIBLE);
            mBinding.ivEfardaLogoCenter.setVisibility(View.INVISIBLE);
            mBinding.ivPrilefenLogo.setVisibility(View.INVISIBLE);
        }

        // The progress bar is hidden on either path once a result has arrived.
        mBinding.progressBar.setVisibility(View.INVISIBLE);
        mBinding.ivQR.setImageBitmap(myBitmap);
    }

    @Override
    public void onPaymentClick(int position) {
        // Positions follow the adapter's order; a position outside 0 to 3 does nothing.
        switch (position) {
            case 0:
                // Cash has no minimum amount, unlike positions 1 to 3.
                PayCashFragment fragment = new PayCashFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("BILL", bill);
                fragment.setArguments(bundle);
                fragment.show(getActivity().getSupportFragmentManager(), "PayCashFragment");
                break;
            case 1:
                // Amounts under 100 are refused here, so 99 shows the snackbar and returns, while
                // 100 proceeds.
                if (bill.getFinalAmount() < 100) {
                    PrilefenUtil.rtlSnackBar(mBinding.getRoot(), " امکان پرداخت کمتر از 100 تومان وجود ندارد ");
                    return;
                }
                // The whole final amount is assigned to the card terminal with payment type 10
                // before the terminal payment starts; the cast requires the host activity to be a
                // LoyaltyActivity.
                bill.setPos(bill.getFinalAmount());
                bill.setPaymentType(10);
                PosUtil.startPaymentPos((LoyaltyActivity) getActivity(), bill);
                // The wait sheet is opened right after the terminal payment is started, so the
                // operator can confirm the outcome there.
                showPosDialog(bill);
                break;
            case 2:
                if (bill.getFinalAmount() < 100) {
                    PrilefenUtil.rtlSnackBar(mBinding.getRoot(), " امکان پرداخت کمتر از 100 تومان وجود ندارد ");
                    return;
                }
                HybridPaymentFragment paymentFragment = new HybridPaymentFragment();
                Bundle b = new Bundle();
                b.putSerializable("BILL", bill);
                paymentFragment.setArguments(b);
                paymentFragment.show(getActivity().getSupportFragmentManager(), "HybridPaymentFragment");
                break;
            case 3:
                if (bill.getFinalAmount() < 100) {
                    PrilefenUtil.rtlSnackBar(mBinding.getRoot(), " امکان پرداخت کمتر از 100 تومان وجود ندارد ");
                    return;
                }
                ScanQrPaymentFragment qrFragment = new ScanQrPaymentFragment();
                Bundle qrBundle = new Bundle();
                qrBundle.putSerializable("BILL", bill);
                qrFragment.setArguments(qrBundle);
                qrFragment.show(getActivity().getSupportFragmentManager(), "ScanQrPaymentFragment");
                break;
        }
    }

    private void showPosDialog(FactorData bill) {
        PosNotRespondFragment posNotRespondFragment = new PosNotRespondFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BILL", bill);
        posNotRespondFragment.setArguments(bundle);
        // Uses the child fragment manager, so the wait sheet belongs to this sheet.
        posNotRespondFragment.show(getChildFragmentManager(), "PosNotRespondFragment");
    }
}
