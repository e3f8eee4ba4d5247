package com.prilefen.trn.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.prilefen.trn.StandIns;
import com.prilefen.trn.dto.LoginResult;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.viewmodel.LoginViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginCallTest extends NetworkTest {

    /**
     * A new view model per call, so one login's fields or result cannot leak into the next; the
     * first non-null result is returned.
     */
    private LoginResult login(String user, String password) throws InterruptedException {
        LoginViewModel vm = new LoginViewModel(app);
        vm.username.setValue(user);
        vm.password.setValue(password);
        return await(vm.doLogin());
    }

    @Test
    public void rightPasswordIsRefusedForItsLicence() throws Exception {
        LoginResult result = login(StandIns.STAFF_USER, StandIns.STAFF_PASSWORD);
        assertFalse(result.getResult());
        assertEquals("لایسنس نامعتبر", result.getMessage());
        // Even with the right password, nothing is stored under preference 1 when the licence is
        // refused.
        assertNull(SpHelper.getString(app, 1, null));
    }

    @Test
    public void wrongPasswordShowsTheServersText() throws Exception {
        LoginResult result = login(StandIns.STAFF_USER, "wrong");
        assertFalse(result.getResult());
        // The server's text is shown as received, trailing newline included.
        assertEquals("نام کاربری یا رمز عبور اشتباه است\n", result.getMessage());
    }

    @Test
    public void emptyFieldsAreAnsweredWithoutTheServer() throws Exception {
        int logins = requests("POST login");
        assertEquals("نام کاربری خالی است", login("", StandIns.STAFF_PASSWORD).getMessage());
        assertEquals("رمز عبور خالی است", login(StandIns.STAFF_USER, "").getMessage());
        assertEquals(logins, requests("POST login"));
    }
}
