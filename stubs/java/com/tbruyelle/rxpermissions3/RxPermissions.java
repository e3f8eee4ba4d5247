/*
 * Asks for any missing permissions through a headless fragment added with commitNow, whose
 * launcher answers one Boolean. The library asks only when the Observable is subscribed; this stub
 * launches the request as soon as request() is called.
 */
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Stand-in for RxPermissions 3 (com.github.tbruyelle:rxpermissions, on RxJava 3): request()
 * emits true when every permission is granted, at once if they already are, otherwise after the
 * system's answer, which a headless fragment of the activity receives.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) return Observable.just(true);
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment.request(permissions);
    }

    public static class PermissionsFragment extends Fragment {
        private PublishSubject<Boolean> result = PublishSubject.create();
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), answers -> {
                    result.onNext(!answers.isEmpty() && !answers.containsValue(false));
                    result.onComplete();
                });

        Observable<Boolean> request(String[] permissions) {
            result = PublishSubject.create();
            launcher.launch(permissions);
            return result;
        }
    }
}
