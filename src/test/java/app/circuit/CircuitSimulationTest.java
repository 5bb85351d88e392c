/*
 * Drives the circuit model without the editor UI. SceneFactory builds a starter scene as a list of
 * ComponentBean, and the helpers replay what the editor does on a wire drop, a switch tap or a
 * palette add. Wires live in lines, keyed "from_to" and holding their LinePathBean points. comps
 * and lines form the state that LinkageUtil and LinkMap read and change. Terminals are addressed
 * as "vid&name", for example OnOff#0&com, and shorts are reported through callback into told.
 */
package app.circuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.ChangeCallback;
import app.model.ComponentBean;
import app.model.InputBean;
import app.model.LineBean;
import app.model.LineConnector;
import app.model.LinePathBean;
import app.model.SceneBean;
import app.util.JsonMapper;

@RunWith(RobolectricTestRunner.class)
public class CircuitSimulationTest {
    /**
     * Reassigned from a SceneFactory level in each test. A test that rebuilds comps partway
     * through must also clear lines itself.
     */
    private List<ComponentBean> comps;
    private final Map<String, List<LinePathBean>> lines = new HashMap<>();
    private final List<List<String>> told = new ArrayList<>();
    /**
     * Each list the linkage code reports is kept here. It stays empty while no two sources meet in
     * one net.
     */
    private final ChangeCallback callback = told::add;

    /**
     * Returns null when no part has that vid, which several tests use to assert that a part is
     * absent.
     */
    private ComponentBean comp(String vid) {
        return LinkageUtil.findByVid(vid, comps);
    }

    /**
     * Callers always pass the complete terminal id, and the lookup searches the terminals of every
     * part.
     */
    private InputBean port(String id) {
        return InputLinkUtil.findInputByPrefix(comps, id);
    }

    /** What the editor does when a wire is dropped from one terminal on another. */
    private void wire(String from, String to) {
        // link records the wire on both parts. connectInputs then evaluates it from the target
        // part's side, and may take the new wire out again and report a short through callback.
        ComponentBean b = link(from, to);
        LinkageUtil.connectInputs(b, comps, lines, comps.indexOf(b), to, to, callback);
        refresh();
    }

    private ComponentBean link(String from, String to) {
        // vidOf takes the part id out of a terminal id, so each end of the wire is matched to its
        // own part.
        ComponentBean a = comp(LinkageUtil.vidOf(from)), b = comp(LinkageUtil.vidOf(to));
        // Both path ends start at their terminals' current coordinates.
        LinePathBean start = new LinePathBean(from, port(from).getX(), port(from).getY(), null, null, null, null);
        LinePathBean end = new LinePathBean(to, port(to).getX(), port(to).getY(), null, null, null, null);
        InputLinkUtil.addMutualLink(comps, a, b, start, end);
        // The key has the form "from_to", which removeLink and the assertions rely on. The list is
        // a mutable copy because path points are changed later, as in the drag test.
        lines.put(from + "_" + to, new ArrayList<>(Arrays.asList(start, end)));
        return b;
    }

    private void refresh() {
        // Every helper that edits ends here, so assertions always see the state after two full
        // refreshAll passes over comps and lines.
        LinkageUtil.refreshAll(comps, lines);
        LinkageUtil.refreshAll(comps, lines);
    }

    /** A tap on a one-way switch, then its two contacts re-evaluated (connect the new, reset the old). */
    private void flip(String vid, String com, String on, String off) {
        ComponentBean sw = comp(vid);
        // Flips entry 0 of the switch's tow status, the only entry of a new OnOff. connectOrReset
        // then joins com to the contact now on and resets the one now off, so callers pass them in
        // that order.
        LinkageUtil.toggleTowStatus(sw, comps.indexOf(sw), 0, comps);
        LinkageUtil.connectOrReset(sw, comps, lines, comps.indexOf(sw), vid + com, vid + on, vid + off, callback);
        refresh();
    }

    private ComponentBean add(String type) {
        ComponentBean bean = ComponentFactory.createComponent(type, comps);
        comps.add(bean);
        return bean;
    }

    @Test
    public void starterScenesHoldTheirSourcesAndParts() {
        comps = SceneFactory.buildLevel1();
        // Order matters to tests that index into the list; for example, the JSON round trip
        // expects Lamp#0 at index 4.
        assertEquals(Arrays.asList("L", "N", "OnOff#0", "OnOff#1", "Lamp#0"), vids());
        // A source terminal holds its voltage list even with nothing wired to it.
        assertEquals(Arrays.asList(220f, 0f), port("L&i0").getV());
        comps = SceneFactory.buildLevel2();
        assertEquals(Arrays.asList("L1", "L2", "L3", "L", "N", "SbRed#0", "SbGreen#0", "KmNo#0", "Motor#0"), vids());
        assertEquals(Arrays.asList(-110f, 190f), port("L2&i0").getV());
        // A full terminal id must return that exact terminal.
        assertEquals("KmNo#0&t1", port("KmNo#0&t1").getId());
        comps = SceneFactory.buildLevel3();
        // Levels 3 and 4 are checked by which parts they leave out.
        assertNull(comp("SbRed#0"));
        comps = SceneFactory.buildLevel4();
        assertNull(comp("KmNo#0"));
        assertEquals("Motor#0", comps.get(comps.size() - 1).getVid());
    }

    private List<String> vids() {
        List<String> vids = new ArrayList<>();
        for (ComponentBean c : comps) vids.add(c.getVid());
        return vids;
    }

    @Test
    public void newPartGetsItsIdTerminalsRestLinksAndTapZone() {
        comps = SceneFactory.buildLevel1();
        ComponentBean sw = add("OnOff");
        // The number is one more than the count of parts of that type already present: two OnOff
        // parts give OnOff#3, and none give SbRed#1 and Text#1.
        assertEquals("OnOff#3", sw.getVid());
        // At rest a new one-way switch joins com to l1 inside itself, matching its single false
        // tow status.
        assertEquals(Arrays.asList("OnOff#3&l1"), port("OnOff#3&com").getInsideLink());
        assertEquals(Arrays.asList(false), sw.getTowStatus());
        assertEquals(1, sw.getTouch().size());
        assertEquals(Arrays.asList(200f, 200f, 171.36f, 260f), sw.getDragArea());
        assertEquals("SbRed#1", add("SbRed").getVid());
        assertEquals("Text#1", ComponentFactory.createText("hi", comps).getVid());
        // a new knob conducts as its rest status 0 says: i1-i2, not i3-i4
        ComponentBean knob = add("KnobSwitch");
        assertEquals(Arrays.asList("KnobSwitch#1&i2"), port("KnobSwitch#1&i1").getInsideLink());
        assertTrue(port("KnobSwitch#1&i3").getInsideLink().isEmpty());
        // Applying status 0 adds the link in the other direction too, so i2 now points back at i1.
        InputLinkUtil.applyInsideLinks(knob.getVid(), "KnobSwitch", 0, knob.getInput());
        assertEquals(Arrays.asList("KnobSwitch#1&i1"), port("KnobSwitch#1&i2").getInsideLink());
    }

    @Test
    public void wirePowersItsNetAndDeletingItClearsTheNet() {
        comps = SceneFactory.buildLevel1();
        wire("L&i0", "OnOff#0&com");
        // l1 is live because com and l1 are joined inside the switch at rest, and l1 names L&i0 as
        // its source.
        assertEquals(Arrays.asList(220f, 0f), port("OnOff#0&l1").getV());
        assertEquals("L&i0", port("OnOff#0&l1").getSource().getId());
        wire("OnOff#0&l1", "Lamp#0&i0");
        // The wire's end point records the source as well, so a path drawn in a powered net
        // carries it.
        assertEquals("L&i0", lines.get("OnOff#0&l1_Lamp#0&i0").get(1).getSource().getId());
        assertTrue(told.isEmpty());
        // Removing the feeding wire clears voltages and sources downstream. L keeps its own values
        // because it is a source.
        LinkMap.removeLink(comps, lines, "L&i0_OnOff#0&com");
        assertTrue(port("Lamp#0&i0").getV().isEmpty());
        assertNull(port("OnOff#0&com").getSource());
        assertTrue(port("L&i0").getLink().isEmpty());
        assertEquals(Arrays.asList(220f, 0f), port("L&i0").getV());
    }

    @Test
    public void twoSourcesInOneNetAreAShortThatCutsTheNewWire() {
        comps = SceneFactory.buildLevel1();
        wire("L&i0", "OnOff#0&com");
        // Through com and the inside link to l1, N would share a net with L. That is a short: the
        // callback fires once, the new wire leaves lines and N's links, and the net keeps L.
        wire("N&i0", "OnOff#0&l1");
        assertEquals(1, told.size());
        assertFalse(lines.containsKey("N&i0_OnOff#0&l1"));
        assertFalse(port("N&i0").getLink().contains("OnOff#0&l1"));
        assertEquals("L&i0", port("OnOff#0&l1").getSource().getId());
    }

    @Test
    public void twoSourcesOnATerminalWithNoInsideLinksCutTheNewWire() {
        comps = SceneFactory.buildLevel1();
        // The same rule holds with no inside link involved, when both wires land directly on one
        // lamp terminal.
        wire("L&i0", "Lamp#0&i0");
        wire("N&i0", "Lamp#0&i0");
        assertEquals(1, told.size());
        assertFalse(lines.containsKey("N&i0_Lamp#0&i0"));
        assertFalse(port("N&i0").getLink().contains("Lamp#0&i0"));
        assertEquals("L&i0", port("Lamp#0&i0").getSource().getId());
    }

    @Test
    public void threeSourcesCutEveryWireOfThePortOnBothEnds() {
        comps = SceneFactory.buildLevel2();
        add("OnOff");
        // link lays wires without evaluating them. The L3 wire then puts three sources on l1 (L1
        // through com, L2 and L3), so every wire of l1 is cut at both ends and only the L1 wire
        // remains.
        link("L1&i0", "OnOff#1&com");
        link("L2&i0", "OnOff#1&l1");
        wire("L3&i0", "OnOff#1&l1");
        assertEquals(1, told.size());
        assertTrue(port("OnOff#1&l1").getLink().isEmpty());
        assertFalse(port("L2&i0").getLink().contains("OnOff#1&l1"));
        assertFalse(port("L3&i0").getLink().contains("OnOff#1&l1"));
        assertEquals(Arrays.asList("L1&i0_OnOff#1&com"), new ArrayList<>(lines.keySet()));
    }

    @Test
    public void switchLightsTheLampWiredLToNAndPutsItOut() {
        comps = SceneFactory.buildLevel1();
        // The lamp sits between contact l2 and N, so it stays dark at rest, while com is joined to
        // l1.
        wire("L&i0", "OnOff#0&com");
        wire("OnOff#0&l2", "Lamp#0&i0");
        wire("N&i0", "Lamp#0&i1");
        assertEquals(0, comp("Lamp#0").getStatus());
        // Joining com to l2 closes the path L to lamp to N, so both the switch and the lamp read
        // status 1.
        flip("OnOff#0", "&com", "&l2", "&l1");
        assertEquals(1, comp("OnOff#0").getStatus());
        assertEquals(1, comp("Lamp#0").getStatus());
        flip("OnOff#0", "&com", "&l1", "&l2");
        assertEquals(0, comp("Lamp#0").getStatus());
        assertTrue(port("Lamp#0&i0").getV().isEmpty());
    }

    @Test
    public void motorTurnsAndTurnsBackWithTwoPhasesSwapped() {
        comps = SceneFactory.buildLevel2();
        wire("L1&i0", "Motor#0&i0");
        wire("L2&i0", "Motor#0&i1");
        assertEquals(0, comp("Motor#0").getStatus());
        // The motor runs only once all three phases are wired. Swapping L1 and L2 on i0 and i1
        // below gives status 2.
        wire("L3&i0", "Motor#0&i2");
        assertEquals(1, comp("Motor#0").getStatus());
        // comps is rebuilt next, so the old wire keys would otherwise refer to parts that are
        // gone.
        lines.clear();
        comps = SceneFactory.buildLevel2();
        wire("L2&i0", "Motor#0&i0");
        wire("L1&i0", "Motor#0&i1");
        wire("L3&i0", "Motor#0&i2");
        assertEquals(2, comp("Motor#0").getStatus());
    }

    @Test
    public void contactorCoilClosesItsMainContacts() {
        comps = SceneFactory.buildLevel2();
        // The main contact is fed, but t1 stays dead until the coil a1–a22 is powered from L and
        // N.
        wire("L1&i0", "KmNo#0&l1");
        assertTrue(port("KmNo#0&t1").getV().isEmpty());
        wire("L&i0", "KmNo#0&a1");
        wire("N&i0", "KmNo#0&a22");
        assertEquals(1, comp("KmNo#0").getStatus());
        assertEquals("L1&i0", port("KmNo#0&t1").getSource().getId());
        LinkMap.removeLink(comps, lines, "N&i0_KmNo#0&a22");
        // After the coil loses N, the refresh lets the contactor drop to status 0 and its t1 go
        // dead.
        refresh();
        assertEquals(0, comp("KmNo#0").getStatus());
        assertTrue(port("KmNo#0&t1").getV().isEmpty());
    }

    @Test
    public void timerRelayCountsThenSwitchesAfterItsDelay() {
        comps = SceneFactory.buildLevel1();
        // Powering a1–a2 starts the delay: status 1 and open. Moving startTime back by the delay
        // in seconds × 1000 makes it read as expired, so the next refresh switches to status 2 and
        // joins com1 to no1.
        ComponentBean kt = add("KtPowerOn");
        wire("L&i0", "KtPowerOn#1&a1");
        wire("N&i0", "KtPowerOn#1&a2");
        assertEquals(1, kt.getStatus());
        assertTrue(kt.isOpen());
        kt.setStartTime(kt.getStartTime() - kt.getTotalDelayTime() * 1000L);
        refresh();
        assertEquals(2, kt.getStatus());
        assertEquals(Arrays.asList("KtPowerOn#1&no1"), port("KtPowerOn#1&com1").getInsideLink());
    }

    @Test
    public void switchPowerGivesTwentyFourVoltsWhenFed() {
        comps = SceneFactory.buildLevel1();
        ComponentBean power = add("SwitchPower");
        wire("L&i0", "SwitchPower#1&l");
        wire("N&i0", "SwitchPower#1&n");
        assertEquals(1, power.getStatus());
        // Fed on l and n, the output terminal dcl1 carries the single value 24.
        assertEquals(Arrays.asList(24f), port("SwitchPower#1&dcl1").getV());
    }

    @Test
    public void deletingAPartKeepsPartsWhoseIdOnlyStartsWithIt() {
        comps = SceneFactory.buildLevel1();
        // After Lamp#0 is removed, ten adds give Lamp#1 to Lamp#10, so one id is a prefix of
        // another. removeComponent must match the whole vid and keep Lamp#10 with its wire.
        comps.remove(comp("Lamp#0"));
        for (int i = 0; i < 10; i++) add("Lamp");
        wire("L&i0", "OnOff#0&com");
        wire("OnOff#0&l1", "Lamp#1&i0");
        wire("OnOff#0&l1", "Lamp#10&i0");
        LinkageUtil.removeComponent(comps, lines, "Lamp#1");
        assertNull(comp("Lamp#1"));
        assertEquals(Arrays.asList("Lamp#10&i0"), port("OnOff#0&l1").getLink());
        // HashMap key order is unspecified, so the keys are sorted in reverse. "O" follows "L", so
        // the switch wire comes first.
        assertEquals(Arrays.asList("OnOff#0&l1_Lamp#10&i0", "L&i0_OnOff#0&com"), sortedDesc(lines.keySet()));
        assertEquals("L&i0", port("Lamp#10&i0").getSource().getId());
    }

    private static List<String> sortedDesc(java.util.Set<String> keys) {
        List<String> list = new ArrayList<>(keys);
        list.sort(java.util.Collections.reverseOrder());
        return list;
    }

    @Test
    public void clearingAllWiresUnpowersEveryPart() {
        comps = SceneFactory.buildLevel1();
        wire("L&i0", "OnOff#0&com");
        wire("OnOff#0&l1", "Lamp#0&i0");
        wire("N&i0", "Lamp#0&i1");
        assertEquals(1, comp("Lamp#0").getStatus());
        // This call is expected to drop every wire: lines empties and every part loses power. L
        // keeps its values because it is a source.
        LinkMap.link(comps, lines);
        assertTrue(lines.isEmpty());
        assertEquals(0, comp("Lamp#0").getStatus());
        assertTrue(port("OnOff#0&com").getLink().isEmpty());
        assertTrue(port("Lamp#0&i0").getV().isEmpty());
        assertEquals(Arrays.asList(220f, 0f), port("L&i0").getV());
    }

    @Test
    public void dragMovesThePartAndItsWiresFollow() {
        comps = SceneFactory.buildLevel1();
        wire("L&i0", "Lamp#0&i0");
        ComponentBean lamp = comp("Lamp#0");
        float x = port("Lamp#0&i0").getX(), y = port("Lamp#0&i0").getY();
        // A point 30 units right of the lamp's terminal, and a point just inside the first two
        // drag-area values, both find the lamp; a far point finds nothing.
        assertSame(lamp, LinkageUtil.findByInputPoint(comps, x + 30, y));
        assertSame(lamp, LinkageUtil.findByDragArea(comps, lamp.getDragArea().get(0) + 1, lamp.getDragArea().get(1) + 1));
        assertNull(LinkageUtil.findByDragArea(comps, -500, -500));
        List<LineConnector> connectors = new ArrayList<>();
        // The lamp's wire ends must be collected before the move. The loop shifts each end by the
        // same 50 and 20, and updateLinePaths writes them back into lines.
        LinkMap.collectLines(lamp, lines, connectors);
        LinkageUtil.moveBy(lamp, 50, 20);
        for (LineConnector c : connectors) {
            c.getEndLinePath().setX(c.getEndLinePath().getX() + 50);
            c.getEndLinePath().setY(c.getEndLinePath().getY() + 20);
        }
        LinkMap.updateLinePaths(lamp, lines, connectors);
        assertEquals(x + 50, port("Lamp#0&i0").getX(), 0.01f);
        List<LinePathBean> path = lines.get("L&i0_Lamp#0&i0");
        assertEquals(x + 50, path.get(path.size() - 1).getX(), 0.01f);
        assertEquals(y + 20, path.get(path.size() - 1).getY(), 0.01f);
    }

    @Test
    public void sceneGoesToJsonWithTheDeclaredNamesAndBack() {
        comps = SceneFactory.buildLevel1();
        wire("L&i0", "OnOff#0&com");
        List<LineBean> lineBeans = new ArrayList<>();
        for (Map.Entry<String, List<LinePathBean>> e : lines.entrySet()) lineBeans.add(new LineBean(e.getKey(), e.getValue()));
        String json = JsonMapper.toJson(new SceneBean(0.6f, comps, lineBeans));
        // These are the serialized names JsonMapper must write, some of which differ from the
        // getter names, such as V, Source and isOpen.
        for (String key : new String[]{"\"scale\"", "\"comps\"", "\"lines\"", "\"V\"", "\"Source\"", "\"isOpen\"", "\"isChangeStatusOfLastTime\"", "\"insideLink\"", "\"path\"", "\"isSelect\""}) {
            assertTrue(key, json.contains(key));
        }
        SceneBean back = JsonMapper.fromJson(json, SceneBean.class);
        assertEquals(0.6f, back.getScale(), 0f);
        // From here on, port and comp read the deserialized objects, so the source assertion
        // checks the round trip.
        comps = back.getComps();
        assertEquals("L&i0", port("OnOff#0&l1").getSource().getId());
        assertEquals("L&i0_OnOff#0&com", back.getLines().get(0).getId());
        // listType gives the element type for a List<ComponentBean>. List order survives, so index
        // 4 is still Lamp#0.
        List<ComponentBean> list = JsonMapper.fromJson(JsonMapper.toJson(comps), JsonMapper.listType(ComponentBean.class));
        assertEquals("Lamp#0", list.get(4).getVid());
    }
}
