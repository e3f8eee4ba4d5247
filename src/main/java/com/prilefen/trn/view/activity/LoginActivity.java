/*
 * Login screen that binds LoginViewModel to the layout, fills or hides the serial and terminal
 * fields from the device, and sends the user on to LoyaltyActivity or TransactionActivity. A login
 * starts from the button click set in onResume or from Enter on the etTIdLogin field. Both paths
 * run doLogin, which locks the inputs, observes the LiveData returned by the ViewModel and unlocks
 * the inputs once a non-null result arrives. A success waits 1100 ms for the button's done
 * animation before switching screens, and a failure shows the returned message in a Snackbar.
 */
package com.prilefen.trn.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.prilefen.trn.R;
import com.prilefen.trn.component.PushDownAnim;
import com.prilefen.trn.databinding.ActivityLoginBinding;
import com.prilefen.trn.pos.BaseDevice;
import com.prilefen.trn.util.KeyboardUtils;
import com.prilefen.trn.util.Tools;
import com.prilefen.trn.util.UiUtil;
import com.prilefen.trn.viewmodel.LoginViewModel;

public class LoginActivity extends AppCompatActivity {

    private static final String TAG = "LoginActivity";

    ActivityLoginBinding binding;

    private LoginViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        mViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        binding.setVm(mViewModel);
        binding.setLifecycleOwner(this);

        // A stored login skips this screen. finish() does not end onCreate, so the key listener
        // and the serial lookup below still run.
        if (mViewModel.isLogin()) {
            gotoLoyalty();
        }

        // Only the ACTION_DOWN of Enter starts a login, so the matching ACTION_UP cannot start a
        // second one. Returning true consumes the key.
        binding.etTIdLogin.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                Tools.hideSoftKeyboard(this);
                binding.btnLogin.startAnimation();
                doLogin();
                return true;
            }
            return false;
        });

        getSerial();
    }

    private void gotoMainActivity() {
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Because this sits in onResume, the click handler is attached again each time the screen
        // returns to the front.
        PushDownAnim.setPushDownAnimTo(binding.btnLogin)
                .setScale(PushDownAnim.MODE_STATIC_DP, getResources().getDimension(R.dimen.btnPushScale))
                .setDurationPush(50)
                .setDurationRelease(125)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(v -> {
                    binding.btnLogin.startAnimation();
                    doLogin();
                });

        // GONE frees the logo's space while the keyboard is up; it shows again once the keyboard
        // closes.
        KeyboardUtils.addKeyboardToggleListener(this, isVisible -> {
            if (isVisible) {
                binding.ivLogo.setVisibility(View.GONE);
            } else {
                binding.ivLogo.setVisibility(View.VISIBLE);
            }
        });
    }


    private void doLogin() {
        disableInputs();
        Tools.hideSoftKey(this, binding.getRoot());

        // A null result is ignored and leaves the inputs disabled. Any non-null result, whether
        // success or failure, ends with enableInputs.
        mViewModel.doLogin().observe(this, resultDto -> {
            if (resultDto != null) {

                // getResult is the success flag, and getMessage is the text shown on failure.
                boolean isLoginOk = resultDto.getResult();
                String msg = resultDto.getMessage();

                if (isLoginOk) {
                    Toast.makeText(this, "خوش آمدید", Toast.LENGTH_SHORT).show();
                    UiUtil.doneAnimation(binding.btnLogin);

                    // The 1100 ms delay lets the done animation play before the screen is
                    // replaced; isLoyalty chooses which activity comes next.
                    new Handler().postDelayed(() -> {
                        if (resultDto.isLoyalty()) {
                            gotoLoyalty();
                        } else {
                            gotoTransaction();
                        }
                    }, 1100);

                } else {
                    // The button goes back to the button_bg_light background, and the Snackbar is
                    // posted 500 ms later so it appears after the revert has started.
                    UiUtil.revertAnimation(binding.btnLogin, getDrawable(R.drawable.button_bg_light));
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        Snackbar.make(binding.getRoot(), msg, Snackbar.LENGTH_LONG).show();
                    }, 500);
                }

                enableInputs();
            }
        });

    }

    /**
     * Reopens the fields after a login attempt, matching disableInputs except for the serial
     * frame.
     */
    private void enableInputs() {
        binding.frameMobile.setEnabled(true);
        binding.framePassword.setEnabled(true);
        binding.frameTerminal.setEnabled(true);
        // A serial that came from the device stays locked.
        binding.frameSerial.setEnabled(mViewModel.serial_nm.getValue().isEmpty());
    }

    /**
     * Called before the request is sent, so the fields cannot change while it is in progress.
     */
    private void disableInputs() {
        binding.frameMobile.setEnabled(false);
        binding.framePassword.setEnabled(false);
        binding.frameTerminal.setEnabled(false);
        binding.frameSerial.setEnabled(false);
    }

    private void gotoTransaction() {
        startActivity(new Intent(this, TransactionActivity.class));
        finish();
    }

    private void gotoLoyalty() {
        startActivity(new Intent(this, LoyaltyActivity.class));
        finish();
    }

    private void moveEditTextCursorToLastPosition(TextInputEditText editText) {
        editText.setSelection(editText.getText().length());
    }

    /**
     * With a non-empty device serial, the ViewModel takes the serial, the serial field is locked
     * and the terminal field is hidden. With a null or empty serial, the serial field is hidden
     * and the terminal field is shown and enabled instead. INVISIBLE keeps the hidden view's space
     * in the layout.
     */
    private void getSerial() {
        String serial = BaseDevice.getInstance().getSerial(this);
        if (serial != null && !serial.isEmpty()) {
            mViewModel.serial_nm.setValue(serial);
            binding.frameSerial.setEnabled(false);
            binding.frameTerminal.setVisibility(View.INVISIBLE);
        } else {
            binding.frameSerial.setVisibility(View.INVISIBLE);
            binding.frameTerminal.setVisibility(View.VISIBLE);
            binding.frameTerminal.setEnabled(true);
        }
    }

}
