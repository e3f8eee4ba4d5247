/*
 * Sends a one-time code to a customer's mobile and later verifies the code the customer enters.
 * Each result is reported as a Boolean through LiveData set from Retrofit callbacks.
 */
package com.prilefen.trn.repository;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilefen.trn.util.PrilefenUtil;
import com.prilefen.trn.webservice.ApiClient;
import com.prilefen.trn.webservice.serializer.request.SendOtpRequest;
import com.prilefen.trn.webservice.serializer.request.loyalty.CustomerInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpRepository {

    private Context context;
    private static final String TAG = "OtpRepository";

    public OtpRepository(Context context) {
        this.context = context;
    }

    /**
     * The LiveData has no initial value. It becomes false on an HTTP error or a network failure,
     * and true only two seconds after a successful response.
     */
    public MutableLiveData<Boolean> sendOtp(String mobile) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        ApiClient.getInstance(context).getInterfaceService()
                .POST_SEND_CUSTOMER_OTP(PrilefenUtil.getAuthToken(context), new SendOtpRequest(mobile))
                .enqueue(new Callback<CustomerInfo>() {
                    @Override
                    public void onResponse(Call<CustomerInfo> call, Response<CustomerInfo> response) {
                        // Retrofit leaves the body null for an HTTP error response, so this log
                        // line then shows null.
                        Log.i(TAG, "onResponse: " + response.body());
                        if (response.isSuccessful()) {
                            // Handler() binds to the current thread's looper, which is the main
                            // thread in a Retrofit callback, so setValue runs on the main thread
                            // after the 2000 ms delay.
                            new Handler().postDelayed(() -> {
                                liveData.setValue(true);
                            }, 2000);
                        } else liveData.setValue(false);
                    }

                    @Override
                    public void onFailure(Call<CustomerInfo> call, Throwable t) {
                        t.printStackTrace();
                        liveData.setValue(false);
                    }
                });
        return liveData;
    }

    /**
     * Any HTTP success counts as a correct code, because the body is logged but not inspected. A
     * wrong code is reported as false only when the server answers with an error status or the
     * call fails.
     */
    public LiveData<Boolean> checkOTP(String mobile, String otp) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        ApiClient.getInstance(context).getInterfaceService()
                .GET_CUSTOMER_OTP(PrilefenUtil.getAuthToken(context), PrilefenUtil.getBusinessID(context), mobile, otp)
                .enqueue(new Callback<CustomerInfo>() {
                    @Override
                    public void onResponse(Call<CustomerInfo> call, Response<CustomerInfo> response) {
                        Log.i(TAG, "onResponse: " + response.body());
                        if (response.isSuccessful()) {
                            liveData.setValue(true);
                        } else liveData.setValue(false);
                    }

                    @Override
                    public void onFailure(Call<CustomerInfo> call, Throwable t) {
                        t.printStackTrace();
                        liveData.setValue(false);
                    }
                });
        return liveData;
    }
}
