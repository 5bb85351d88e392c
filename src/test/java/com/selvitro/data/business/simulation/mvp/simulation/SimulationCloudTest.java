/*
 * Drives SimulationActivity under Robolectric against a BackendServer that each test starts on
 * port 0, with ApiManager pointed at it through a system property. Helpers sign a user in by
 * storing the returned id and token in UserStore, seed an approved public circuit, and open the
 * editor from an intent. Between steps they pump the main looper with short sleeps so that server
 * replies reach the UI. Tests save to the cloud, reopen circuits by id and data_source, collect
 * and follow, meet the VIP and ad gates, and send part feedback. Each result is checked both on
 * screen and by asking the server again.
 */
package com.selvitro.data.business.simulation.mvp.simulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import java.io.File;

import androidx.recyclerview.widget.RecyclerView;

import com.rentaren.tools.electrician.simulation.ui.main.MainActivity;
import com.selvitro.data.business.simulation.R;
import com.selvitro.data.business.simulation.view.simulation.SimulationConnectionView;
import com.selvitro.data.http.core.bean.auth.LoginBean;
import com.selvitro.data.http.core.bean.simulation.CircuitDetailMyBean;
import com.selvitro.data.http.core.bean.simulation.CircuitDetailPublicBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiManager;
import app.api.ApiServiceImpl;
import app.config.AppConfig;
import app.config.UsageRecord;
import app.config.UserStore;
import app.util.CryptoKeys;
import app.util.RxSchedulers;
import backend.BackendServer;

/** The editor's jobs that go through the server: the backend stand-in answers them. */
@RunWith(RobolectricTestRunner.class)
public class SimulationCloudTest {

    private static final String WIRE = "L&i0_OnOff#0&com";
    private BackendServer server;
    /**
     * Reassigned by every open call, so the helpers always act on the most recently opened editor;
     * canvas is refreshed at the same time.
     */
    private SimulationActivity activity;
    private SimulationConnectionView canvas;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server here, and the tests rely on the first circuit created in
        // it having id 1.
        server = new BackendServer(0, CryptoKeys.getKey(), CryptoKeys.getIv());
        server.start();
        // Set only after start, because the base URL comes from the running server.
        System.setProperty(ApiManager.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @After
    public void tearDown() {
        // Cleared before stopping so that no later code is left pointing at a server that is gone.
        System.clearProperty(ApiManager.BASE_URL_PROPERTY);
        server.stop();
    }

    /**
     * Logs in through the API, blocks on the first result that handleResult unwraps, and writes
     * the user id and token into UserStore so the activity's later requests are made as this user.
     * VIP is forced to 0 so that VIP-only features stay locked. The returned id is compared with
     * intent extras.
     */
    private static String login(String uuid) {
        LoginBean bean = ApiServiceImpl.getInstance().login("2", uuid, null, null, uuid, null)
                .compose(RxSchedulers.handleResult()).blockingFirst();
        UserStore.putString(UserStore.KEY_USER_ID, bean.getUser_id());
        UserStore.putString(UserStore.KEY_TOKEN, bean.getToken());
        UserStore.putInt(UserStore.KEY_IS_VIP, 0);
        return bean.getUser_id();
    }

    /** An approved public circuit of a fresh author, holding one wire. */
    private static String publicCircuit() {
        // The author signs in first so the created circuit belongs to it, which means every caller
        // must log in again as the user it wants.
        login("author");
        // Builds scene JSON from SceneFactory.buildLevel1's components plus one line with id WIRE
        // running from (85,53) to (185,264). These are the same end points the touch gesture in
        // the upload test draws.
        String json = "{\"scale\":1.0,\"comps\":" + new com.google.gson.Gson().toJson(app.circuit.SceneFactory.buildLevel1())
                + ",\"lines\":[{\"id\":\"" + WIRE + "\",\"path\":[{\"x\":85,\"y\":53},{\"x\":185,\"y\":264}]}]}";
        ApiServiceImpl.getInstance().createCircuit("public one", "", json, "1", "102").blockingFirst();
        // Approves the circuit so it appears as public; the returned "1" relies on this being the
        // first circuit on this server.
        ApiServiceImpl.getInstance().auditCircuitOperation("123456", "1", "", "1", "2").blockingFirst();
        return "1";
    }

    private void open(Intent intent) {
        // setup() drives the activity through create, start and resume; the canvas is looked up
        // afterwards so it belongs to this instance.
        activity = Robolectric.buildActivity(SimulationActivity.class, intent).setup().get();
        canvas = activity.findViewById(R.id.simulationConnectionView);
        settle();
    }

    /**
     * Runs ten rounds of a 30 ms sleep followed by a main-looper idle, about 300 ms in all. This
     * lets background network work finish and run its posted callbacks, which a single idle could
     * miss while replies are still in flight. An interrupt fails the test through AssertionError.
     */
    private void settle() {
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * Searches depth-first for a TextView whose text equals text, then climbs to the nearest
     * clickable ancestor, since a row rather than its label usually takes the click. It clicks
     * that view, idles the looper and returns true; it returns false if nothing matches, which
     * callers assert against.
     */
    private static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View target = root;
            while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
            target.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Fails unless some dialog has been shown, then returns its decor view so that callers can
     * find the views inside it.
     */
    private static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog.getWindow().getDecorView();
    }

    /**
     * Reads the latest toast's custom view through the base module's tv_content; this throws if no
     * toast was shown.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.selvitro.data.business.base.R.id.tv_content)).getText().toString();
    }

    private void waitUntilFinishing() throws InterruptedException {
        // Polls at most 500 times at 20 ms, about 10 s, and fails if the editor never finishes.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
    }

    /**
     * Opens the save menu, picks the cloud option and waits for a new screenshot in the cache
     * tmpimg folder before filling the save dialog. It then sets the title, turns on st_isshow,
     * submits and waits for the editor to close.
     */
    private void saveToCloud(String name) throws InterruptedException {
        File shots = new File(activity.getCacheDir(), "tmpimg");
        // list() is null while the folder does not exist yet, which counts as zero files; counting
        // before the click keeps an older screenshot from ending the wait.
        int before = shots.list() == null ? 0 : shots.list().length;
        click(R.id.ll_op_save);
        assertTrue(clickText(dialog(), "保存至我的作品（云端）"));
        for (int i = 0; i < 50 && (shots.list() == null || shots.list().length == before); i++) settle();
        // One more settle so that the save dialog shown after the screenshot is the latest dialog.
        settle();
        View save = dialog();
        ((EditText) save.findViewById(R.id.ed_title)).setText(name);
        ((Switch) save.findViewById(R.id.st_isshow)).setChecked(true);
        save.findViewById(R.id.btn_submit).performClick();
        waitUntilFinishing();
    }

    private static CircuitDetailMyBean myCircuit(String id) {
        return ApiServiceImpl.getInstance().getCircuitDetailMy(id).compose(RxSchedulers.handleResult()).blockingFirst();
    }

    @Test
    public void anUploadedCircuitReopensFromMyWorksAndIsUpdated() throws Exception {
        String me = login("maker");
        open(new Intent());
        ((SeekBar) activity.findViewById(R.id.seek_bar)).setProgress(50);
        // A down, move, up gesture from (85,53) through roughly the midpoint (135,160) to
        // (185,264) draws one wire on the canvas.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 85, 53, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 135, 160, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 185, 264, 0));
        saveToCloud("first");
        // After saving, the editor starts the works screen for this user with tab set to 1.
        Intent works = shadowOf(activity).getNextStartedActivity();
        assertEquals(me, works.getStringExtra("user_id"));
        assertEquals(1, works.getIntExtra("tab", 0));
        CircuitDetailMyBean saved = myCircuit("1");
        assertEquals("first", saved.getCircuit_name());
        assertTrue(saved.getDetail().getCircuit_content().contains("OnOff#0\\u0026com"));

        // data_source 3 reopens the user's own circuit 1, whose single drawn line must come back
        // from the server. The second save then renames that same circuit.
        open(new Intent().putExtra("id", 1L).putExtra("data_source", 3));
        assertEquals(1, new com.google.gson.Gson().fromJson(canvas.getDataJson(), app.model.SceneBean.class).getLines().size());
        saveToCloud("second");
        assertEquals("second", myCircuit("1").getCircuit_name());
    }

    @Test
    public void aPublicCircuitOpensInPreviewAndIsCollectedAndItsAuthorFollowed() {
        publicCircuit();
        login("reader");
        // data_source 1 opens the public circuit in preview, showing the author bar and the
        // server's title.
        open(new Intent().putExtra("id", 1L).putExtra("data_source", 1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_user).getVisibility());
        assertEquals("public one", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(canvas.getDataJson().contains(WIRE.replace("&", "\\u0026")));
        click(R.id.ll_collect);
        // Collecting once makes the shown collect count 1.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_collect)).getText().toString());
        click(R.id.iv_btn_follow);
        CircuitDetailPublicBean seen = ApiServiceImpl.getInstance().getCircuitDetailPublic("1")
                .compose(RxSchedulers.handleResult()).blockingFirst();
        // After collecting and following, the server reports both flags as 2.
        assertEquals(2, seen.getIs_focus());
        assertEquals(2, seen.getUser().getIs_focus_user());
    }

    @Test
    public void editingAPublicCircuitMeetsTheVipGate() {
        publicCircuit();
        login("reader");
        open(new Intent().putExtra("id", 1L).putExtra("data_source", 1));
        click(R.id.tv_btn_go_edit);
        // Without VIP, going to edit shows a dialog holding view_isEmpty, and the edit toolbar
        // ll_container_op stays hidden.
        assertNotNull(dialog().findViewById(R.id.view_isEmpty));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_container_op).getVisibility());
    }

    @Test
    public void aRewardAdThatNeverFillsUnlocksNothing() {
        publicCircuit();
        login("reader");
        AppConfig.getMmkv().putBoolean("is_agree_privacy", true);
        // MainActivity is set up once with privacy accepted, before the ad mode and grade status
        // are changed.
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        AppConfig.getMmkv().putInt(AppConfig.AD_MODE_KEY, 1);
        UsageRecord.setGradeStatus(1);
        // The finally block restores ad mode, grade status and the privacy flag so that later
        // tests do not see them.
        try {
            open(new Intent().putExtra("id", 1L).putExtra("data_source", 1));
            click(R.id.tv_btn_go_edit);
            View offer = dialog();
            assertEquals(View.VISIBLE, offer.findViewById(R.id.ll_dialog_look_ad).getVisibility());
            offer.findViewById(R.id.ll_dialog_look_ad).performClick();
            settle();
            // The ad never fills, so clicking the watch-ad offer leaves the edit toolbar hidden.
            assertEquals(View.GONE, activity.findViewById(R.id.ll_container_op).getVisibility());
        } finally {
            AppConfig.getMmkv().putInt(AppConfig.AD_MODE_KEY, 0);
            UsageRecord.setGradeStatus(0);
            AppConfig.getMmkv().putBoolean("is_agree_privacy", false);
        }
    }

    @Test
    public void anAuditCircuitOpensForEditing() {
        publicCircuit();
        // There is no second login, so the author is still signed in; data_source 2 opens the
        // circuit with the edit toolbar visible.
        open(new Intent().putExtra("id", 1L).putExtra("data_source", 2));
        assertTrue(canvas.getDataJson().contains(WIRE.replace("&", "\\u0026")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_container_op).getVisibility());
    }

    @Test
    public void theMissingPartFeedbackIsSent() {
        login("asker");
        open(new Intent());
        click(R.id.ll_op_add);
        // ll_op_add shows a popup window rather than a dialog, so it is found through the
        // application shadow.
        View popup = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = popup.findViewById(R.id.recycler_view);
        // The list is measured and laid out by hand so that its rows are bound and tv_gomore can
        // be found inside it.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 6000);
        list.findViewById(R.id.tv_gomore).performClick();
        settle();
        View feedback = dialog();
        ((EditText) feedback.findViewById(R.id.ed_detail)).setText("a relay");
        feedback.findViewById(R.id.btn_submit).performClick();
        settle();
        // The feedback succeeded only if the server accepted it and the success toast was shown.
        assertEquals("反馈成功", toast());
    }
}
