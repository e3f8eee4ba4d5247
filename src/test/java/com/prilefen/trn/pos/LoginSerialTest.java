/*
 * For each of two device models, sets the build serial, opens the login screen and checks that the
 * serial field is filled from it and disabled. A login with a wrong password must show the
 * refusal, leave the password field enabled and keep the serial locked. Both models run in one
 * test, so each pass waits out the refusal before the next begins.
 */
package com.prilefen.trn.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prilefen.trn.StandIns;
import com.prilefen.trn.databinding.ActivityLoginBinding;
import com.prilefen.trn.view.ScreenTest;
import com.prilefen.trn.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;

/**
 * The login screen takes the serial from the POS device (KS8223 and A75 SDKs) and locks it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSerialTest extends ScreenTest {

    @Test
    public void serialOfTheDeviceFillsTheLoginScreenAndStaysLockedAfterAFailedLogin() throws Exception {
        for (String model : new String[]{"KS8223", "A75"}) {
            // The serial carries the model name, so each pass expects a different value.
            ShadowBuild.setSerial(model + "-0042");
            useDevice(model);
            LoginActivity login = launch(LoginActivity.class);
            ActivityLoginBinding b = binding(login);
            assertEquals(model + "-0042", b.etSNdLogin.getText().toString());
            assertFalse(b.frameSerial.isEnabled());

            b.etPhoneLogin.setText(StandIns.STAFF_USER);
            // A wrong password for the known staff user drives the refusal path rather than a
            // successful login.
            b.etPasswordLogin.setText("0000");
            b.btnLogin.performClick();
            await("the refusal", () -> shows(login.getWindow().getDecorView(), "نام کاربری یا رمز عبور اشتباه است"));
            assertTrue(b.framePassword.isEnabled());
            assertFalse(b.frameSerial.isEnabled());
            // The refusal runs out (long duration and exit) before the next model logs in.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        }
    }
}
