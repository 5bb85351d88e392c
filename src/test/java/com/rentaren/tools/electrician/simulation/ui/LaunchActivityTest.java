package com.rentaren.tools.electrician.simulation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentaren.tools.electrician.simulation.R;
import com.rentaren.tools.electrician.simulation.ui.main.MainActivity;
import com.rentaren.tools.electrician.simulation.ui.main.simulation.SimulationFragment;
import com.rentaren.tools.electrician.simulation.StartHarness;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppConfig;

/** The start of the app: the consent gate and its three answers, then a later launch. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    /**
     * Button ids live in the base module's R class; the names are used as they stand.
     */
    private static final int AGREE = com.selvitro.data.business.base.R.id.tv_btn_agree;
    private static final int CANCEL = com.selvitro.data.business.base.R.id.tv_btn_cansel;
    private static final int DISAGREE = com.selvitro.data.business.base.R.id.tv_btn_notagree_use;

    @BeforeClass
    public static void startBackend() throws Exception {
        StartHarness.startBackend(null);
    }

    @AfterClass
    public static void stopBackend() {
        StartHarness.stopBackend();
    }

    @Before
    public void firstRun() {
        // The flag is stored in MMKV, so it is reset here rather than relying on a fresh store for
        // each test.
        AppConfig.getMmkv().putBoolean("is_agree_privacy", false);
    }

    private static Dialog click(int id) throws InterruptedException {
        Thread.sleep(320); // the dialogs' buttons share one 300 ms debounce window
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The returned dialog may be a new one opened by the click, such as the second dialog
        // shown after cancel.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstLaunchAgreeOpensMainWithThreeTabs() throws Exception {
        // With no protocol URL stored, the terms link is expected to fall back to
        // DEFAULT_PROTOCOL_USER_URL.
        AppConfig.putString(AppConfig.PROTOCOL_USER_KEY, null); // no config from the server yet
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        TextView terms = ShadowDialog.getLatestDialog().findViewById(com.selvitro.data.business.base.R.id.tv_content);
        ((Spanned) terms.getText()).getSpans(11, 17, ClickableSpan.class)[0].onClick(terms);
        assertEquals(AppConfig.DEFAULT_PROTOCOL_USER_URL, shadowOf(launch).getNextStartedActivity().getStringExtra("url"));
        click(AGREE);
        assertTrue(AppConfig.getMmkv().getBoolean("is_agree_privacy", false));
        // The terms screen's intent was already taken from the queue, so this is the one agreeing
        // started.
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StartHarness.idle();
        // Expects three tab views in the container, with the wiring tab selected and its
        // SimulationFragment shown.
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.ll_container_tab)).getChildCount());
        assertTrue(main.findViewById(R.id.ll_tab_wiring).isSelected());
        assertTrue(StartHarness.shownTab(main) instanceof SimulationFragment);
    }

    @Test
    public void cancelThenExit() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        click(CANCEL);
        // Reading with a default of true proves the flag is actually stored as false, not just
        // absent.
        assertFalse(AppConfig.getMmkv().getBoolean("is_agree_privacy", true));
        // Cancelling opens a second dialog, whose left button closes the launcher without starting
        // anything.
        click(com.selvitro.data.business.base.R.id.tv_dialog_left_btn);
        assertTrue(launch.isFinishing());
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void disagreeOpensBrowseOnlyWhereAgreeingStartsTheApp() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        click(DISAGREE);
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(OnlyLookActivity.class.getName(), next.getComponent().getClassName());
        // The launcher stays alive behind the browse screen, which lets it start the main screen
        // later.
        assertFalse(launch.isFinishing());
        // agreeing while browsing starts the app from the launch screen
        OnlyLookActivity look = Robolectric.buildActivity(OnlyLookActivity.class, next).setup().get();
        look.findViewById(R.id.ll_container_s).performClick();
        // click presses agree on whichever dialog is latest after the browse screen's click.
        click(AGREE);
        StartHarness.idle();
        assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterLaunchGoesStraightToMain() {
        // With the flag already true, the launcher opens no dialog at all.
        AppConfig.getMmkv().putBoolean("is_agree_privacy", true);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        StartHarness.idle();
        // Robolectric resets its dialog record between tests, so null here means this launch
        // showed none.
        assertNull(ShadowDialog.getLatestDialog());
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
