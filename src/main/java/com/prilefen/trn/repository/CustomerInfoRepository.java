/*
 * Looks up a customer by mobile number on a background executor. When a customer is found, it
 * fetches that customer's transactions from the start of the year to today and publishes the
 * combined result through LiveData. Both network calls run synchronously on the same executor
 * thread, so the history is attached before the value is posted. Every failure path posts a
 * CustomerInfo built with false instead of leaving the LiveData empty.
 */
package com.prilefen.trn.repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.prilefen.trn.ApplicationLoader;
import com.prilefen.trn.util.PrilefenUtil;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.util.TimeUtils;
import com.prilefen.trn.webservice.ApiClient;
import com.prilefen.trn.webservice.serializer.request.loyalty.CustomerInfo;
import com.prilefen.trn.webservice.serializer.response.Transaction;
import com.prilefen.trn.webservice.serializer.response.TransactionHistory;

import java.util.List;

import retrofit2.Response;

public class CustomerInfoRepository {

    private static final String TAG = CustomerInfoRepository.class.getSimpleName();
    private final Context context;

    public CustomerInfoRepository(Context context) {
        this.context = context;
    }

    /**
     * The returned LiveData starts empty and later receives one value through postValue. Key 11 is
     * the business ID that LoginRepository stores at login, with 0 as the default.
     */
    public MutableLiveData<CustomerInfo> checkNumber(String mobile) {
        MutableLiveData<CustomerInfo> customerInfo = new MutableLiveData<>();
        CustomerInfo info = new CustomerInfo(false);
        ApplicationLoader.executors.execute(() -> {
            try {
                Response<CustomerInfo> response = ApiClient.getInstance(context)
                        .getInterfaceService()
                        .GET_CUSTOMER_INFO_CALL(
                                PrilefenUtil.getAuthToken(context),
                                SpHelper.getInt(ApplicationLoader.applicationContext, 11, 0),
                                mobile).execute();
                if (response.isSuccessful()) {
                    // A successful response without a customer still counts as not found and gets
                    // the fallback value.
                    if (response.body().getCustomer() != null) {
                        // The history may be null here when its own request fails; the customer is
                        // still published.
                        response.body().setTransactionHistories(getCustomerTransactionsHistory(response.body().getCustomer().getId()));
                        customerInfo.postValue(response.body());
                    } else customerInfo.postValue(info);
                } else customerInfo.postValue(info);
            } catch (Exception e) {
                Log.i(TAG, "checkNumber: " + e.toString());
                customerInfo.postValue(info);
            }
        });
        return customerInfo;
    }

    /**
     * This is a blocking call, so it has to run off the main thread as checkNumber does. It
     * requests page 1 with up to 50 transactions and returns null on an HTTP error or an
     * exception.
     */
    private List<Transaction> getCustomerTransactionsHistory(long customerID) {
        Response<TransactionHistory> response;

        try {
            response = ApiClient.getInstance(context)
                    .getInterfaceService()
                    .GET_CUSTOMER_TRANSACTION_HISTORY(
                            PrilefenUtil.getAuthToken(context),
                            SpHelper.getInt(ApplicationLoader.applicationContext, 11, 0),
                            customerID,
                            TimeUtils.getFirstDayOfYear(), // start date
                            TimeUtils.getCurrentDay(), // end date
                            1, // page number
                            50 // page size
                    )
                    .execute();

            if (response.isSuccessful()) {
                return response.body().getTransactions();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
