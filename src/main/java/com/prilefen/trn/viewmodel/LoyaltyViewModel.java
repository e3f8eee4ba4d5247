/*
 * Holds the state of a loyalty checkout screen: customer name, mobile, ID, credit and score, the
 * typed amount, the discount and its type, and whether credit is applied. useCredit feeds these
 * into FactorUtil.calcFactor to derive finalAmount and creditLabel. setCustomer fills the customer
 * fields after a lookup, and refreshViewModel resets everything for the next sale. Server calls go
 * to LoyaltyRepository, and searchPhone drives the customers list through a switchMap.
 */
package com.prilefen.trn.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.prilefen.trn.dto.CustomerApiStatus;
import com.prilefen.trn.dto.FactorData;
import com.prilefen.trn.repository.LoyaltyRepository;
import com.prilefen.trn.util.FactorUtil;
import com.prilefen.trn.util.PrilefenUtil;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.util.Tools;
import com.prilefen.trn.webservice.ApiCallStatus;
import com.prilefen.trn.webservice.serializer.request.loyalty.Customer;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;


public class LoyaltyViewModel extends AndroidViewModel {
    private static final String TAG = "LoyaltyViewModel";

    private final MutableLiveData<String> name = new MutableLiveData<>("");
    private final MutableLiveData<String> mobile = new MutableLiveData<>("");
    private final MutableLiveData<String> amount = new MutableLiveData<>("");
    private final MutableLiveData<Long> finalAmount = new MutableLiveData<>(0L);
    private final MutableLiveData<Boolean> showOff = new MutableLiveData<>(false);
    private final MutableLiveData<Long> customerCredit = new MutableLiveData<>(0L);
    private final MutableLiveData<Long> off = new MutableLiveData<>(0L);
    private final MutableLiveData<String> creditLabel = new MutableLiveData<>("0");
    private final MutableLiveData<Long> offType = new MutableLiveData<>(0L);
    private final MutableLiveData<Boolean> usingCredit = new MutableLiveData<>(false);
    private final MutableLiveData<Long> customerID = new MutableLiveData<>(0L);
    private final MutableLiveData<Long> score = new MutableLiveData<>(0L);
    private final MutableLiveData<Boolean> isSubscribe = new MutableLiveData<>(false);

    private final MutableLiveData<String> searchInput = new MutableLiveData<>();

    /**
     * The lambda reads the repository field on each new query, so searches made after
     * refreshViewModel go through the new repository.
     */
    public final LiveData<List<String>> customers = Transformations.switchMap(
            searchInput,
            (String mobile) -> this.repository.searchNumber(mobile));
    private final Application application;
    private LoyaltyRepository repository;


    public LoyaltyViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        repository = new LoyaltyRepository(application);
    }

    /**
     * Uses setValue, so it must run on the main thread; creditLabel is cleared to an empty string.
     */
    public void refreshViewModel() {
        finalAmount.setValue(0L);
        name.setValue("");
        amount.setValue("");
        showOff.setValue(false);
        off.setValue(0L);
        offType.setValue(0L);
        usingCredit.setValue(false);
        customerCredit.setValue(0L);
        mobile.setValue("");
        creditLabel.setValue("");
        customerID.setValue(0L);
        score.setValue(0L);
        isSubscribe.setValue(false);

        // Drops one stored preference entry and replaces the repository, so later calls use a new
        // LoyaltyRepository.
        SpHelper.removeItem(application, 44);

        repository = new LoyaltyRepository(application);
    }

    /**
     * Recomputes the bill with input as the credit amount and returns the new finalAmount. If
     * anything throws, including unboxing a null usingCredit below, the error is captured and 0 is
     * returned.
     */
    public long useCredit(long input) {
        try {
            FactorData newFactorData = FactorUtil.calcFactor(
                    safeNumber(off),
                    safeNumber(offType),
                    safeNumberFromStringInput(amount),
                    input,
                    safeBoolean(usingCredit));
            // The value is set here so the comparison below sees this calculation's total.
            finalAmount.setValue(newFactorData.getFinalAmount());

            //  this will dynamically calculate amount of using credit
            if (usingCredit.getValue()) {
                // If input exceeds the payable total, the label shows what remains of input after
                // the factor's credit. For example, input 5000 with a credit of 3000 gives "2000".
                if (input > safeNumber(finalAmount)) {
                    creditLabel.setValue(String.valueOf(input - newFactorData.getCredit()));
                } else {
                    creditLabel.setValue("0");
                }
            } else {
                // When credit is not applied, the label shows the customer's whole credit.
                creditLabel.setValue(String.valueOf(safeNumber(customerCredit)));
            }

            //  recalculate back finalAmount to valid value
            FactorData refreshNewFactorData = FactorUtil.calcFactor(
                    safeNumber(off),
                    safeNumber(offType),
                    safeNumberFromStringInput(amount),
                    input,
                    safeBoolean(usingCredit));
            finalAmount.setValue(refreshNewFactorData.getFinalAmount());
            return safeNumber(finalAmount);
        } catch (Exception e) {
            PrilefenUtil.captureError(e);
            // finalAmount keeps whatever value was last set before the failure.
            return 0L;
        }
    }

    /**
     * A null value reads as 0.
     */
    public long safeNumberFromStringInput(MutableLiveData<String> value) {
        if (value.getValue() == null) {
            return 0L;
        }
        return convertPersianNumberToLatinNumber(value.getValue());
    }

    /**
     * Replaces Persian characters, passes the text through Tools.convertToNumber and parses it
     * with a Persian-locale NumberFormat. Empty text or a ParseException gives 0. parse reads only
     * the leading number and longValue drops any fraction. The argument must not be null.
     */
    public static long convertPersianNumberToLatinNumber(String num) {
        try {
            NumberFormat myFormatter = NumberFormat.getInstance(new Locale("fa"));
            if (!num.isEmpty())
                return (myFormatter.parse(Tools.convertToNumber(Tools.replacePersianCharsWithLatinChars(num)))).longValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public MutableLiveData<String> getName() {
        return name;
    }

    public MutableLiveData<String> getMobile() {
        return mobile;
    }

    public MutableLiveData<String> getAmount() {
        return amount;
    }

    public MutableLiveData<Long> getFinalAmount() {
        return finalAmount;
    }

    public MutableLiveData<Boolean> getShowOff() {
        return showOff;
    }

    public MutableLiveData<Long> getCustomerCredit() {
        return customerCredit;
    }

    public MutableLiveData<Long> getOff() {
        return off;
    }

    public MutableLiveData<String> getCreditLabel() {
        return creditLabel;
    }

    public MutableLiveData<Long> getOffType() {
        return offType;
    }

    public MutableLiveData<Boolean> getUsingCredit() {
        return usingCredit;
    }

    public MutableLiveData<Long> getCustomerID() {
        return customerID;
    }

    public MutableLiveData<Long> getScore() {
        return score;
    }

    public MutableLiveData<Boolean> getIsSubscribe() {
        return isSubscribe;
    }

    public void createNewBill(FactorData factorData) {
        repository.createNewBill(factorData);
    }

    /**
     * Persian characters in the number are replaced with Latin ones before it is sent.
     */
    public MutableLiveData<CustomerApiStatus> sendNumberToServer(String mobile) {
        return repository.sendNumberToServer(Tools.replacePersianCharsWithLatinChars(mobile));
    }

    public MutableLiveData<CustomerApiStatus> postNewUser(String mobile, String name) {
        return repository.postNewUser(mobile, name);
    }

    /**
     * Leaves offType and finalAmount unchanged, so call useCredit afterwards to recompute the
     * total.
     */
    public void clearCreditOff() {
        usingCredit.setValue(false);
        off.setValue(0L);
    }

    public boolean safeBoolean(MutableLiveData<Boolean> value) {
        return value.getValue() != null && value.getValue();
    }

    /**
     * Null counts as 0, so the calculations never unbox a missing value.
     */
    public long safeNumber(MutableLiveData<Long> value) {
        if (value.getValue() == null) {
            return 0L;
        } else {
            return value.getValue();
        }
    }

    /**
     * A customer counts as present only when a non-zero ID is set; refreshViewModel resets the ID
     * to 0.
     */
    public boolean isCustomerExists() {
        return customerID.getValue() != null && customerID.getValue() != 0;
    }

    /**
     * If a getter throws, the error is printed, and fields set before it keep their new values.
     */
    public void setCustomer(Customer customer) {
        try {
            customerCredit.setValue(customer.getCredit());
            name.setValue(customer.getFullName());
            mobile.setValue(customer.getMobile());
            customerID.setValue(customer.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the stored customerID, which is 0 if no customer has been set.
     */
    public MutableLiveData<ApiCallStatus> editCustomer(String name, String mobile) {
        return repository.editCustomer(name, customerID.getValue(), mobile);
    }

    public void searchPhone(String mobile) {
        searchInput.setValue(mobile);
    }

    /**
     * Returns credit only when setAll is true; for example, (500, false) gives 0.
     */
    public int calcCredit(int credit, boolean setAll) {
        if (!setAll) {
            return 0;
        }
        return credit;
    }
}
