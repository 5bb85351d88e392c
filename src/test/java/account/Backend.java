/*
 * Prepares the shared environment for the UI tests. start constructs a BackendServer with port 0
 * and the app's AES key and IV, and points ApiManager at it through a system property; stop clears
 * that property and stops the server. Network callbacks arrive while Robolectric's main looper is
 * paused, so await and idle alternate draining the looper with real sleeps. signIn runs
 * LoginPresenter through the same send-code and login steps as the phone screen. openMyTab, next
 * and toast give tests the main screen, the screen just launched, and the latest toast text.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.rentaren.tools.electrician.simulation.R;
import com.rentaren.tools.electrician.simulation.ui.main.MainActivity;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiManager;
import app.config.UserStore;
import app.util.CryptoKeys;
import app.util.UserPrefs;
import backend.BackendServer;
import login.LoginContract;
import login.LoginPresenter;

/** Test helper: the backend stand-in the app is pointed at, waits that run the main looper, screens. */
public class Backend {
    /** Starts the backend stand-in, signed out. */
    public static BackendServer start() throws Exception {
        // Logging out first makes every test start with no stored user, whatever an earlier test
        // in the same JVM left behind.
        UserStore.logout();
        BackendServer server = new BackendServer(0, CryptoKeys.getKey(), CryptoKeys.getIv());
        server.start();
        // Requests reach the server only through this property, so it must be set before any
        // request is built; stop clears it so that a later test never reaches a stopped server.
        System.setProperty(ApiManager.BASE_URL_PROPERTY, server.getBaseUrl());
        return server;
    }

    public static void stop(BackendServer server) {
        System.clearProperty(ApiManager.BASE_URL_PROPERTY);
        server.stop();
    }

    /**
     * Polls for up to five seconds. Each round runs the tasks pending on the main looper, so
     * callbacks posted from network threads get delivered, then sleeps 10 ms so those threads can
     * progress. fail throws, which ends the loop on timeout.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Lets the given seconds pass on the main looper while the backend answers. */
    public static void idle(int seconds) throws InterruptedException {
        // Runs seconds*10 rounds, each advancing the paused main looper's clock by 100 ms and
        // sleeping 20 ms of real time. For example, idle(3) makes 30 rounds: 3 s of looper time in
        // about 0.6 s of wall time, so delayed posts fire without the test waiting their full
        // length.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Signs a phone in the way the phone sign-in screen does. */
    public static void signIn(BackendServer server, String phone) throws InterruptedException {
        LoginPresenter presenter = new LoginPresenter();
        // The view is a dynamic proxy whose every method returns null, so the presenter's view
        // callbacks go nowhere and only the stored user state is observed.
        presenter.attachView((LoginContract.View) Proxy.newProxyInstance(Backend.class.getClassLoader(),
                new Class<?>[]{LoginContract.View.class}, (p, m, a) -> null));
        // Remembering the previous code lets the wait below tell a freshly issued code from one
        // left by an earlier sign-in of the same phone.
        String old = server.lastVerificationCode(phone);
        presenter.sendCode("1", phone);
        await(() -> !Objects.equals(old, server.lastVerificationCode(phone)));
        // The code the server just issued is passed back in. Sign-in counts as finished only once
        // the stored nickname equals the phone number.
        presenter.login("1", phone, server.lastVerificationCode(phone), "", phone, "");
        await(() -> phone.equals(UserPrefs.getNickname()));
        // Detaching comes after both waits, so the presenter still has a view while its requests
        // are in flight.
        presenter.detachView();
    }

    /** The app's main screen, opened on its My tab. */
    public static MainActivity openMyTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_tab_my).performClick();
        // The wait ends once the My tab's layout, which holds tv_login, is part of the activity's
        // view tree.
        await(() -> main.findViewById(R.id.tv_login) != null);
        return main;
    }

    /** The screen that from started last, created and shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // The shadow hands over the intent the activity recorded. The class check matters because
        // the activity built below is of type no matter what the intent named.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String toast() {
        // Idling first shows a toast posted from a pending callback before it is read. Returns ""
        // when there is no toast; otherwise reads the tv_content view of the toast's own layout.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getLatestToast() == null ? "" : ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.selvitro.data.business.base.R.id.tv_content)).getText().toString();
    }
}
