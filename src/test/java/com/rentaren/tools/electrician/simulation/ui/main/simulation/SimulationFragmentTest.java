/*
 * Tests the wiring tab, the first tab MainActivity shows, with data placed on a backend that is
 * started and stopped around every test. setUp logs in as one user to create a circuit and call
 * auditCircuitOperation on it, then logs in as a second user, marks consent and builds the main
 * screen. The tab therefore loads its banners and public list as that second user. login stores
 * the user id and token the backend returns in UserStore for later requests. clicked clicks a view
 * inside the tab and returns the intent it started, or null.
 */
package com.rentaren.tools.electrician.simulation.ui.main.simulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentaren.tools.electrician.simulation.R;
import com.rentaren.tools.electrician.simulation.StartHarness;
import com.rentaren.tools.electrician.simulation.ui.main.MainActivity;
import com.selvitro.data.http.core.bean.auth.LoginBean;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiServiceImpl;
import app.config.AppConfig;
import app.config.UserStore;
import app.util.RxSchedulers;

/** The wiring tab of the main screen: banners, the public list with its collect toggle, the cards and entries. */
@RunWith(RobolectricTestRunner.class)
public class SimulationFragmentTest {

    private MainActivity main;
    private View tab;

    @Before
    public void setUp() throws Exception {
        StartHarness.startBackend(null);
        login("author");
        // The circuit is saved with no parts and no lines; blockingFirst waits for each reply, so
        // the setup steps run strictly in order.
        ApiServiceImpl.getInstance().createCircuit("hot one", "", "{\"scale\":1.0,\"comps\":[],\"lines\":[]}", "1", "102").blockingFirst();
        ApiServiceImpl.getInstance().auditCircuitOperation("123456", "1", "", "1", "1").blockingFirst();
        login("reader");
        AppConfig.getMmkv().putBoolean("is_agree_privacy", true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartHarness.idle();
        // tab is the root view of the shown fragment; it is null if no tab is shown.
        tab = StartHarness.shownTab(main).getView();
    }

    @After
    public void tearDown() {
        StartHarness.stopBackend();
    }

    private static void login(String uuid) {
        LoginBean bean = ApiServiceImpl.getInstance().login("2", uuid, null, null, uuid, null)
                .compose(RxSchedulers.handleResult()).blockingFirst();
        UserStore.putString(UserStore.KEY_USER_ID, bean.getUser_id());
        UserStore.putString(UserStore.KEY_TOKEN, bean.getToken());
    }

    private Intent clicked(int id) {
        tab.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theListShowsTheHotCircuitWhichOpensInPreviewAndIsCollected() {
        assertEquals(2, ((Banner) tab.findViewById(R.id.banner)).getRealCount());
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        // Without a window, the list lays out no rows until it is measured and laid out. A
        // 1000×3000 area makes the first row exist as child 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        View row = list.getChildAt(0);
        assertTrue(StartHarness.texts(row).contains("hot one"));

        // Clicking ll_right toggles the collect state. After idling, the list is laid out again so
        // the rebound row shows the new count of 1.
        row.findViewById(R.id.ll_right).performClick();
        StartHarness.idle();
        list.layout(0, 0, 1000, 3000);
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_like)).getText().toString());

        list.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The row opens its preview with the circuit id 1 and data_source 1, while the editor test
        // opens a local draft with data_source 0.
        assertEquals(1L, open.getLongExtra("id", 0));
        assertEquals(1, open.getIntExtra("data_source", 0));
    }

    @Test
    public void theCardsStartNewCircuitsAndTheEntriesOpenTheUsersPages() {
        // Each clicked call takes one intent from the queue, so each assertion sees only the
        // intent its own click started.
        assertTrue(clicked(R.id.rl_left_card).getComponent().getClassName().endsWith("SimulationActivity"));
        assertEquals(380, clicked(R.id.rl_right_card).getIntExtra("add_circuit_type", 0));
        assertEquals(0, clicked(R.id.ll_draft).getIntExtra("tab", -1));
        assertEquals(1, clicked(R.id.ll_works).getIntExtra("tab", -1));
        assertEquals(2, clicked(R.id.ll_collect).getIntExtra("tab", -1));
        assertTrue(clicked(R.id.ll_follow).getComponent().getClassName().endsWith("FollowAndFansActivity"));
    }
}
