/*
 * Looks up customer information for a mobile number. checkNumber pushes the number into infoInput,
 * and customerInfo switches to the LiveData the repository returns for it, so observers see only
 * the latest lookup.
 */
package com.prilefen.trn.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.prilefen.trn.repository.CustomerInfoRepository;
import com.prilefen.trn.webservice.serializer.request.loyalty.CustomerInfo;


public class CustomerInfoViewModel extends AndroidViewModel {
    private final MutableLiveData<String> infoInput = new MutableLiveData<>();
    /**
     * The lambda reads repository only when infoInput gets a value, and only checkNumber sets that
     * value after the constructor has assigned the field.
     */
    public final LiveData<CustomerInfo> customerInfo = Transformations.switchMap(infoInput, (String mobile) -> this.repository.checkNumber(mobile));
    private CustomerInfoRepository repository;

    public CustomerInfoViewModel(@NonNull Application application) {
        super(application);
        repository = new CustomerInfoRepository(application);
    }
    public void checkNumber(String mobile) {
        infoInput.setValue(mobile);
    }
}
