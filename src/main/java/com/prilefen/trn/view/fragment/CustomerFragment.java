/*
 * Collects a customer's mobile number, name and purchase amount and sends the user on to either a
 * payment sheet or the loyalty screen. All form state lives in a LoyaltyViewModel scoped to the
 * hosting activity, so other fragments of that activity share it, and the layout is bound to it
 * through data binding. Typing in the mobile field drives phone suggestions, and leaving the field
 * looks the customer up on the server and fills in the name. sendLoyalClicked runs from the
 * button, the Enter key and the edit-name dialog, and checks the fields in a fixed order before it
 * builds a bill, asks to save a changed name, registers a new customer or navigates. The amount
 * watcher is attached in onResume and detached in onStop.
 */
package com.prilefen.trn.view.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prilefen.trn.R;
import com.prilefen.trn.component.PushDownAnim;
import com.prilefen.trn.databinding.FragmentCustomerBinding;
import com.prilefen.trn.dto.CustomerApiStatus;
import com.prilefen.trn.dto.FactorData;
import com.prilefen.trn.util.AndroidUtilities;
import com.prilefen.trn.util.FactorUtil;
import com.prilefen.trn.util.KeyboardUtils;
import com.prilefen.trn.util.PrilefenUtil;
import com.prilefen.trn.util.MyNumberWatcher;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.util.StringUtil;
import com.prilefen.trn.util.Tools;
import com.prilefen.trn.util.UiUtil;
import com.prilefen.trn.view.activity.LoyaltyActivity;
import com.prilefen.trn.view.fragment.payment.PaymentFragment;
import com.prilefen.trn.viewmodel.LoyaltyViewModel;
import com.prilefen.trn.webservice.ApiCallStatus;
import com.prilefen.trn.webservice.serializer.request.loyalty.Customer;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;

public class CustomerFragment extends Fragment {

    private static final String TAG = "CustomerFragment";

    /**
     * Created in onCreateView; every listener and helper below reads views through it, so they
     * assume the view hierarchy exists.
     */
    private FragmentCustomerBinding binding;
    /**
     * Scoped to the activity, not to this fragment, so amount, name, customer and credit values
     * outlive this view and are shared with sibling screens.
     */
    private LoyaltyViewModel viewModel;
    /**
     * Attached in onResume and removed in onStop, so one instance is never added twice across
     * pause and resume cycles.
     */
    private MyNumberWatcher watcher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer, container, false);
        viewModel = new ViewModelProvider(getActivity()).get(LoyaltyViewModel.class);
        binding.setVm(viewModel);
        // Without a lifecycle owner, LiveData expressions in the layout would never update the
        // views.
        binding.setLifecycleOwner(this);
        watcher = new MyNumberWatcher(binding.etCustomerAmount);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PushDownAnim.setPushDownAnimTo(binding.btnSendLoyal)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50).setDurationRelease(125)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(v -> sendLoyalClicked());

        binding.etCustomerMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener is detached while the change is handled, so any text change made
                // during handling cannot re-enter this callback; it is re-attached at the end.
                binding.etCustomerMobile.removeTextChangedListener(this);
                // Each edit starts a phone search, and its results come back through
                // viewModel.customers below.
                viewModel.searchPhone(s.toString());
                // The clear icon shows only above two characters: "091" shows it, "09" hides it.
                handleClearDataIcon(s.toString());
                binding.etCustomerMobile.addTextChangedListener(this);
            }
        });

        // The suggestion adapter is rebuilt for each new list; a null list keeps the previous
        // adapter.
        viewModel.customers.observe(getViewLifecycleOwner(), new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> customers) {
                if (customers != null) {
                    // The list is copied into an array for ArrayAdapter, which renders each entry
                    // with the select_customer row layout.
                    String[] result = new String[customers.size()];
                    for (int i = 0; i < customers.size(); i++) {
                        result[i] = customers.get(i);
                    }

                    ArrayAdapter<String> mobileAdapter = new ArrayAdapter<>(
                            getActivity(),
                            R.layout.select_customer,
                            result
                    );
                    binding.etCustomerMobile.setAdapter(mobileAdapter);
                }
            }
        });

        // Picking a suggestion moves focus to the name field, and the resulting focus loss starts
        // the server lookup below.
        binding.etCustomerMobile.setOnItemClickListener((parent, view1, position, id) -> {
            binding.etCustomerFullName.requestFocus();
        });

        // The lookup runs only when focus leaves the field and the number is non-empty; an empty
        // field gets a toast and a shake from isMobileValid instead.
        binding.etCustomerMobile.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String mobileNumber = binding.etCustomerMobile.getText().toString();
                if (isMobileValid(mobileNumber)) {
                    // Each focus loss makes a new request and adds a new observer, tied to the
                    // view lifecycle so it ends when the view is destroyed.
                    LiveData<CustomerApiStatus> liveData = viewModel.sendNumberToServer(mobileNumber);
                    liveData.observe(getViewLifecycleOwner(), customerApiStatus -> {
                        if (customerApiStatus != null) {
                            switch (customerApiStatus.getApiCallStatus()) {
                                // While sending, the progress bar replaces the clear icon.
                                case SENDING:
                                    showSendingDataIcon();
                                    StringUtil.moveEditTextCursorToLastPosition(binding.etCustomerFullName);
                                    break;
                                // An unknown number only shows a message and stops the spinner;
                                // the name field keeps whatever was typed.
                                case NOT_FOUND:
                                    Toast.makeText(getActivity(), "مشتری ثبت نشده است", Toast.LENGTH_SHORT).show();
                                    hideSendingDataIcon();
                                    break;
                                // A found customer is stored, their name fills the field, and
                                // focus jumps to the amount.
                                case SUCCESSFUL:
                                    setCustomer(customerApiStatus.getCustomer());
                                    hideSendingDataIcon();

                                    binding.txtInptLytAmount.requestFocus();
                                    break;
                                // FAILED and NO_INTERNET share one branch, which sends focus to
                                // the name field so the user can type the name by hand.
                                case FAILED:
                                case NO_INTERNET:
                                    binding.txtInptLytFullName.requestFocus();
                                    Toast.makeText(getActivity(), "ارتباط با اینترنت برقرار نشد", Toast.LENGTH_SHORT).show();
                                    hideSendingDataIcon();
                                    break;
                            }
                        }
                    });
                }
            }
        });

        binding.etCustomerAmount.setOnKeyListener(((view12, keyCode, keyEvent) -> {
            // Only ACTION_DOWN is handled, so one Enter press submits once rather than again on
            // key-up; returning true consumes the event.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                    (keyCode == KeyEvent.KEYCODE_ENTER)) {
                sendLoyalClicked();
                return true;
            }
            return false;
        }));

        PushDownAnim.setPushDownAnimTo(binding.clearData)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50).setDurationRelease(125)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(v -> {
                    // The view model is reset first, then both fields are emptied; clearing the
                    // mobile field runs its watcher, which hides the clear icon because the length
                    // is 0.
                    viewModel.refreshViewModel();
                    binding.etCustomerMobile.setText("");
                    binding.etCustomerFullName.setText("");
                });

        PushDownAnim.setPushDownAnimTo(binding.ivToolbarBack)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50).setDurationRelease(125)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(v -> {
                    // The drawer is a static field on LoyaltyActivity, so it is checked for null
                    // before the drawer opens from the right edge.
                    if (LoyaltyActivity.drawerLayout != null)
                        LoyaltyActivity.drawerLayout.openDrawer(Gravity.RIGHT);
                });

        // A mobile value pushed from the view model is written into the field, which fires the
        // text watcher and so starts a search; null values are ignored.
        viewModel.getMobile().observe(getViewLifecycleOwner(), s -> {
            if (s != null)
                binding.etCustomerMobile.setText(s);
        });
    }

    /**
     * Stores the customer in the view model and copies the full name into the field; customer must
     * be non-null, because getFullName is called on it.
     */
    private void setCustomer(Customer customer) {
        viewModel.setCustomer(customer);
        binding.etCustomerFullName.setText(customer.getFullName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The watcher is re-created if missing, so a resume always has one to attach.
        if (watcher == null) watcher = new MyNumberWatcher(binding.etCustomerAmount);
        binding.etCustomerAmount.addTextChangedListener(watcher);

        KeyboardUtils.addKeyboardToggleListener(getActivity(), isOpen -> {
            // Open keyboard uses GONE, which frees the logo's space; a closed one shows it again.
            if (isOpen) binding.ivLogo.setVisibility(View.GONE);
            else binding.ivLogo.setVisibility(View.VISIBLE);
        });
        // The name field is refilled from the view model on every resume, which replaces any edit
        // that was not saved.
        binding.etCustomerFullName.setText(viewModel.getName().getValue());
    }

    /**
     * Checks only that the number is non-empty: null returns false with no feedback, "" shows a
     * toast and shakes the field, and any other string returns true.
     */
    private boolean isMobileValid(String mobile) {
        if (mobile != null) {
            if (mobile.length() > 0) {
                return true;
            } else {
                Toast.makeText(getActivity(), "شماره موبایل وارد نشده است", Toast.LENGTH_SHORT).show();
            }
        } else {
            return false;
        }

        UiUtil.vibrateViewError(binding.etCustomerMobile);
        return false;
    }

    /**
     * Null, or a length up to 2, hides the clear icon; a length of 3 or more shows it.
     */
    private void handleClearDataIcon(String data) {
        if (data != null) {
            if (data.length() > 2) {
                showClearDataIcon();
            } else {
                hideClearDataIcon();
            }
        } else {
            hideClearDataIcon();
        }
    }

    /**
     * Posted to the UI thread; once the spinner is hidden, the clear icon is restored to match the
     * current length of the mobile field.
     */
    private void hideSendingDataIcon() {
        AndroidUtilities.runOnUIThread(() -> {
            binding.progressBar.setVisibility(View.GONE);
            handleClearDataIcon(binding.etCustomerMobile.getText().toString());
        });
    }

    /**
     * Posted to the UI thread; the clear icon is hidden so it does not show beside the spinner.
     */
    private void showSendingDataIcon() {
        AndroidUtilities.runOnUIThread(() -> {
            binding.progressBar.setVisibility(View.VISIBLE);
            hideClearDataIcon();
        });
    }

    private void hideClearDataIcon() {
        binding.clearData.setVisibility(View.GONE);
        // Removes the close drawable from the field too, so the inline and separate clear controls
        // stay in step.
        binding.etCustomerMobile.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
    }

    private void showClearDataIcon() {
        binding.clearData.setVisibility(View.VISIBLE);
        // The relative end slot puts the close icon on the trailing side in both left-to-right and
        // right-to-left layouts.
        binding.etCustomerMobile.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_close), null);
    }

    /**
     * Checks run in order: whether a mobile number is present, then the name, then the amount.
     * Each failed check gives its own feedback and stops; the edit-name dialog calls this method
     * again once the user has chosen.
     */
    private void sendLoyalClicked() {
        String mobileNumber = binding.etCustomerMobile.getText().toString();
        // An empty mobile field means a sale with no customer: the bill is built straight from the
        // view model's discount and credit values.
        if (mobileNumber.length() == 0) {
            //No mobile number entered
            if (isAmountValid(viewModel.getAmount())) {

                long amount = getValidAmount();
                long off = viewModel.safeNumber(viewModel.getOff());
                long offType = viewModel.safeNumber(viewModel.getOffType());
                long customerCredit = viewModel.safeNumber(viewModel.getCustomerCredit());
                boolean usingCredit = viewModel.safeBoolean(viewModel.getUsingCredit());
                // FactorUtil turns discount, discount type, amount and credit into the bill; the
                // customer ID is attached afterwards.
                FactorData factorData = FactorUtil.calcFactor(off, offType, amount, customerCredit, usingCredit);
                factorData.setCustomerID(viewModel.safeNumber(viewModel.getCustomerID()));
                // The bill is recorded in the view model before the payment sheet opens, and the
                // sheet receives the same object under the "BILL" argument.
                viewModel.createNewBill(factorData);

                PaymentFragment paymentFragment = new PaymentFragment();
                Bundle args = new Bundle();
                args.putSerializable("BILL", factorData);
                paymentFragment.setArguments(args);
                paymentFragment.show(getChildFragmentManager(), "PaymentFragment");
            } else {
                // isAmountValid has already warned about the amount; this call on the empty number
                // also shows the missing-mobile toast and shakes the mobile field.
                isMobileValid(mobileNumber);
            }

            return;
        } else if (!isMobileValid(mobileNumber)) return;

        // An empty name shakes the name field and focuses it.
        if (binding.etCustomerFullName.getText().toString().isEmpty()) {
            UiUtil.vibrateViewError(binding.etCustomerFullName);
            binding.etCustomerFullName.requestFocus();
            return;
        } else if (!binding.etCustomerFullName.getText().toString().equals(viewModel.getName().getValue())) {
            if (viewModel.isCustomerExists()) {
                showEditNameDialog();
                return;
            }
        }

        if (isAmountValid(viewModel.getAmount())) {
            // An existing customer goes straight to the loyalty screen. A new customer first needs
            // a well-formed mobile number, then the button shows its spinner while registration
            // runs.
            if (viewModel.isCustomerExists())
                gotoLoyaltyFragment();
            else {
                if (!checkNumberIsMobile(mobileNumber)) return;
                binding.btnSendLoyal.startAnimation();
                postNewUser();
            }
        } else {
            // isAmountValid has already shown its message, so only focus moves here.
            binding.etCustomerAmount.requestFocus();
        }
    }

    /**
     * Accepts only an 11-character number starting with "09": "09123456789" passes, "0912345"
     * fails on length, and "9123456789" fails on prefix. Each failure shows its toast and shakes
     * the field, except null, which returns false silently.
     */
    private boolean checkNumberIsMobile(String mobileNumber) {
        if (mobileNumber != null) {
            if (mobileNumber.length() > 0) {
                if (mobileNumber.startsWith("09")) {
                    if (mobileNumber.length() == 11)
                        return true;
                    else
                        Toast.makeText(getActivity(), "شماره موبایل باید ۱۱ رقم باشد", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getActivity(), "شماره موبایل با 09 باید شروع شود", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "شماره موبایل وارد نشده است", Toast.LENGTH_SHORT).show();
            }
        } else
            return false;

        UiUtil.vibrateViewError(binding.etCustomerMobile);
        return false;
    }

    private void postNewUser() {
        // The request sends the values currently in the mobile and name fields, and its observer
        // lives as long as the view.
        viewModel.postNewUser(
                binding.etCustomerMobile.getText().toString(),
                binding.etCustomerFullName.getText().toString()).observe(getViewLifecycleOwner(), status -> {
            if (status != null) {
                switch (status.getApiCallStatus()) {
                    // A new registration and an existing membership are handled the same way: stop
                    // the spinner, store the returned customer, and navigate if the amount is
                    // still valid.
                    case SUCCESSFUL:
                    case ALREADY_MEMBER:
                        UiUtil.revertAnimation(
                                binding.btnSendLoyal,
                                getResources().getDrawable(R.drawable.button_bg_dark)
                        );
                        setCustomer(status.getCustomer());
                        // The amount is checked again because it may have changed while the
                        // request was running; an invalid amount shows its toast and stays on this
                        // screen.
                        if (isAmountValid(viewModel.getAmount())) {
                            gotoLoyaltyFragment();
                        }
                        break;
                    // Failures only stop the spinner and ask the user to retry; no state changes.
                    case NO_INTERNET:
                    case FAILED:
                        UiUtil.revertAnimation(
                                binding.btnSendLoyal,
                                getResources().getDrawable(R.drawable.button_bg_dark)
                        );
                        Toast.makeText(getActivity(), "لطفا دوباره امتحان کنید", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    /**
     * Returns the amount as a long, or 0 if parsing fails. The stored string is converted to Latin
     * digits, passed through Tools.convertToNumber, and parsed with a Persian-locale NumberFormat.
     */
    private long getValidAmount() {
        long result = 0;
        String amount = null;

        try {
            NumberFormat faFormat = NumberFormat.getInstance(new Locale("fa"));
            amount = Tools.convertToNumber(Tools.replacePersianCharsWithLatinChars(viewModel.getAmount().getValue()));
            Number number = faFormat.parse(amount);
            result = number.longValue();
            // finalAmount is written only when the stored amount string differs from the text the
            // field shows.
            if (!viewModel.getAmount().getValue().equals(binding.etCustomerAmount.getText().toString())) {
                viewModel.getFinalAmount().setValue(result);
            }
        } catch (ParseException e) {
            PrilefenUtil.captureError(e);
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Parses the amount the same way as getValidAmount, then resets the view model for the loyalty
     * screen before navigating. A parse failure is reported and the user stays on this screen.
     */
    private void gotoLoyaltyFragment() {
        try {
            NumberFormat faFormat = NumberFormat.getInstance(new Locale("fa"));
            String amount = Tools.convertToNumber(Tools.replacePersianCharsWithLatinChars(viewModel.getAmount().getValue()));
            Number number = faFormat.parse(amount);
            viewModel.getFinalAmount().setValue(number.longValue());
            // The amount string is replaced by its plain parsed form, so a parsed 25000 is stored
            // as "25000".
            viewModel.getAmount().setValue(String.valueOf(number.longValue()));
            // The discount and the use of credit are cleared, so the loyalty screen starts from
            // the full amount.
            viewModel.getOff().setValue(0L);
            viewModel.getUsingCredit().setValue(false);
            // The credit label is set from the customer's credit as text.
            viewModel.getCreditLabel().setValue("" + viewModel.getCustomerCredit().getValue());
            Tools.hideSoftKeyboard(getActivity());
            // The button's loading animation is reverted before the screen changes.
            UiUtil.revertAnimation(binding.btnSendLoyal, getActivity().getDrawable(R.drawable.button_bg_dark));
            Navigation.findNavController(getView()).navigate(R.id.customerToLoyalty);
        } catch (ParseException e) {
            PrilefenUtil.captureError(e);
            e.printStackTrace();
        }
    }

    /**
     * True only for a non-null, non-empty value that parses to more than 99: 100 passes, 99 fails.
     * Every false result shows the invalid-amount toast and shakes the amount field, so a caller
     * that calls this twice can warn twice.
     */
    private boolean isAmountValid(MutableLiveData<String> data) {
        if (data.getValue() != null) {
            try {
                NumberFormat faFormat = NumberFormat.getInstance(new Locale("fa"));
                // The empty check comes before parsing, so an empty field fails without raising
                // ParseException.
                if (data.getValue().isEmpty()) return false;
                String amount = Tools.convertToNumber(Tools.replacePersianCharsWithLatinChars(data.getValue()));
                Number number = faFormat.parse(amount);
                if (number.longValue() > 99) return true;
            } catch (ParseException e) {
                PrilefenUtil.captureError(e);
                e.printStackTrace();
            }
        }

        Toast.makeText(getActivity(), "مبلغ وارد شده معتبر نمی باشد", Toast.LENGTH_SHORT).show();
        UiUtil.vibrateViewError(binding.etCustomerAmount);

        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the addition in onResume.
        binding.etCustomerAmount.removeTextChangedListener(watcher);
        // All keyboard toggle listeners are cleared, not only this fragment's, and only when
        // SpHelper returns a non-null value for key 1.
        boolean isLogin = SpHelper.getString(getActivity(), 1, null) != null;
        if (isLogin) KeyboardUtils.removeAllKeyboardToggleListeners();
    }

    /**
     * Reuses the dialog_logout layout with new text and labels. The dialog cannot be cancelled or
     * closed by tapping outside, so the user must pick one of the two buttons.
     */
    private void showEditNameDialog() {
        final BottomSheetDialog editNameDialog = new BottomSheetDialog(getActivity());
        editNameDialog.setContentView(R.layout.dialog_logout);
        editNameDialog.setCancelable(false);
        editNameDialog.setCanceledOnTouchOutside(false);
        editNameDialog.show();

        TextView dialogText = editNameDialog.findViewById(R.id.tv_dialog_text);
        final CircularProgressButton btnPositive = editNameDialog.findViewById(R.id.btn_dialog_positive);
        AppCompatButton btnNegative = editNameDialog.findViewById(R.id.btn_dialog_negative);

        dialogText.setText("آیا تغییرات ذخیره شود؟");
        btnPositive.setText("بله");
        btnNegative.setText("خیر");

        btnPositive.setOnClickListener(view -> {
            btnPositive.startAnimation();
            // The edited name is sent together with the mobile number, and the positive button
            // shows its spinner while the request runs.
            LiveData<ApiCallStatus> liveData = viewModel.editCustomer(binding.etCustomerFullName.getText().toString(), binding.etCustomerMobile.getText().toString());
            // Observed with the activity as lifecycle owner. On success the new name is stored and
            // the submit runs again, this time passing the name check; a failure shows a message.
            liveData.observe(getActivity(), status -> {
                if (status != null) {
                    switch (status) {
                        case SUCCESSFUL:
                            viewModel.getName().setValue(binding.etCustomerFullName.getText().toString());
                            UiUtil.revertAnimation(btnPositive, getActivity().getDrawable(R.drawable.button_bg_dark));
                            sendLoyalClicked();
                            editNameDialog.dismiss();
                            break;
                        case FAILED:
                            Toast.makeText(getActivity(), "ارتباط با اینترنت برقرار نشد", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            });
            // The dialog is dismissed as soon as the request starts; the observer above still
            // receives the result because it is not tied to this dialog.
            editNameDialog.dismiss();
        });
        btnNegative.setOnClickListener(view -> {
            // Restoring the stored name makes the name check in sendLoyalClicked pass, so the
            // resubmit goes on without the edit.
            binding.etCustomerFullName.setText(viewModel.getName().getValue());
            sendLoyalClicked();
            editNameDialog.dismiss();
        });
    }
}
