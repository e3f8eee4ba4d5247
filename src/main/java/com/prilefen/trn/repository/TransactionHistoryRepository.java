/*
 * Fetches a customer's transaction history for the current year on the app's background executor
 * and posts the result to LiveData. Whenever the call fails, it posts a history marked
 * unsuccessful instead.
 */
package com.prilefen.trn.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.prilefen.trn.ApplicationLoader;
import com.prilefen.trn.util.PrilefenUtil;
import com.prilefen.trn.util.TimeUtils;
import com.prilefen.trn.webservice.ApiClient;
import com.prilefen.trn.webservice.serializer.response.TransactionHistory;

import retrofit2.Response;

public class TransactionHistoryRepository {

    private static final String TAG = "TransactionHistoryRepos";
    private final Context context;

    public TransactionHistoryRepository(Context context) {
        this.context = context;
    }

    /**
     * The request covers the first day of the year through today, page 1, with at most 50 entries.
     * Callers check isSuccess on the posted value to tell a real history from the fallback.
     */
    public MutableLiveData<TransactionHistory> getTransactionHistories(Long customerID) {
        MutableLiveData<TransactionHistory> transactionHistory = new MutableLiveData<>();
        ApplicationLoader.executors.execute(() -> {
            TransactionHistory failedHistory = new TransactionHistory();
            failedHistory.setSuccess(false);
            try {
                Response<TransactionHistory> response = ApiClient.getInstance(context)
                        .getInterfaceService()
                        .GET_CUSTOMER_TRANSACTION_HISTORY(
                                PrilefenUtil.getAuthToken(context),
                                PrilefenUtil.getBusinessID(context),
                                customerID,
                                TimeUtils.getFirstDayOfYear(), // start date
                                TimeUtils.getCurrentDay(), // end date
                                1, // page number
                                50 // page size
                        ).execute();
                if (response.isSuccessful()) {
                    // Both the body's success flag and a body status of 200 are required; an HTTP
                    // 200 alone is not enough.
                    if (response.body().isSuccess() && response.body().getStatusCode() == 200) {
                        transactionHistory.postValue(response.body());
                    } else transactionHistory.postValue(failedHistory);
                } else transactionHistory.postValue(failedHistory);
            } catch (Exception e) {
                e.printStackTrace();
                // Exceptions are also passed to PrilefenUtil.captureError before the fallback is
                // posted.
                PrilefenUtil.captureError(e);
                transactionHistory.postValue(failedHistory);
            }
        });
        return transactionHistory;
    }
}
