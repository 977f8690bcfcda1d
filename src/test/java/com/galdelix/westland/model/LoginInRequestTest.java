package com.galdelix.westland.model;

import com.galdelix.westland.ServerRule;
import com.galdelix.westland.login.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LoginInRequestTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    private User user;
    private String error;

    private void login(String username, String password) {
        new LoginInRequest(RuntimeEnvironment.getApplication()).loginRequest(
                new LoginInRequest.LoginInRequestCallback() {
                    @Override
                    public void onLoginInRequestResponseSuccess(User mLoginResponse) {
                        user = mLoginResponse;
                    }

                    @Override
                    public void onLoginInRequestResponseError(String errorMessage) {
                        error = errorMessage;
                    }
                }, username, password, "{\"model\":\"test\"}");
        ServerRule.await(() -> user != null || error != null);
    }

    @Test
    public void rightPasswordGivesTheFamily() {
        login("sokha", "sokha123");
        assertNull(error);
        assertEquals(1, user.getStatus());
        assertEquals("101", user.getUser_info().getFamilyid());
        assertEquals("Chan Family", user.getUser_info().getFamily_name());
    }

    @Test
    public void wrongPasswordGivesTheServersMessage() {
        login("sokha", "wrong");
        assertNull(user);
        assertEquals("Incorrect username or password", error);
    }
}
