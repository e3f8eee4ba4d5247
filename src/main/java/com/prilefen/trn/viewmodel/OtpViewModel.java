/*
 * Forwards sendOtp and checkOtp with their arguments unchanged to OtpRepository and returns the
 * Boolean LiveData it produces, so observers receive the repository's outcome.
 */
package com.prilefen.trn.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilefen.trn.repository.OtpRepository;

public class OtpViewModel extends AndroidViewModel {
    private OtpRepository repository;

    public OtpViewModel(@NonNull Application application) {
        super(application);
        repository = new OtpRepository(application);
    }

    public MutableLiveData<Boolean> sendOtp(String customer_mobile) {
        return repository.sendOtp(customer_mobile);
    }

    public LiveData<Boolean> checkOtp(String customer_mobile, String otpNumber) {
        return repository.checkOTP(customer_mobile, otpNumber);
    }

}
