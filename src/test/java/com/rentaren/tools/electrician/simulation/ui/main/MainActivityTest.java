/*
 * Tests MainActivity's tab switching and its update dialog against a backend whose config
 * softUpdate is replaced, once for the whole class, with status 3 and a content text. startMain
 * marks consent as given, builds the main screen and idles so its startup requests come back. The
 * tab test switches once by clicking the discover tab and once through a TabEvent posted on the
 * EventBus. The update test waits for a dialog, then checks its text and the status stored under
 * update_status.
 */
package com.rentaren.tools.electrician.simulation.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.rentaren.tools.electrician.simulation.R;
import com.rentaren.tools.electrician.simulation.StartHarness;
import com.rentaren.tools.electrician.simulation.ui.main.discover.DiscoverFragment;
import com.rentaren.tools.electrician.simulation.ui.main.my.MyFragment;
import com.selvitro.data.http.core.event.TabEvent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppConfig;

import bus.EventBus;

/** The main screen: its tabs, and the update dialog the server's status asks for. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // This JSON replaces the config's softUpdate member, so both tests run with the same
        // update answer.
        StartHarness.startBackend("{\"status\": 3, \"content\": \"1.1: faster wiring\"}");
    }

    @AfterClass
    public static void stopBackend() {
        StartHarness.stopBackend();
    }

    private static MainActivity startMain() {
        AppConfig.getMmkv().putBoolean("is_agree_privacy", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartHarness.idle();
        return main;
    }

    @Test
    public void tabsSwitch() {
        MainActivity main = startMain();
        main.findViewById(R.id.ll_tab_discover).performClick();
        StartHarness.idle();
        assertTrue(StartHarness.shownTab(main) instanceof DiscoverFragment);
        assertTrue(main.findViewById(R.id.ll_tab_discover).isSelected());
        assertFalse(main.findViewById(R.id.ll_tab_wiring).isSelected());
        // TabEvent(2) is expected to show the MyFragment tab.
        EventBus.getDefault().post(new TabEvent(2));
        StartHarness.idle();
        assertTrue(StartHarness.shownTab(main) instanceof MyFragment);
    }

    @Test
    public void updateStatus3ShowsItsDialog() {
        startMain();
        // Waits for the dialog instead of a fixed time, because it appears only after the config
        // reply arrives. idleUntil gives up after about 10 s, and the next lines then fail.
        StartHarness.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(StartHarness.texts(dialog.getWindow().getDecorView()).contains("1.1: faster wiring"));
        // The default of -1 tells a missing value apart from a stored status.
        assertEquals(3, AppConfig.getMmkv().getInt("update_status", -1));
    }
}
