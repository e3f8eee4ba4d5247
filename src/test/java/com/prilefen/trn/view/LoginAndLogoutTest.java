/*
 * Tests getting in and out of the app. A stored session makes LoginActivity hand over to
 * LoyaltyActivity at once. A login is refused first for its licence, then with the server's
 * password message. Logging out from either drawer clears the session and returns to
 * LoginActivity. Each test stores its own session through StandIns, and the checks read the value
 * under SpHelper key 1, the one placeOrder sends as the bearer token.
 */
package com.prilefen.trn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;

import com.prilefen.trn.R;
import com.prilefen.trn.StandIns;
import com.prilefen.trn.databinding.ActivityLoginBinding;
import com.prilefen.trn.databinding.ActivityLoyaltyBinding;
import com.prilefen.trn.databinding.ActivityTransactionBinding;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.view.activity.LoginActivity;
import com.prilefen.trn.view.activity.LoyaltyActivity;
import com.prilefen.trn.view.activity.TransactionActivity;
import com.prilefen.trn.view.fragment.CustomerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginAndLogoutTest extends ScreenTest {

    @Test
    public void storedSessionOpensLoyaltyScreen() throws Exception {
        StandIns.storeSession(app);
        LoginActivity login = launch(LoginActivity.class);

        // Robolectric only records the started LoyaltyActivity, so it is launched by hand with the
        // same intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoyaltyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        LoyaltyActivity loyalty = launch(LoyaltyActivity.class, next);
        // With a session, the navigation starts on the customer screen.
        assertTrue(destination(loyalty) instanceof CustomerFragment);
    }

    @Test
    public void newUserIsRefusedTheLicenceAndWrongPasswordShowsServerMessage() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        ActivityLoginBinding b = binding(login);

        b.etPhoneLogin.setText(StandIns.STAFF_USER);
        b.etPasswordLogin.setText(StandIns.STAFF_PASSWORD);
        b.btnLogin.performClick();
        // The licence refusal comes from a network answer, so the test waits for its text to
        // appear in any shown view of the window.
        await("licence refusal", () -> shows(login.getWindow().getDecorView(), "لایسنس نامعتبر"));
        // A refused login stores nothing under key 1.
        assertNull(SpHelper.getString(login, 1, null));
        // The user reads the refusal before trying again; the next message then has the screen.
        await("refusal gone", () -> !shows(login.getWindow().getDecorView(), "لایسنس نامعتبر"));

        // A different password, which the back end answers with its own message on the same
        // screen.
        b.etPasswordLogin.setText("0000");
        b.btnLogin.performClick();
        await("server message", () -> shows(login.getWindow().getDecorView(), "نام کاربری یا رمز عبور اشتباه است"));
        // The screen stays open and the password field is enabled again for another try.
        assertFalse(login.isFinishing());
        assertTrue(b.framePassword.isEnabled());
    }

    @Test
    public void logoutFromBothDrawers() throws Exception {
        StandIns.storeSession(app);
        LoyaltyActivity loyalty = launch(LoyaltyActivity.class);
        logOut(loyalty, ((ActivityLoyaltyBinding) binding(loyalty)).navigationView.getMenu(), R.id.menu_logout);

        // The first logout cleared the session, so it is stored again before the second screen is
        // launched.
        StandIns.storeSession(app);
        TransactionActivity transaction = launch(TransactionActivity.class);
        logOut(transaction, ((ActivityTransactionBinding) binding(transaction)).navViewOrder.getMenu(), R.id.menu_trn_logout);
    }

    private void logOut(Activity activity, Menu drawer, int item) {
        // Runs the drawer item as a tap would; the confirmation dialog comes next.
        drawer.performIdentifierAction(item, 0);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirms the logout with the dialog's positive button.
        dialog.findViewById(R.id.btn_dialog_positive).performClick();
        idle();

        // After the logout nothing is left under key 1, LoginActivity is the next started screen
        // and the current one is finishing.
        assertNull(SpHelper.getString(activity, 1, null));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
