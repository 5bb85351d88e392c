package com.selvitro.data.business.simulation.view.simulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.circuit.SceneFactory;
import app.model.ComponentBean;
import app.model.SceneBean;
import app.entity.ListItem;
import app.simulation.data.DataSaver;
import app.simulation.data.SimulationDetailRepository;

/** The wiring canvas driven by touches, as the editor screen hosts it. */
@RunWith(RobolectricTestRunner.class)
public class SimulationConnectionViewTest {

    private SimulationConnectionView view;
    private final List<String> messages = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private int undoDepth;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new SimulationConnectionView(activity);
        activity.setContentView(view);
        view.setOnListener(new SimulationConnectionView.ConnectionListener() {
            public void onAddText(String original, String newText) { requests.add("text:" + original); }
            public void onBeforeStateChanged(int state) { undoDepth = state; }
            public void onNextStateChanged(int state) { }
            public void onDelayRequest(ComponentBean bean) { requests.add("delay:" + bean.getVid()); }
            public void onDeleteLine(String lineId, float x, float y) { requests.add("line:" + lineId); }
            public void onMessage(String msg) { messages.add(msg); }
        });
        view.setComponents(SceneFactory.buildLevel1(), new HashMap<>());
    }

    static void touch(SimulationConnectionView v, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        v.dispatchTouchEvent(event);
        event.recycle();
    }

    static void drag(SimulationConnectionView v, float x1, float y1, float x2, float y2) {
        touch(v, MotionEvent.ACTION_DOWN, x1, y1);
        touch(v, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2);
        touch(v, MotionEvent.ACTION_MOVE, x2, y2);
        touch(v, MotionEvent.ACTION_UP, x2, y2);
    }

    static void tap(SimulationConnectionView v, float x, float y) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
    }

    static String drawn(SimulationConnectionView v) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(700, 1000, Bitmap.Config.ARGB_8888));
        v.draw(canvas);
        return shadowOf(canvas).getDescription();
    }

    static SceneBean scene(SimulationConnectionView v) {
        return new Gson().fromJson(v.getDataJson(), SceneBean.class);
    }

    /** L to the switch's com, its l2 to the lamp, N to the lamp. */
    static void wireLamp(SimulationConnectionView v) {
        drag(v, 85, 53, 185, 264);
        drag(v, 225, 495, 308, 889);
        drag(v, 205, 53, 411, 858);
    }

    @Test
    public void closingTheSwitchLightsTheLampAndOpeningPutsItOut() {
        wireLamp(view);
        assertEquals(3, scene(view).getLines().size());
        assertTrue(drawn(view).contains("comp_lamb_0"));
        tap(view, 180, 380);
        assertTrue(drawn(view).contains("comp_lamb_1"));
        tap(view, 180, 380);
        assertTrue(drawn(view).contains("comp_lamb_0"));
    }

    @Test
    public void aShortGivesItsMessageAndSoundAndTheWireIsNotLaid() {
        drag(view, 85, 53, 205, 53);
        assertEquals(1, messages.size());
        assertTrue(scene(view).getLines().isEmpty());
    }

    @Test
    public void tappingAWireAsksToDeleteItThenUndoBringsItBack() {
        drag(view, 85, 53, 185, 264);
        assertEquals(1, undoDepth);
        tap(view, 135, 158);
        assertEquals("line:L&i0_OnOff#0&com", requests.get(0));
        view.deleteLine("L&i0_OnOff#0&com");
        assertTrue(scene(view).getLines().isEmpty());
        view.undo();
        assertEquals(1, scene(view).getLines().size());
    }

    @Test
    public void editModeMovesAPartWithItsWiresAndRemovesIt() {
        drag(view, 308, 889, 225, 495);
        view.setEditMode(true);
        drag(view, 360, 760, 460, 760);
        ComponentBean lamp = scene(view).getComps().get(4);
        assertEquals(400f, lamp.getDragArea().get(0), 1f);
        assertEquals(408f, scene(view).getLines().get(0).getPath().get(0).getX(), 1f);
        tap(view, 520, 700);
        assertEquals(4, scene(view).getComps().size());
        assertTrue(scene(view).getLines().isEmpty());
        view.undo();
        assertEquals(5, scene(view).getComps().size());
    }

    @Test
    public void aTextLabelIsAddedAndTappedForEditing() {
        view.addText("abc");
        tap(view, 200, 240);
        assertEquals("text:abc", requests.get(0));
        view.updateText("abc", "xyz");
        assertEquals("xyz", scene(view).getComps().get(5).getText());
    }

    @Test
    public void aDraftIsSavedOverwrittenAndReadBack() {
        drag(view, 85, 53, 185, 264);
        view.updateData("draft", "u1");
        ListItem item = DataSaver.findSavesByUserId("u1").get(0);
        assertEquals("draft", item.getName());
        assertEquals(view.getDataJson(), SimulationDetailRepository.findDetailById(item.getDetailId()).getJsonStr());
        view.clearAllLines();
        view.saveData(item.getId(), "renamed");
        item = DataSaver.findSaveById(item.getId());
        assertEquals("renamed", item.getName());
        SceneBean saved = new Gson().fromJson(SimulationDetailRepository.findDetailById(item.getDetailId()).getJsonStr(), SceneBean.class);
        assertTrue(saved.getLines().isEmpty());
    }

    @Test
    public void tappingATimerRelayAsksForItsDelay() {
        view.addComponent("KtPowerOn");
        view.setEditMode(false);
        tap(view, 300, 300);
        assertEquals("delay:KtPowerOn#1", requests.get(0));
    }
}
