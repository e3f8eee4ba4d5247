/*
 * Handles loyalty customers: looking one up by mobile, registering a new one and editing one. It
 * also caches id and mobile pairs in the local database and keeps the current bill as JSON in
 * preferences. Each network method returns a LiveData that starts at SENDING and is updated from
 * Retrofit callbacks on the main thread. A found or edited customer is written to the local
 * database on a separate thread, and searchNumber reads those stored numbers back for
 * partial-number lookup.
 */
package com.prilefen.trn.repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.prilefen.trn.ApplicationLoader;
import com.prilefen.trn.database.AppDataBase;
import com.prilefen.trn.dto.CustomerApiStatus;
import com.prilefen.trn.dto.FactorData;
import com.prilefen.trn.util.PrilefenUtil;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.webservice.ApiCallStatus;
import com.prilefen.trn.webservice.ApiClient;
import com.prilefen.trn.webservice.serializer.request.AddNewCustomerSerializer;
import com.prilefen.trn.webservice.serializer.request.loyalty.Customer;
import com.prilefen.trn.webservice.serializer.request.loyalty.CustomerInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoyaltyRepository {

    private final Context context;
    private static final String TAG = "LoyaltyRepository";

    public LoyaltyRepository(Context context) {
        this.context = context;
    }

    /**
     * Starts at SENDING. A body status of 404 gives NOT_FOUND, 200 saves the customer and gives
     * SUCCESSFUL with a trimmed copy, any other status or an HTTP error gives FAILED, and a network
     * failure gives NO_INTERNET.
     */
    public MutableLiveData<CustomerApiStatus> sendNumberToServer(String number) {
        MutableLiveData<CustomerApiStatus> apiCallStatus = new MutableLiveData<>(new CustomerApiStatus(ApiCallStatus.SENDING));
        ApiClient.getInstance(context).getInterfaceService()
                .GET_CUSTOMER_INFO_CALL(
                        PrilefenUtil.getAuthToken(context),
                        SpHelper.getInt(ApplicationLoader.applicationContext, 11, 0),
                        number).enqueue(new Callback<CustomerInfo>() {
            @Override
            public void onResponse(Call<CustomerInfo> call, Response<CustomerInfo> response) {
                if (response.isSuccessful()) {
                    // Set on the body before the status check, although only the trimmed copy from
                    // setLoyalData reaches the caller.
                    response.body().setNameVisibility(true);
                    if (response.body().getStatusCode() == 404) {
                        apiCallStatus.setValue(new CustomerApiStatus(ApiCallStatus.NOT_FOUND));
                    } else if (response.body().getStatusCode() == 200) {
                        // The database write starts on its own thread and is not awaited before
                        // SUCCESSFUL is set.
                        saveCustomer(response.body().getCustomer());
                        response.body().setSuccess(true);
                        apiCallStatus.setValue(new CustomerApiStatus(ApiCallStatus.SUCCESSFUL, setLoyalData(response.body().getCustomer())));
                    } else {
                        apiCallStatus.setValue(new CustomerApiStatus(ApiCallStatus.FAILED));
                    }
                } else {
                    apiCallStatus.setValue(new CustomerApiStatus(ApiCallStatus.FAILED));
                }
            }

            @Override
            public void onFailure(Call<CustomerInfo> call, Throwable t) {
                apiCallStatus.setValue(new CustomerApiStatus(ApiCallStatus.NO_INTERNET));
            }
        });
        return apiCallStatus;
    }

    /**
     * Registers a customer with the given name and mobile. A body marked successful gives
     * SUCCESSFUL with a trimmed copy of the new customer, and a body status of 404 falls back to
     * looking the number up. Any other body status or an HTTP error gives FAILED, and a network
     * failure gives NO_INTERNET.
     */
    public MutableLiveData<CustomerApiStatus> postNewUser(String mobile, String name) {
        MutableLiveData<CustomerApiStatus> apiCallStatus = new MutableLiveData<>(new CustomerApiStatus(ApiCallStatus.SENDING));
        ApiClient.getInstance(context).getInterfaceService()
                .POST_CUSTOMER_INFO_CALL(PrilefenUtil.getAuthToken(context),
                        SpHelper.getInt(ApplicationLoader.applicationContext, 11, 0),
                        new AddNewCustomerSerializer(name, mobile)).enqueue(new Callback<CustomerInfo>() {
            @Override
            public void onResponse(Call<CustomerInfo> call, Response<CustomerInfo> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        apiCallStatus.setValue(new CustomerApiStatus(ApiCallStatus.SUCCESSFUL, setLoyalData(response.body().getCustomer())));
                    } else {
                        if (response.body().getStatusCode() == 404) {
                            // The lookup result is observed with observeForever, which needs no
                            // lifecycle owner. Only a SUCCESSFUL lookup changes apiCallStatus, and
                            // it sets SUCCESSFUL without customer data. A lookup ending in
                            // NOT_FOUND, FAILED or NO_INTERNET leaves apiCallStatus at SENDING.
                            sendNumberToServer(mobile).observeForever(status -> {
                                if (status != null && status.getApiCallStatus() == ApiCallStatus.SUCCESSFUL) {
                                    apiCallStatus.setValue(new CustomerApiStatus(ApiCallStatus.SUCCESSFUL));
                                }
                            });
                        } else {
                            apiCallStatus.setValue(new CustomerApiStatus(ApiCallStatus.FAILED));
                        }
                    }
                } else {
                    apiCallStatus.setValue(new CustomerApiStatus(ApiCallStatus.FAILED));
                }
            }

            @Override
            public void onFailure(Call<CustomerInfo> call, Throwable t) {
                Log.i(TAG, "onFailure: " + t.toString());
                apiCallStatus.setValue(new CustomerApiStatus(ApiCallStatus.NO_INTERNET));
            }
        });
        return apiCallStatus;
    }

    /**
     * Returns a new Customer holding only credit, id, full name and mobile, so no other fields of
     * the server object are passed on.
     */
    private Customer setLoyalData(Customer customer) {
        Customer customer1 = new Customer();
        customer1.setCredit(customer.getCredit());
        customer1.setId(customer.getId());
        // An empty name becomes a single space, for example "" gives " ", so the copy never has an
        // empty name.
        customer1.setFullName(customer.getFullName().isEmpty() ? " " : customer.getFullName());
        customer1.setMobile(customer.getMobile());
        return customer1;
    }

    /**
     * Stores the bill as JSON under key 43, replacing any bill saved there before.
     */
    public void createNewBill(FactorData factorData) {
        Gson gson = new Gson();
        String json = gson.toJson(factorData);
        SpHelper.setString(context, 43, json);
    }

    /**
     * Follows the same flow as the lookup calls but reports a bare ApiCallStatus. The result is
     * SUCCESSFUL only when the body is marked successful, and then the returned customer is also
     * saved locally. Every other outcome, including a network failure, is FAILED.
     */
    public MutableLiveData<ApiCallStatus> editCustomer(String name, long id, String mobile) {
        MutableLiveData<ApiCallStatus> apiCallStatus = new MutableLiveData<>(ApiCallStatus.SENDING);
        ApiClient.getInstance(context).getInterfaceService()
                .PATCH_EDIT_CUSTOMER_CALL(PrilefenUtil.getAuthToken(context),
                        PrilefenUtil.getBusinessID(context), id, new Customer(mobile, name))
                .enqueue(new Callback<CustomerInfo>() {
                    @Override
                    public void onResponse(Call<CustomerInfo> call, Response<CustomerInfo> response) {
                        if (response.isSuccessful()) {
                            if (response.body().isSuccess()) {
                                // save in database ...
                                saveCustomer(response.body().getCustomer());
                                apiCallStatus.setValue(ApiCallStatus.SUCCESSFUL);
                            } else apiCallStatus.setValue(ApiCallStatus.FAILED);
                        } else apiCallStatus.setValue(ApiCallStatus.FAILED);
                    }

                    @Override
                    public void onFailure(Call<CustomerInfo> call, Throwable t) {
                        t.printStackTrace();
                        apiCallStatus.setValue(ApiCallStatus.FAILED);
                    }
                });
        return apiCallStatus;
    }

    /**
     * Stores only the id and mobile. The write runs on a new thread on each call, so the
     * main-thread callbacks that trigger it are not held up by the database work.
     */
    private void saveCustomer(Customer customer) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                AppDataBase dataBase = AppDataBase.getInstance(context);
                dataBase.getCustomerDao().add(new com.prilefen.trn.database.model.CustomerInfo(customer.getId(), customer.getMobile()));
            }
        }.start();
    }

    public LiveData<List<String>> searchNumber(String mobile) {
        AppDataBase dataBase = AppDataBase.getInstance(context);
        // The input is wrapped in % wildcards for a pattern match; for example, 912 matches any
        // stored number that contains 912 anywhere.
        return dataBase.getCustomerDao().search("%" + mobile + "%");
    }
}
