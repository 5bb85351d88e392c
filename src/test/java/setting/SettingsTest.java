/*
 * Each test signs in a fixed phone number, opens settings from the My tab and checks one item.
 * Clearing the cache removes files and shows a toast. The user agreement opens in BrowserActivity
 * with the stored URL. Deleting the account signs out and lets the same number sign in again as a
 * new user.
 */
package setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import com.rentaren.tools.electrician.simulation.R;
import com.rentaren.tools.electrician.simulation.ui.SetActivity;
import com.rentaren.tools.electrician.simulation.ui.UnsubscribeUserActivity;
import com.rentaren.tools.electrician.simulation.ui.main.MainActivity;
import com.selvitro.data.business.base.mvp.webview.BrowserActivity;

import java.io.File;
import java.io.FileOutputStream;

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
public class SettingsTest {
    private static final String PHONE = "13800000002";
    private BackendServer server;
    private SetActivity screen;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn(server, PHONE);
        MainActivity main = Backend.openMyTab();
        main.findViewById(R.id.iv_set).performClick();
        screen = Backend.next(main, SetActivity.class);
    }

    @After
    public void tearDown() {
        Backend.stop(server);
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        File cached = new File(screen.getCacheDir(), "page.tmp");
        // Creates an empty file in the cache folder so that there is something to clear.
        new FileOutputStream(cached).close();
        screen.findViewById(R.id.sb_setting_cache).performClick();
        // Checked right after the click with no wait, so the clearing must finish within the click
        // itself.
        assertFalse(cached.exists());
        assertEquals("缓存已清除", Backend.toast());
    }

    @Test
    public void theUserAgreementOpensInTheBrowser() {
        String url = server.getBaseUrl() + "protocol/user";
        // Stores this URL under the protocol key, and the browser must receive exactly this value.
        AppConfig.putString(AppConfig.PROTOCOL_USER_KEY, url);
        screen.findViewById(R.id.sb_setting_user_agreement).performClick();
        BrowserActivity page = Backend.next(screen, BrowserActivity.class);
        assertEquals(url, page.getIntent().getStringExtra("url"));
    }

    @Test
    public void deletingTheAccountSignsOutAndForgetsTheUser() throws Exception {
        String userId = UserPrefs.getUserId();
        screen.findViewById(R.id.sb_setting_del_user).performClick();
        UnsubscribeUserActivity delete = Backend.next(screen, UnsubscribeUserActivity.class);
        delete.findViewById(R.id.btn_submit).performClick();
        // Confirms the deletion in the dialog.
        ShadowDialog.getLatestDialog().findViewById(com.selvitro.data.business.base.R.id.tv_dialog_right_btn)
                .performClick();
        // Waits until the delete screen starts another activity, which must be MainActivity.
        Backend.await(() -> shadowOf(delete).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(delete).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserPrefs.isLoggedIn());
        // Signing the same number in again must give a different user id, showing that the server
        // dropped the old account.
        Backend.signIn(server, PHONE);
        assertNotEquals(userId, UserPrefs.getUserId());
    }
}
