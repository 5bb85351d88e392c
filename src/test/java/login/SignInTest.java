/*
 * Signs in through the login screens against a BackendServer that the Backend helper starts and
 * stops for each test. open goes from the My tab to LoginActivity and ticks check_box. askCode
 * enters the phone number, requests a code, waits for the sent toast and then reads the code the
 * server recorded for that number. Tests cover a valid code, a malformed and a wrong code, account
 * sign-in closing both screens, and the WeChat and QQ buttons leaving the user signed out.
 */
package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.rentaren.tools.electrician.simulation.R;
import com.rentaren.tools.electrician.simulation.ui.LoginActivity;
import com.rentaren.tools.electrician.simulation.ui.LoginByAccountActivity;
import com.rentaren.tools.electrician.simulation.ui.main.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Backend;
import app.util.UserPrefs;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final String PHONE = "13800000000";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop(server);
    }

    /**
     * Kept so that the account test can read the name the My tab shows after signing in.
     */
    private MainActivity main;

    private LoginActivity open() throws InterruptedException {
        main = Backend.openMyTab();
        main.findViewById(R.id.tv_login).performClick();
        LoginActivity screen = Backend.next(main, LoginActivity.class);
        ((CheckBox) screen.findViewById(R.id.check_box)).setChecked(true);
        return screen;
    }

    private String askCode(LoginActivity screen) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.ed_userName)).setText(PHONE);
        screen.findViewById(R.id.cv_register_countdown).performClick();
        // The code is read only after the sent toast appears, so by then the server has recorded
        // it.
        Backend.await(() -> "验证码已发送".equals(Backend.toast()));
        return server.lastVerificationCode(PHONE);
    }

    private void submit(LoginActivity screen, String code) {
        ((EditText) screen.findViewById(R.id.ed_key)).setText(code);
        screen.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void aPhoneCodeSignsIn() throws Exception {
        LoginActivity screen = open();
        submit(screen, askCode(screen));
        Backend.await(screen::isFinishing);
        assertTrue(UserPrefs.isLoggedIn());
        assertEquals(PHONE, UserPrefs.getNickname());
        assertFalse(UserPrefs.isVip());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        LoginActivity screen = open();
        String code = askCode(screen);
        // "12345" has five digits and is refused with a toast checked at once, without
        // Backend.await.
        submit(screen, "12345");
        assertEquals("请输入正确的验证码", Backend.toast());
        // Waits a second so that the next tap on btn_submit is not dropped.
        Thread.sleep(1000); // @SingleClick drops a second tap on the same button within a second
        // Chooses a six-digit code that always differs from the real one, so only the server can
        // refuse it.
        submit(screen, code.equals("111111") ? "222222" : "111111");
        Backend.await(() -> "验证码错误".equals(Backend.toast()));
        assertFalse(UserPrefs.isLoggedIn());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anAccountSignsInAndClosesBothScreens() throws Exception {
        server.addAccount("alice", "secret");
        LoginActivity phoneScreen = open();
        phoneScreen.findViewById(R.id.ll_loing_account).performClick();
        LoginByAccountActivity screen = Backend.next(phoneScreen, LoginByAccountActivity.class);
        ((CheckBox) screen.findViewById(R.id.check_box)).setChecked(true);
        ((EditText) screen.findViewById(R.id.ed_userName)).setText("alice");
        ((EditText) screen.findViewById(R.id.ed_key)).setText("secret");
        screen.findViewById(R.id.btn_submit).performClick();
        // The account screen was opened on top of the phone screen, and both must finish.
        Backend.await(() -> screen.isFinishing() && phoneScreen.isFinishing());
        assertTrue(UserPrefs.isLoggedIn());
        TextView name = main.findViewById(R.id.tv_name);
        // Waits until the My tab shows the profile name the server returns for this account.
        Backend.await(() -> "牛牛".contentEquals(name.getText()));
    }

    @Test
    public void weChatAndQqEndWithoutSigningIn() throws Exception {
        LoginActivity screen = open();
        screen.findViewById(R.id.ll_container_wechat).performClick();
        screen.findViewById(R.id.ll_container_qq).performClick();
        // Advances the looper one second so that any delayed callbacks from either button run
        // before the checks for no dialog, no sign-in and a screen still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(screen.isShowDialog());
        assertFalse(UserPrefs.isLoggedIn());
        assertFalse(screen.isFinishing());
    }
}
