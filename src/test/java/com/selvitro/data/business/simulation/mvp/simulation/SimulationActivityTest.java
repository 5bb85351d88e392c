/*
 * Drives the wiring editor SimulationActivity as a user would: synthetic touches dispatched to its
 * SimulationConnectionView canvas, clicks on its bar, and clicks on dialog and popup texts found
 * by walking view trees. open builds the activity from an intent and sets the seek bar to 50
 * before any coordinates are used, and the fixed pixel positions in the tests assume that setting.
 * State is read back by parsing the canvas's getDataJson into a SceneBean. What is painted is read
 * from the description Robolectric records for a drawn canvas, which names the images used. Every
 * helper reaches activity or canvas, so open must come first.
 */
package com.selvitro.data.business.simulation.mvp.simulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selvitro.data.business.simulation.R;
import com.selvitro.data.business.simulation.view.simulation.SimulationConnectionView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.UserStore;
import app.entity.ListItem;
import app.model.ComponentBean;
import app.model.SceneBean;
import app.simulation.data.DataSaver;
import app.simulation.data.SimulationDetailRepository;

/** The wiring editor, from its opening, driven by touches on its canvas and clicks on its bar. */
@RunWith(RobolectricTestRunner.class)
public class SimulationActivityTest {

    private SimulationActivity activity;
    private SimulationConnectionView canvas;

    private void open(Intent intent) {
        // Each call replaces activity and canvas; the draft test opens twice, the second time on
        // the reopened draft.
        activity = Robolectric.buildActivity(SimulationActivity.class, intent).setup().get();
        canvas = activity.findViewById(R.id.simulationConnectionView);
        ((SeekBar) activity.findViewById(R.id.seek_bar)).setProgress(50);
    }

    private void openNew() {
        open(new Intent());
    }

    private void touch(int action, float x, float y) {
        // The event has down time and event time 0 and no meta state. It goes straight to the
        // canvas rather than through the window, so coordinates are relative to the canvas.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        canvas.dispatchTouchEvent(event);
        // Returns the event to the pool once it has been dispatched.
        event.recycle();
    }

    private void drag(float x1, float y1, float x2, float y2) {
        // A drag is down, one move at the midpoint, a move to the end and up; drag(85, 53, 185,
        // 264) passes through (135, 158.5).
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        touch(MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2);
        touch(MotionEvent.ACTION_MOVE, x2, y2);
        touch(MotionEvent.ACTION_UP, x2, y2);
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private String drawn() {
        // Draws into a 700×1000 bitmap; the shadow canvas description lists the draw operations,
        // including image names such as comp_lamb_0.
        Canvas c = new Canvas(Bitmap.createBitmap(700, 1000, Bitmap.Config.ARGB_8888));
        canvas.draw(c);
        return shadowOf(c).getDescription();
    }

    private SceneBean scene() {
        // The scene is parsed fresh on every call, so each assertion sees the state after the last
        // action.
        return new Gson().fromJson(canvas.getDataJson(), SceneBean.class);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idles so that a dialog or popup opened by the click is in place before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view showing text under root (a dialog's or a popup's). */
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
                // Depth-first, stopping at the first match; returns false when no view shows the
                // text, which callers assert against.
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first in child order, including root itself, so the first match in layout order is
        // returned, or null.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog.getWindow().getDecorView();
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Reads the text from the toast's tv_content view, so this only works for toasts built
        // with that custom layout.
        return ((TextView) toast.getView().findViewById(com.selvitro.data.business.base.R.id.tv_content)).getText().toString();
    }

    private void waitUntilFinishing() throws InterruptedException {
        // Up to 500 rounds of 20 ms real sleep plus a looper idle, about 10 s in all, so work
        // finishing on other threads can post back before the check.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
    }

    /** L to the switch's com, its l2 to the lamp, N to the lamp. */
    private void wireLamp() {
        // Each drag starts on one terminal and ends on another; together they give the three lines
        // the first test expects.
        drag(85, 53, 185, 264);
        drag(225, 495, 308, 889);
        drag(205, 53, 411, 858);
    }

    @Test
    public void aNew220VoltCircuitLightsItsLampWhenTheSwitchCloses() {
        openNew();
        // A new circuit starts with five parts and no wires.
        assertEquals(5, scene().getComps().size());
        wireLamp();
        assertEquals(3, scene().getLines().size());
        assertTrue(drawn().contains("comp_lamb_0"));
        // The tap at (180, 380) toggles the switch: the lamp's image goes from comp_lamb_0 to
        // comp_lamb_1, and a second tap brings it back.
        tap(180, 380);
        assertTrue(drawn().contains("comp_lamb_1"));
        tap(180, 380);
        assertTrue(drawn().contains("comp_lamb_0"));
    }

    @Test
    public void aNew380VoltCircuitStartsWithTheMotorStarter() {
        open(new Intent().putExtra(SimulationActivity.EXTRA_ADD_CIRCUIT_TYPE, 380));
        StringBuilder vids = new StringBuilder();
        for (ComponentBean bean : scene().getComps()) vids.append(bean.getVid()).append(' ');
        // Type 380 starts with nine parts: three phases, L and N, the two buttons, the contactor
        // and the motor, in that order.
        assertEquals("L1 L2 L3 L N SbRed#0 SbGreen#0 KmNo#0 Motor#0 ", vids.toString());
    }

    /** Taps the timer relay at x, y and sets 0 min 1 s in its delay dialog. */
    private void setDelayToOneSecond(float x, float y) {
        tap(x, y);
        NumberPicker minutes = find(dialog(), NumberPicker.class);
        // The first NumberPicker in the dialog is taken as minutes and set to 0; the seconds
        // picker is read as the third child of the same parent and set to 1.
        minutes.setValue(0);
        ((NumberPicker) ((ViewGroup) minutes.getParent()).getChildAt(2)).setValue(1);
        // clickText returns false if no confirm text is found, and the assertion then fails.
        assertTrue(clickText(dialog(), "确定"));
    }

    private int status(String vid) {
        for (ComponentBean bean : scene().getComps()) if (vid.equals(bean.getVid())) return bean.getStatus();
        // Fails the test with the missing vid as message when no part carries it.
        throw new AssertionError(vid);
    }

    @Test
    public void aContactorStartsAndStopsItsMotorAndTimerRelayInOneTap() throws Exception {
        open(new Intent().putExtra(SimulationActivity.EXTRA_ADD_CIRCUIT_TYPE, 380));
        // The added parts carry the vids Lamp#1 and KtPowerOn#1, as the status checks below use.
        canvas.addComponent("Lamp");
        canvas.addComponent("KtPowerOn");
        canvas.setEditMode(false);
        setDelayToOneSecond(300, 300);
        // coil: L, red's NC, green's NO, a1; N to a22
        drag(325, 53, 770, 162);
        drag(770, 315, 726, 472);
        drag(726, 625, 119, 631);
        drag(390, 53, 290, 983);
        // main contacts: L1 L2 L3 to the motor
        drag(101, 53, 109, 702);
        drag(166, 53, 175, 702);
        drag(231, 53, 233, 702);
        drag(109, 926, 231, 1336);
        drag(175, 926, 293, 1336);
        drag(233, 926, 353, 1336);
        // auxiliary contact feeds the timer relay's coil; the lamp on its delayed contact (com2 to no2)
        drag(325, 53, 299, 702);
        drag(299, 926, 240, 480);
        drag(390, 53, 450, 480);
        drag(325, 53, 381, 480);
        drag(450, 213, 208, 389);
        drag(390, 53, 311, 358);
        assertEquals(0, status("Motor#0"));

        // The tap at (780, 540) is expected to pull in the contactor in one step: contactor and
        // motor go to 1, and the timer relay to 1 while its delay runs.
        tap(780, 540);
        assertEquals(1, status("KmNo#0"));
        assertEquals(1, status("Motor#0"));
        assertEquals(1, status("KtPowerOn#1"));
        assertEquals(0, status("Lamp#1"));
        // Both real time and looper time are advanced past the 1 s delay, covering a delay timed
        // by either clock; the relay then reaches 2 and lights the lamp.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, status("KtPowerOn#1"));
        assertEquals(1, status("Lamp#1"));

        // The tap at (780, 230) opens the coil circuit, and contactor, motor and lamp all return
        // to 0 together.
        tap(780, 230);
        assertEquals(0, status("KmNo#0"));
        assertEquals(0, status("Motor#0"));
        assertEquals(0, status("Lamp#1"));
    }

    @Test
    public void aPartPickedFromThePaletteLandsOnTheCanvas() {
        openNew();
        click(R.id.ll_op_add);
        // The palette opens as a popup window, found through the application's latest popup.
        View popup = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = find(popup, RecyclerView.class);
        list.measure(0, 0);
        // 4000 px of height makes the wanted palette row exist; the VIP test uses 6000 to reach a
        // row further down.
        list.layout(0, 0, 1000, 4000);
        assertTrue(clickText(list, "灯泡"));
        // The new part is appended after the five starting parts and numbered Lamp#2.
        assertEquals("Lamp#2", scene().getComps().get(5).getVid());
    }

    @Test
    public void aVipPartPickedByAUserWithoutVipOpensTheVipOfferInstead() {
        UserStore.putString(UserStore.KEY_USER_ID, "plain-user");
        UserStore.putString(UserStore.KEY_TOKEN, "token");
        // A logged-in user with KEY_IS_VIP 0 gets the VIP offer dialog instead of the part, so the
        // parts stay at five.
        UserStore.putInt(UserStore.KEY_IS_VIP, 0);
        openNew();
        click(R.id.ll_op_add);
        View popup = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = find(popup, RecyclerView.class);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 6000);
        assertTrue(clickText(list, "时间继电器"));
        assertNotNull(dialog().findViewById(R.id.view_isEmpty));
        assertEquals(5, scene().getComps().size());
    }

    @Test
    public void aShortGivesItsMessageAndLaysNoWire() {
        openNew();
        // The drag joins the L terminal straight to the N terminal; the toast is expected to name
        // a short circuit, and no line is added.
        drag(85, 53, 205, 53);
        assertTrue(toast().contains("短路"));
        assertTrue(scene().getLines().isEmpty());
    }

    @Test
    public void aTappedWireIsDeletedAfterConfirmingAndUndoBringsItBack() {
        openNew();
        drag(85, 53, 185, 264);
        // (135, 158) lies on the wire just drawn; the tap opens a popup whose click leads to a
        // confirm dialog. Undo then restores the wire.
        tap(135, 158);
        View popup = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        popup.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clickText(dialog(), "OK"));
        assertTrue(scene().getLines().isEmpty());
        click(R.id.ll_op_before);
        assertEquals(1, scene().getLines().size());
    }

    @Test
    public void clearingAllWiresAsksFirst() {
        openNew();
        wireLamp();
        // Clearing all wires goes through a confirm dialog; only after OK are the lines empty.
        click(R.id.ll_op_reset);
        assertTrue(clickText(dialog(), "OK"));
        assertTrue(scene().getLines().isEmpty());
    }

    @Test
    public void editModeMovesAPartWithItsWiresAndRemovesIt() {
        openNew();
        // The first drag lays one wire on the lamp's terminals; in edit mode the second drag moves
        // the part 100 px right. Its drag area then starts at about 400 and the wire's first point
        // is at about 408, each within 1 px, so the wire follows its part.
        drag(308, 889, 225, 495);
        click(R.id.ll_op_edit);
        drag(360, 760, 460, 760);
        assertEquals(400f, scene().getComps().get(4).getDragArea().get(0), 1f);
        assertEquals(408f, scene().getLines().get(0).getPath().get(0).getX(), 1f);
        // The later tap removes the part together with its wire: four parts and no lines are left.
        tap(520, 700);
        assertEquals(4, scene().getComps().size());
        assertTrue(scene().getLines().isEmpty());
    }

    @Test
    public void aTextLabelIsAddedAndEdited() {
        openNew();
        click(R.id.ll_op_add);
        View popup = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = find(popup, RecyclerView.class);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertTrue(clickText(list, "添加文本"));
        find(dialog(), EditText.class).setText("abc");
        assertTrue(clickText(dialog(), "确定"));
        assertEquals("abc", scene().getComps().get(5).getText());
        // Tapping the label at (200, 240) opens its edit dialog again, and the new text replaces
        // the old one.
        tap(200, 240);
        find(dialog(), EditText.class).setText("xyz");
        assertTrue(clickText(dialog(), "确定"));
        assertEquals("xyz", scene().getComps().get(5).getText());
    }

    @Test
    public void aTimerRelaysDelayIsSetFromItsDialogAndRunsOut() throws Exception {
        openNew();
        canvas.addComponent("KtPowerOn");
        canvas.setEditMode(false);
        setDelayToOneSecond(300, 300);
        // 0 min 1 s gives a total delay of 1.
        assertEquals(1, scene().getComps().get(5).getTotalDelayTime());
        // The two drags wire the relay's coil terminals to L and N; its image goes from
        // comp_kt_power_on_delay_0 to comp_kt_power_on_delay_1 once the second has passed.
        drag(240, 480, 85, 53);
        drag(450, 480, 205, 53);
        assertTrue(drawn().contains("comp_kt_power_on_delay_0"));
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(drawn().contains("comp_kt_power_on_delay_1"));
    }

    @Test
    public void aDraftIsSavedThenReopenedWithItsWires() throws Exception {
        // The draft is saved under this user id, and the screen opened after saving receives it as
        // its user_id extra.
        UserStore.putString(UserStore.KEY_USER_ID, "draft-user");
        UserStore.putString(UserStore.KEY_TOKEN, "token");
        openNew();
        drag(85, 53, 185, 264);
        click(R.id.ll_op_save);
        // The save menu's local-draft option opens a name dialog; confirming it saves and finishes
        // the editor.
        assertTrue(clickText(dialog(), "保存至草稿箱（本地）"));
        find(dialog(), EditText.class).setText("my draft");
        assertTrue(clickText(dialog(), "确定"));
        waitUntilFinishing();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("draft-user", next.getStringExtra("user_id"));

        ListItem draft = DataSaver.findSavesByUserId("draft-user").get(0);
        assertEquals("my draft", draft.getName());
        // data_source 0 opens a local draft by its id; the reopened scene still has the first wire
        // with its stored id.
        open(new Intent().putExtra("id", draft.getId()).putExtra("data_source", 0));
        assertEquals("L&i0_OnOff#0&com", scene().getLines().get(0).getId());
        // Clearing and saving again under the same draft updates that record: same id, new name,
        // and stored JSON with an empty lines array.
        click(R.id.ll_op_reset);
        assertTrue(clickText(dialog(), "OK"));
        click(R.id.ll_op_save);
        assertTrue(clickText(dialog(), "保存至草稿箱（本地）"));
        find(dialog(), EditText.class).setText("renamed");
        assertTrue(clickText(dialog(), "确定"));
        waitUntilFinishing();
        draft = DataSaver.findSaveById(draft.getId());
        assertEquals("renamed", draft.getName());
        assertTrue(SimulationDetailRepository.findDetailById(draft.getDetailId()).getJsonStr().contains("\"lines\":[]"));
    }
}
