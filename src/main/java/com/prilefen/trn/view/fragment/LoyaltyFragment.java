/*
 * Drives the loyalty payment screen: every button and the off-entry dialog read and write LiveData
 * held by a LoyaltyViewModel shared with the hosting activity, and the layout binds to that same
 * model. Off and credit are mutually exclusive: each button checks the other's state first and
 * shows a notice dialog instead of acting. Confirming an off recomputes the final amount through
 * FactorUtil.calcFactor. pay() runs the same calculation on the stored state to build the bill,
 * then hands it to a customer code dialog. The off dialog reformats its input on every edit and
 * restores the previous off type when cancelled.
 */
package com.prilefen.trn.view.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.prilefen.trn.R;
import com.prilefen.trn.component.PushDownAnim;
import com.prilefen.trn.databinding.DialogOffBinding;
import com.prilefen.trn.databinding.DialogOffCreditBinding;
import com.prilefen.trn.databinding.FragmentLoyaltyBinding;
import com.prilefen.trn.dto.FactorData;
import com.prilefen.trn.util.FactorUtil;
import com.prilefen.trn.util.PrilefenUtil;
import com.prilefen.trn.util.Tools;
import com.prilefen.trn.util.UiUtil;
import com.prilefen.trn.view.activity.LoyaltyActivity;
import com.prilefen.trn.viewmodel.LoyaltyViewModel;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * The fragment keeps no payment state of its own. Everything the buttons change lives in the view
 * model, so it outlasts recreation of this view for as long as the activity lives.
 */
public class LoyaltyFragment extends Fragment {
    private static final String TAG = "LoyaltyFragment";
    
    /**
     * Binding for the fragment layout. showNoLimitationDialog declares a local variable of the
     * same name for its dialog layout, which hides this field inside that method.
     */
    private FragmentLoyaltyBinding binding;
    /**
     * Obtained from the activity's ViewModelProvider, so any fragment of the same activity that
     * asks for LoyaltyViewModel gets this instance and sees the same off, credit, amount and
     * customer values.
     */
    private LoyaltyViewModel viewModel;
  
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty, container, false);
        viewModel = new ViewModelProvider(getActivity()).get(LoyaltyViewModel.class);
        // Setting a lifecycle owner is what lets the layout's bindings to the view model's
        // LiveData refresh on their own when values such as the final amount change.
        binding.setLifecycleOwner(this);
        binding.setVm(viewModel);
        return binding.getRoot();
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        //touch event of toolbar back button
        PushDownAnim.setPushDownAnimTo(binding.ivToolbarBack)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50L)
                .setDurationRelease(125L)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(view1 -> {
                    // The back arrow pops this destination off the navigation stack rather than
                    // finishing the activity.
                    NavHostFragment.findNavController(LoyaltyFragment.this).navigateUp();
                });
        
        //touch event of pay button
        PushDownAnim.setPushDownAnimTo(binding.btnPayLoyal)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50L)
                .setDurationRelease(125L)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(view1 -> {
                    //show payment dialog with factor information
                    pay();
                });
        
        //touch event of history button
        PushDownAnim.setPushDownAnimTo(binding.btnHistoryTransaction)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50L)
                .setDurationRelease(125L)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(view1 -> {
                    // Passes the current customer id as a long under the "customer_id" key in the
                    // bundle handed to the loyaltyToHistory action.
                    Bundle bundle = new Bundle();
                    bundle.putLong("customer_id", viewModel.safeNumber(viewModel.getCustomerID()));
                    Navigation.findNavController(view1).navigate(R.id.loyaltyToHistory, bundle);
                });
        
        //touch event of use credit button
        PushDownAnim.setPushDownAnimTo(binding.btnUseCreditLoyal)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50L)
                .setDurationRelease(125L)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(view1 -> {
                    // A positive off blocks credit use, so the user gets the notice dialog instead
                    // of a credit toggle.
                    if (viewModel.safeNumber(viewModel.getOff()) > 0) {
                        showNoLimitationDialog();
                    } else {
                        
                        // A credit of zero cannot be applied, so the button only shows a toast and
                        // shakes.
                        long credit = viewModel.safeNumber(viewModel.getCustomerCredit());
                        if (credit == 0) {
                            Toast.makeText(getActivity(), "اعتبار شما صفر است", Toast.LENGTH_SHORT).show();
                            UiUtil.vibrateViewError(binding.btnUseCreditLoyal);
                        } else {
                            // Each press toggles usingCredit, so a second press turns credit off
                            // again. useCredit receives the full credit value whichever way the
                            // flag was flipped.
                            viewModel.getUsingCredit().setValue(!viewModel.safeBoolean(viewModel.getUsingCredit()));
                            viewModel.useCredit(credit);
                            if (credit == 0) {
                                Toast.makeText(getActivity(), "اعتبار شما صفر است", Toast.LENGTH_SHORT).show();
                                UiUtil.vibrateViewError(binding.btnUseCreditLoyal);
                            }
                        }
                    }
                });
        
        //touch event of off button
        PushDownAnim.setPushDownAnimTo(binding.btnOffLoyal)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50L)
                .setDurationRelease(125L)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(view1 -> {
                    // The same exclusivity seen from the other side: while credit is in use, no
                    // off can be entered.
                    if (viewModel.safeBoolean(viewModel.getUsingCredit())) {
                        showNoLimitationDialog();
                    } else {
                        Dialog dialog = new Dialog(getActivity());
                        DialogOffBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(dialog.getContext()), R.layout.dialog_off, null, false);
                        dialogBinding.setVm(viewModel);
                        dialog.setContentView(dialogBinding.getRoot());
                        // The transparent window background lets the dialog layout's own shape
                        // show. setLayout is called after show() so that the match-parent width is
                        // applied to the shown window.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        
                        //initialize tab view
                        long confirmedOffType = viewModel.safeNumber(viewModel.getOffType());
                        // The dialog opens on the stored off type. confirmedOffType keeps that
                        // value so cancelling can restore it after the tabs have been switched.
                        dialogBinding.switchButton.setSelectedTab((int) confirmedOffType);
                        // Switching tabs writes the new type to the view model at once, which is
                        // why the cancel listener must restore it. Tab 0 is a percent: input is
                        // capped at three characters, enough for 100. Tab 1 is an amount: it has
                        // no length cap.
                        dialogBinding.switchButton.setOnSwitchListener((position, tabText) -> {
                            switch (position) {
                                case 0:
                                    dialogBinding.txtInptLytDialogOff.setHint("حداکثر ٪۱۰۰");
                                    viewModel.getOffType().setValue((long) dialogBinding.switchButton.getSelectedTab());
                                    dialogBinding.etDialogOff.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                                    break;
                                case 1:
                                    // max is the current final amount. For example, it is 80000
                                    // when an earlier confirmed off already lowered a 100000 bill.
                                    long max = getMaximumOff();
                                    String formattedMax = NumberFormat.getInstance(new Locale("fa")).format(max);
                                    dialogBinding.txtInptLytDialogOff.setHint(" حداکثر " + formattedMax + " تومان ");
                                    viewModel.getOffType().setValue((long) dialogBinding.switchButton.getSelectedTab());
                                    // An empty filter array removes the three-character cap set by
                                    // the percent tab.
                                    dialogBinding.etDialogOff.setFilters(new InputFilter[]{});
                                    break;
                            }
                        });
                        
                        // The cancel button cancels rather than dismisses, so the cancel listener
                        // below runs and reverts the off type. Every way of closing still reaches
                        // the dismiss listener that removes the text watcher.
                        PushDownAnim.setPushDownAnimTo(dialogBinding.btnDialogCancel)
                                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                                .setDurationPush(50L)
                                .setDurationRelease(125L)
                                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                                .setOnClickListener(view2 -> dialog.cancel());
                        // A tab switched but not confirmed does not change the stored type.
                        dialog.setOnCancelListener(dialogInterface -> viewModel.getOffType().setValue(confirmedOffType));
                        
                        PushDownAnim.setPushDownAnimTo(dialogBinding.btnDialogOffOk)
                                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                                .setDurationPush(50L)
                                .setDurationRelease(125L)
                                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                                .setOnClickListener(view2 -> {
                                    //verify the entered value
                                    long off = LoyaltyViewModel.convertPersianNumberToLatinNumber(dialogBinding.etDialogOff.getText().toString());
                                    // off was converted from the grouped Persian digits shown in
                                    // the field. Validation uses the selected tab and the raw
                                    // amount, not the final amount.
                                    int offType = dialogBinding.switchButton.getSelectedTab();
                                    long amount = viewModel.safeNumberFromStringInput(viewModel.getAmount());
                                    // For example, tab 1 with an amount of 100000 accepts an off
                                    // of 100000 and rejects 100001; tab 0 accepts anything up to
                                    // 100.
                                    boolean validOff = isOffValid(off, offType, amount);
                                    if (validOff) {
                                        // Only a valid off is stored. The type is written again so
                                        // it matches the tab used for validation, and the final
                                        // amount is recomputed from all current view-model values,
                                        // including whether credit is in use.
                                        viewModel.getOff().setValue(off);
                                        viewModel.getOffType().setValue((long) dialogBinding.switchButton.getSelectedTab());
                                        long offValue = viewModel.safeNumber(viewModel.getOff());
                                        long offTypeValue = dialogBinding.switchButton.getSelectedTab();
                                        long amountValue = viewModel.safeNumberFromStringInput(viewModel.getAmount());
                                        long credit = viewModel.safeNumber(viewModel.getCustomerCredit());
                                        boolean useCreditValue = viewModel.safeBoolean(viewModel.getUsingCredit());
                                        long finalAmount = FactorUtil.calcFactor(offValue, offTypeValue, amountValue, credit, useCreditValue).getFinalAmount();
                                        viewModel.getFinalAmount().setValue(finalAmount);
                                        // Dismiss rather than cancel, so the cancel listener does
                                        // not revert the type just confirmed.
                                        dialog.dismiss();
                                    } else {
                                        // On an invalid value the dialog stays open and the text
                                        // turns red; the text watcher turns it back to grey on the
                                        // next edit.
                                        Toast.makeText(getActivity(), "مقدار تخفیف وارد شده معتبر نیست", Toast.LENGTH_SHORT).show();
                                        dialogBinding.etDialogOff.setTextColor(getResources().getColor(R.color.red));
                                        UiUtil.vibrateViewError(dialogBinding.etDialogOff);
                                    }
                                });
                        // The field is cleared before the watcher is attached, so this reset does
                        // not pass through the formatting below.
                        dialogBinding.etDialogOff.setText("");
                        // Reformats the field on each edit. Calling setText inside
                        // afterTextChanged would fire this watcher again, so it detaches itself
                        // first and reattaches at the end.
                        TextWatcher textWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }
                            
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }
                            
                            @Override
                            public void afterTextChanged(Editable s) {
                                dialogBinding.etDialogOff.removeTextChangedListener(this);
                                
                                // Any edit after a failed confirm restores the normal grey colour.
                                if (dialogBinding.etDialogOff.getCurrentTextColor() == getResources().getColor(R.color.red)) {
                                    dialogBinding.etDialogOff.setTextColor(getResources().getColor(R.color.colorGrey));
                                }
                                // A lone zero is cleared so the value cannot start with zero. The
                                // second check also clears the field when the single character
                                // equals what the Tools conversions produce for "0".
                                if (s.toString().length() == 1) {
                                    if (s.toString().equals("0")) {
                                        dialogBinding.etDialogOff.setText("");
                                    }
                                    if (s.toString().equals(Tools.convertToNumber(Tools.replacePersianCharsWithLatinChars("0")))) {
                                        dialogBinding.etDialogOff.setText("");
                                    }
                                }
                                // Non-empty text is passed through the Tools digit conversions,
                                // parsed with the Persian locale and formatted back with digit
                                // grouping. For example, typing a fourth digit after 100 shows
                                // 1000 with a group separator. On a parse failure the error is
                                // reported and the text is left as typed.
                                try {
                                    if (!s.toString().equals("")) {
                                        NumberFormat format = NumberFormat.getInstance(new Locale("fa"));
                                        Number number = format.parse(Tools.convertToNumber(Tools.replaceLatinCharsWithPersianChars(s.toString())));
                                        String newText = format.format(number.longValue());
                                        dialogBinding.etDialogOff.setText(newText);
                                    }
                                } catch (ParseException e) {
                                    PrilefenUtil.captureError(e);
                                    e.printStackTrace();
                                }
                                // setText moves the cursor away from the end, so it is put back
                                // there to keep new digits appending.
                                moveEditTextCursorToLastPosition(dialogBinding.etDialogOff);
                                dialogBinding.etDialogOff.addTextChangedListener(this);
                            }
                            
                        };
                        dialogBinding.etDialogOff.addTextChangedListener(textWatcher);
                        // Detaches the watcher whenever the dialog closes, whether through confirm
                        // or cancel, since it refers to this dialog's views.
                        dialog.setOnDismissListener(dialogInterface -> {
                            dialogBinding.etDialogOff.removeTextChangedListener(textWatcher);
                        });
                    }
                });
        
        //touch event of drawer menu button
        PushDownAnim.setPushDownAnimTo(binding.ivToolbarMenu)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50L)
                .setDurationRelease(125L)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(view1 -> {
                    // drawerLayout is a static field of LoyaltyActivity. The null check skips
                    // opening when it is not set; otherwise the drawer opens from the right edge.
                    if (LoyaltyActivity.drawerLayout != null) {
                        LoyaltyActivity.drawerLayout.openDrawer(Gravity.RIGHT);
                    }
                });
        
    }
    
    /**
     * when credit can't be used with off
     */
    private void showNoLimitationDialog() {
        Dialog dialog = new Dialog(getActivity());
        // This local binding hides the fragment's field. Only the dialog's cancel button is wired,
        // and it simply dismisses. The width wraps its content, unlike the full-width off dialog.
        DialogOffCreditBinding binding = DataBindingUtil.inflate(LayoutInflater.from(dialog.getContext()), R.layout.dialog_off_credit, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        
        PushDownAnim.setPushDownAnimTo(binding.btnDialogCancel)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50L)
                .setDurationRelease(125L)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(view -> dialog.dismiss());
    }
    
    /**
     * Get maximum value of final amount a customer can use for off
     *
     * @return maximum off value
     */
    private long getMaximumOff() {
        // Returns the current final amount rather than the raw amount. After a confirmed off or
        // applied credit, the amount-tab hint therefore shows the reduced figure.
        return viewModel.safeNumber(viewModel.getFinalAmount());
    }
    
    /**
     * Move EditText cursor to last position. keep moving cursor after adding comma(,) text.
     *
     * @param et the edit text whose cursor is moved
     */
    private void moveEditTextCursorToLastPosition(TextInputEditText et) {
        // Setting the selection to the text length places the cursor after the last character. It
        // is called after every reformat in the off dialog.
        et.setSelection(et.getText().length());
    }
    
    /**
     * Create the bill and show the customer code check, which opens the payment dialog for the
     * calculated factor
     */
    private void pay() {
        // Takes the same inputs as the off dialog's recalculation, except that the off type comes
        // from the view model rather than a tab. The bill is created in the view model before the
        // code dialog is shown.
        FactorData factor = FactorUtil.calcFactor(viewModel.safeNumber(viewModel.getOff()), viewModel.safeNumber(viewModel.getOffType()), viewModel.safeNumberFromStringInput(viewModel.getAmount()), viewModel.safeNumber(viewModel.getCustomerCredit()), viewModel.safeBoolean(viewModel.getUsingCredit()));
        factor.setCustomerID(viewModel.safeNumber(viewModel.getCustomerID()));
        
        // The phone is taken straight from the mobile LiveData without any safe conversion, so it
        // is null when no value has been set.
        factor.setCustomerPhone(viewModel.getMobile().getValue());
        viewModel.createNewBill(factor);
        
        CustomerOtpFragment otpFragment = new CustomerOtpFragment();
        Bundle bundle = new Bundle();
        // The keys "BILL" and "mobile" must match what CustomerOtpFragment reads from its arguments;
        // it opens PaymentFragment once the customer's code is right.
        bundle.putSerializable("BILL", factor);
        bundle.putString("mobile", viewModel.getMobile().getValue());
        otpFragment.setArguments(bundle);
        // Shown through the child fragment manager, so the code dialog belongs to this fragment.
        otpFragment.show(getChildFragmentManager(), "CustomerOtpFragment");
    }
    
    /**
     * Returns true only for type 1 with off ≤ amount, or type 0 with off ≤ 100; any other type is
     * invalid. For example, type 0 with 120 gives false, and type 1 with an amount of 50000 and an
     * off of 50000 gives true.
     */
    private boolean isOffValid(long off, int offType, long amount) {
        if (offType == 1) {
            //amount
            return off <= amount;
        } else if (offType == 0) {
            //percent
            return off <= 100;
        }
        return false;
    }
}
