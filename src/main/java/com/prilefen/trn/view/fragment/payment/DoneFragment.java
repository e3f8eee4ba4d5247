/*
 * Shows the finished-payment sheet for the FinishTransactionDto passed under the "BILL" argument.
 * A completion animation fades in a text once its progress passes 0.3. A PrintReceiptFragment
 * carrying the same object is stacked on top right away. The sheet dismisses itself when the
 * shared view model's close flag turns true. onCreate reads the arguments, so they must be set
 * before show; without them bill stays null and null is passed on to the receipt sheet.
 */
package com.prilefen.trn.view.fragment.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prilefen.trn.R;
import com.prilefen.trn.databinding.FragmentDoneBinding;
import com.prilefen.trn.dto.FinishTransactionDto;
import com.prilefen.trn.util.AnimationUtils;
import com.prilefen.trn.viewmodel.SharedViewModel;

public class DoneFragment extends BottomSheetDialogFragment {
    private static final String TAG = "DoneFragment";
    private FragmentDoneBinding mBinding;
    private FinishTransactionDto bill;
    private SharedViewModel mSharedViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            bill = (FinishTransactionDto) bundle.getSerializable("BILL");
        }
        // The close flag observed in onViewCreated comes from this instance, and the other payment
        // sheets obtain theirs the same way from the application.
        mSharedViewModel = SharedViewModel.getInstance(getActivity().getApplication());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_done, container, false);
        mBinding.setLifecycleOwner(this);
        getDialog().setCanceledOnTouchOutside(true);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on every animation frame; once the text is visible the early return keeps fadeIn
        // from being restarted on each later frame past 0.3.
        mBinding.animationView.addAnimatorUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            if (progress > 0.3) {
                if (mBinding.textView4.getVisibility() == View.VISIBLE) {
                    return;
                }
                AnimationUtils.fadeIn(mBinding.textView4);
            }
        });

        // Shown through the activity's fragment manager rather than this fragment's child manager,
        // so the receipt sheet is not owned by this sheet.
        PrintReceiptFragment printReceiptFragment = new PrintReceiptFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BILL", bill);
        printReceiptFragment.setArguments(bundle);
        printReceiptFragment.show(getActivity().getSupportFragmentManager(), "PrintReceiptFragment");

        // Bound to the view lifecycle owner, so the observer is dropped when this sheet's view is
        // destroyed.
        mSharedViewModel.getShouldDialogClosed().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                dismiss();
            }
        });

    }
}
