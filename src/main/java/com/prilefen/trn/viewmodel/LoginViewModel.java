/*
 * Holds the login form fields as bindable LiveData and turns them into a login call. doLogin reads
 * the current username, password, terminal ID and serial number, replaces Persian characters with
 * Latin ones in all but the password, and hands them to LoginRepository, whose LiveData carries
 * the result.
 */
package com.prilefen.trn.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.prilefen.trn.dto.LoginResult;
import com.prilefen.trn.repository.LoginRepository;
import com.prilefen.trn.util.Tools;

public class LoginViewModel extends AndroidViewModel {
    private static final String TAG = "LoginViewModel";

    private final LoginRepository repository;

    /**
     * The fields start as empty strings, so doLogin reads non-null values unless a binding sets
     * null.
     */
    public MutableLiveData<String> username = new MutableLiveData<>("");
    public MutableLiveData<String> password = new MutableLiveData<>("");
    public MutableLiveData<String> terminal_id = new MutableLiveData<>("");
    public MutableLiveData<String> serial_nm = new MutableLiveData<>("");

    public LoginViewModel(@NonNull Application application) {
        super(application);
        repository = new LoginRepository(application);
    }

    public MutableLiveData<LoginResult> doLogin() {
        return repository.Login(
                Tools.replacePersianCharsWithLatinChars(username.getValue()),
                password.getValue(),
                Tools.replacePersianCharsWithLatinChars(terminal_id.getValue()),
                Tools.replacePersianCharsWithLatinChars(serial_nm.getValue())
        );
    }

    /**
     * Answers from the repository alone and does not read the form fields.
     */
    public boolean isLogin() {
        return repository.isLogin();
    }
}
