package com.prilefen.trn.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.prilefen.trn.databinding.ActivityLoginBinding;
import com.prilefen.trn.view.ScreenTest;
import com.prilefen.trn.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/**
 * The login screen takes the serial from the POS device (KS8223 and A75 SDKs) and locks it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSerialTest extends ScreenTest {

    @Test
    public void serialOfTheDeviceFillsTheLoginScreen() {
        for (String model : new String[]{"KS8223", "A75"}) {
            ShadowBuild.setSerial(model + "-0042");
            useDevice(model);
            ActivityLoginBinding b = binding(launch(LoginActivity.class));
            assertEquals(model + "-0042", b.etSNdLogin.getText().toString());
            assertFalse(b.frameSerial.isEnabled());
        }
    }
}
