/*
 * Loads transaction history for a customer ID. getTransactionHistories pushes the ID into
 * infoInput, and customerInfo switches to the repository's LiveData for it, dropping the previous
 * source so observers see only the newest request.
 */
package com.prilefen.trn.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.prilefen.trn.repository.TransactionHistoryRepository;
import com.prilefen.trn.webservice.serializer.response.TransactionHistory;


public class TransactionHistoryViewModel extends AndroidViewModel {
    private static final String TAG = "TransactionHistoryViewM";
    private final MutableLiveData<Long> infoInput = new MutableLiveData<>();
    /**
     * The lambda runs only after infoInput is set, and by then the constructor has assigned
     * repository.
     */
    public final LiveData<TransactionHistory> customerInfo = Transformations.switchMap(infoInput, (Long customer_id) -> this.repository.getTransactionHistories(customer_id));
    private TransactionHistoryRepository repository;

    public TransactionHistoryViewModel(@NonNull Application application) {
        super(application);
        repository = new TransactionHistoryRepository(application.getApplicationContext());
    }

    public void getTransactionHistories(long customer_id) {
        infoInput.setValue(customer_id);
    }
}
