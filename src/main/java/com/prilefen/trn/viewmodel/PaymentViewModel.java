/*
 * Gives the payment screen access to PaymentRepository. getQR and checkQR forward their arguments
 * and return its LiveData, so QR creation and status checks keep the repository's threading and
 * error handling.
 */
package com.prilefen.trn.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.prilefen.trn.webservice.serializer.response.CheckQrResponse;
import com.prilefen.trn.webservice.serializer.response.QRGenerateResult;

public class PaymentViewModel extends AndroidViewModel {
    private final PaymentRepository repository;

    public PaymentViewModel(@NonNull Application application) {
        super(application);
        repository = new PaymentRepository(application);
    }

    public MutableLiveData<QRGenerateResult> getQR(long amount) {
        return repository.getQR(amount);
    }

    public MutableLiveData<CheckQrResponse> checkQR(String token) {
        return repository.checkQR(token);
    }
}
