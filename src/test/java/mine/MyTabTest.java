/*
 * Checks the My tab of MainActivity against a BackendServer started per test. It shows the
 * signed-in user's name and UID and opens the user agreement at the URL the server supplies. It
 * also signs out through settings and reports the app as up to date when version is checked.
 */
package mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.rentaren.tools.electrician.simulation.R;
import com.rentaren.tools.electrician.simulation.ui.SetActivity;
import com.rentaren.tools.electrician.simulation.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import account.Backend;
import app.config.AppConfig;
import app.util.UserPrefs;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    private static final String PHONE = "13800000003";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop(server);
    }

    @Test
    public void theTabShowsTheSignedInUserAndSettingsSignOut() throws Exception {
        Backend.signIn(server, PHONE);
        MainActivity main = Backend.openMyTab();
        TextView name = main.findViewById(R.id.tv_name);
        Backend.await(() -> PHONE.contentEquals(name.getText()));
        // The UID text is the fixed prefix "UID：728" followed by the stored user id.
        assertEquals("UID：728" + UserPrefs.getUserId(), ((TextView) main.findViewById(R.id.tv_uid)).getText().toString());
        // Waits until the agreement URL stored in UserPrefs has been replaced by the one fetched
        // from the server, so that the click opens the server's file and not the default.
        Backend.await(() -> !AppConfig.DEFAULT_PROTOCOL_USER_URL.equals(UserPrefs.getUserAgreementUrl()));
        main.findViewById(R.id.ll_item_useragreement).performClick();
        assertEquals(server.getBaseUrl() + "files/user.html", shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        main.findViewById(R.id.iv_set).performClick();
        SetActivity settings = Backend.next(main, SetActivity.class);
        settings.findViewById(R.id.sb_setting_exit).performClick();
        // The right button of the confirm dialog confirms signing out.
        ShadowDialog.getLatestDialog().findViewById(com.selvitro.data.business.base.R.id.tv_dialog_right_btn)
                .performClick();
        Backend.await(settings::isFinishing);
        assertFalse(UserPrefs.isLoggedIn());
        // After signing out, the login prompt on the My tab is visible again.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
    }

    @Test
    public void checkingForAnUpdateFindsTheLatestVersion() throws Exception {
        MainActivity main = Backend.openMyTab();
        main.findViewById(R.id.ll_item_version).performClick();
        Backend.await(() -> "您当前是最新版本".equals(Backend.toast()));
        // With no newer version, the red update dot stays invisible.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_update_red).getVisibility());
    }
}
