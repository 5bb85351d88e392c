package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Backend;
import app.util.UserPrefs;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {
    private static final String PHONE = "13800000000";

    @Test
    public void aPhoneCodeSignsInAndAWrongOneIsRefused() throws Exception {
        BackendServer server = Backend.start();
        try {
            List<String> calls = new ArrayList<>();
            LoginPresenter presenter = new LoginPresenter();
            presenter.attachView((LoginContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{LoginContract.View.class}, (p, m, a) -> calls.add(m.getName()) ? null : null));
            presenter.sendCode("1", PHONE);
            Backend.await(() -> calls.contains("onCodeSent"));
            String code = server.lastVerificationCode(PHONE);

            presenter.login("1", PHONE, code.equals("111111") ? "222222" : "111111", "", PHONE, "");
            Backend.await(() -> calls.contains("onLoginFailed"));
            assertFalse(UserPrefs.isLoggedIn());

            presenter.login("1", PHONE, code, "", PHONE, "");
            Backend.await(() -> calls.contains("onLoginSuccess"));
            assertTrue(UserPrefs.isLoggedIn());
            assertEquals(PHONE, UserPrefs.getNickname());
            assertFalse(UserPrefs.isVip());
        } finally {
            Backend.stop(server);
        }
    }
}
