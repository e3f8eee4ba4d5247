/*
 * Authenticates staff against the server. On an accepted login, it copies the session and business
 * details from the response into SpHelper preferences under numeric keys. Login validates username
 * and password locally first, then enqueues the request and reports the outcome as a LoginResult
 * through LiveData. These keys are read elsewhere: key 1 holds the token, which isLogin tests, and
 * key 11 holds the business ID sent with customer requests.
 */
package com.prilefen.trn.repository;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.prilefen.trn.dto.LoginResult;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.webservice.ApiClient;
import com.prilefen.trn.webservice.serializer.request.LoginRequestSerializer;
import com.prilefen.trn.webservice.serializer.response.login.AyandehDarInfo;
import com.prilefen.trn.webservice.serializer.response.login.Errors;
import com.prilefen.trn.webservice.serializer.response.login.LoginResponseSerializer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginRepository {

    private final Context context;

    public LoginRepository(Application application) {
        this.context = application.getApplicationContext();
    }

    /**
     * The LiveData starts at null. A local validation error arrives through postValue, while
     * server results arrive through setValue in Retrofit callbacks, which run on the main thread.
     * terminal_id is stored on success but never validated.
     */
    public MutableLiveData<LoginResult> Login(String username, String password, String terminal_id, String serial_nm) {
        MutableLiveData<LoginResult> result = new MutableLiveData<>(null);
        if (!checkInputs(result, username, password, terminal_id)) return result;

        ApiClient.getInstance(context).getInterfaceService()
                .LOGIN_REQUEST_CALL(new LoginRequestSerializer(username, password, terminal_id, serial_nm)).enqueue(new Callback<LoginResponseSerializer>() {
            @Override
            public void onResponse(Call<LoginResponseSerializer> call, Response<LoginResponseSerializer> response) {
                if (response.isSuccessful()) {
                    // The HTTP status can be 200 while the body carries its own status code; only
                    // a body status of 200 counts as an accepted login.
                    if (response.body().getData().getStatusCode() == 200) {
                        // Only licence type 1 is accepted; any other type gives a fixed licence
                        // error message and nothing is stored.
                        if (response.body().getData().getLicenceType() == 1) {
                            SpHelper.setString(context, 1, response.body().getData().getToken());
                            SpHelper.setString(context, 2, response.body().getData().getStaff().getName());
                            SpHelper.setString(context, 4, response.body().getData().getStaff().getUserName());
                            SpHelper.setString(context, 5,
                                    response.body().getData().getStaff().getProfileImage());
                            SpHelper.setString(context, 6, response.body().getData().getRefreshToken());
                            SpHelper.setString(context, 7, response.body().getData().getVandarToken());
                            SpHelper.setInt(context, 12, response.body().getData().getDeviceType());
                            SpHelper.setInt(context, 8, response.body().getData().getStaff().getId());
                            SpHelper.setInt(context, 11, response.body().getData().getStaff().getBusinessID());
                            SpHelper.setString(context, 10, response.body().getData().getStaff().getBusinessPhone());
                            SpHelper.setString(context, 9, response.body().getData().getStaff().getBusinessAddress());
                            SpHelper.setString(context, 16, response.body().getData().getStaff().getBusiness());
                            SpHelper.setString(context, 19, terminal_id);
                            SpHelper.setBoolean(context, 17, response.body().getData().isLoyalty());
                            // Key 34 records the login moment in epoch milliseconds.
                            SpHelper.setLong(context, 34, System.currentTimeMillis());

                            // Key 38 flags whether the AyandehDar info is active. When that info
                            // is inactive or missing, its terminal, key and serial entries (35,
                            // 37, 36) are removed, so values from an earlier login do not survive.
                            if (response.body().getData().getAyandehDarInfo() != null) {
                                AyandehDarInfo info = response.body().getData().getAyandehDarInfo();
                                if (info.isActive()) {
                                    SpHelper.setBoolean(context, 38, true);
                                    SpHelper.setString(context, 35, info.getTerminal());
                                    SpHelper.setString(context, 37, info.getKey());
                                    SpHelper.setString(context, 36, info.getSerial());
                                } else {
                                    SpHelper.setBoolean(context, 38, false);
                                    removeAyandeDarInfo(context);
                                }
                            } else {
                                SpHelper.setBoolean(context, 38, false);
                                removeAyandeDarInfo(context);
                            }

                            result.setValue(new LoginResult(true, null, response.body().getData().isLoyalty()));
                        } else {
                            result.setValue(new LoginResult(false, "لایسنس نامعتبر", false));
                        }
                    } else {
                        // Each error description is followed by a newline; with no error list the
                        // message is an empty string.
                        StringBuilder error = new StringBuilder();
                        if (response.body().getData().getErrors() != null) {
                            for (Errors errors : response.body().getData().getErrors()) {
                                error.append(errors.getDescription()).append("\n");
                            }
                        }
                        result.setValue(new LoginResult(false, error.toString(), false));
                    }
                } else {
                    // An HTTP error status and a network failure both produce the same connection
                    // message.
                    result.setValue(new LoginResult(false, "error connecting to server", false));
                }
            }

            @Override
            public void onFailure(Call<LoginResponseSerializer> call, Throwable t) {
                result.setValue(new LoginResult(false, "error connecting to server", false));
            }
        });
        return result;
    }

    /**
     * Posts the message of the first failing check and returns false, so Login returns before any
     * network call is made.
     */
    private boolean checkInputs(MutableLiveData<LoginResult> result, String username, String password, String terminal_id) {
        if (username == null || username.isEmpty()) {
            result.postValue(new LoginResult(false, "نام کاربری خالی است", false));
            return false;
        }
        if (password == null || password.isEmpty()) {
            result.postValue(new LoginResult(false, "رمز عبور خالی است", false));
            return false;
        }
        return true;
    }

    private void removeAyandeDarInfo(Context context) {
        SpHelper.removeItem(context, 35);
        SpHelper.removeItem(context, 37);
        SpHelper.removeItem(context, 36);
    }

    /**
     * Logged in means a token exists under key 1; nothing here checks whether that token is still
     * valid.
     */
    public boolean isLogin() {
        return SpHelper.getString(context, 1, null) != null;
    }
}
