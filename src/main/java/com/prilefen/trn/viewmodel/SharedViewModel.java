/*
 * Process-wide holder of two UI signals, whether a dialog should close and whether the bill view
 * is closed. Screens post and observe them through the one instance returned by getInstance.
 */
package com.prilefen.trn.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class SharedViewModel extends AndroidViewModel {
    private final MutableLiveData<Boolean> shouldDialogClosed = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsBillViewClosed = new MutableLiveData<>();

    private SharedViewModel(Application application) {
        super(application);
    }

    public static volatile SharedViewModel instance = null;

    /**
     * Double-checked locking on the volatile field creates the instance once. The application
     * passed on the first call is kept, and later arguments are ignored.
     */
    public static SharedViewModel getInstance(Application application) {
        if (instance == null) {
            synchronized (SharedViewModel.class) {
                if (instance == null) {
                    instance = new SharedViewModel(application);
                }
            }
        }
        return instance;
    }

    public MutableLiveData<Boolean> getShouldDialogClosed() {
        return shouldDialogClosed;
    }

    /**
     * postValue lets any thread call this. Several posts made before the main thread runs deliver
     * only the last value.
     */
    public void setShouldDialogClosed(Boolean shouldDialogClosed) {
        this.shouldDialogClosed.postValue(shouldDialogClosed);
    }

    //  Is Bill View Closed?
    public LiveData<Boolean> getIsBillViewClosed() {
        return mIsBillViewClosed;
    }

    public void setIsBillViewClosed(Boolean status) {
        this.mIsBillViewClosed.postValue(status);
    }
}
