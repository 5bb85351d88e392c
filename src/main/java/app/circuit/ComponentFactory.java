/*
 * Builds the bean for a new circuit element from its type string, with default placement, size,
 * optional touch rectangles and switch-state flags, and its pins. createComponent sets shared
 * defaults first. One if-else branch per type then picks a vid, width and height, optional touch
 * and state lists, and creates the pins in a fixed order, pairing some of them through link lists;
 * a shared tail stores size, drag area and pins. createText makes a pinless, zero-size text
 * element. The make* helpers build the float rectangles and false-filled state lists used by both,
 * and the list of existing elements is used only as an argument to buildVid and countByType.
 */
package app.circuit;

import app.ids.IdNames;
import app.model.ComponentBean;
import app.model.InputBean;
import app.text.TextBuilders;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Áramköri elemek létrehozása típus szerint, a csatlakozóikkal együtt.
 */
public class ComponentFactory {
    /**
     * Returns a new element of the given type with left and top at 200. The type is matched with
     * exact, case-sensitive equals against each branch in turn, so "lamp" falls through to the
     * final else branch. The chosen branch fills the locals w and h and the pin list, and
     * everything after the chain uses them. list is never iterated here; it only reaches buildVid
     * or countByType. A null type throws NullPointerException at the first equals call.
     */
    public static ComponentBean createComponent(String type, List<ComponentBean> list) {
        // w and h have no initial value, so Java's definite-assignment rule forces every branch,
        // including the final else, to assign both before the shared tail reads them; a new branch
        // that forgets one will not compile.
        float h;
        float w;
        // These setters run before the branch chain, so every type, including unmatched ones,
        // starts with status 0, rotation 0 and selected set to true.
        ComponentBean bean = new ComponentBean();
        bean.setType(type);
        bean.setLeft(200f);
        bean.setTop(200f);
        bean.setStatus(0);
        bean.setRotate(0);
        bean.setSelected(true);
        // Pins are collected here in creation order. In each branch the list returned by
        // ConnectionListUtil.addAndReset is filled and then passed to the very next pin created,
        // so reordering statements changes which pin receives which links.
        ArrayList<InputBean> all = new ArrayList<>();
        // Az összekötött lábak: az addAndReset felveszi az előző lábat, és új listát ad a következő láb kapcsolataihoz.
        if (type.equals("OnOff")) {
            // The returned vid is the prefix of every pin of this element: IdNames.suffixed builds
            // each pin's own id, and plain concatenation builds the link entries. The bean itself
            // is also passed to buildVid.
            String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("OnOff#"), bean);
            // w equals the 171.36 width of the touch rectangle set next, so the touch area spans
            // the full element width.
            w = 171.36f;
            // One touch rectangle [200, 250, 171.36, 160]; makeRect keeps argument order, so
            // indexes 0 and 1 hold the position and 2 and 3 the size.
            bean.setTouch(makeTouchArea(200f, 250f, 171.36f, 160f));
            // One switch state, starting false: makeStatusList(1) returns [false].
            bean.setTowStatus(makeStatusList(1));
            // com and l1 are linked both ways: com's list gets vnt plus "&l1", and l1's list gets
            // vnt plus "&com". With a vid of OnOff#1 these entries read OnOff#1&l1 and
            // OnOff#1&com.
            ArrayList<String> comLinks = new ArrayList<>();
            comLinks.add(vnt + "&l1");
            // The list returned here is not com's; it is given the back link to com next and then
            // becomes l1's link list.
            ArrayList<String> l1Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&com"), 285f, 214f, new ArrayList<>(), comLinks, new ArrayList<>(), null));
            l1Links.add(vnt + "&com");
            all.add(new InputBean(IdNames.suffixed(vnt, "&l1"), 245f, 445f, new ArrayList<>(), l1Links, new ArrayList<>(), null));
            // l2 receives only empty lists, so it has no internal partner.
            all.add(new InputBean(IdNames.suffixed(vnt, "&l2"), 325f, 445f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            h = 260f;
        } else
        if (type.equals("OnOff2")) {
            // Same pins, positions and pairings as the Off22 branch: com1 pairs with l11 and com2
            // with l21, while l12 and l22 stay unlinked. Only the touch setup differs, with one
            // rectangle and one switch state here.
            final String vid = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("OnOff2#"), bean);
            // The touch rectangle starts at 236 rather than the element's left of 200 and is 160
            // wide, so it covers only part of the 243.67-wide element.
            bean.setTouch(makeTouchArea(236f, 250f, 160f, 160f));
            bean.setTowStatus(makeStatusList(1));
            ArrayList<String> com1Links = new ArrayList<>();
            com1Links.add(vid + "&l11");
            // com1's list was filled before this call, so com1 already points at l11 when it is
            // handed over.
            ArrayList<String> l11Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vid, "&com1"), 282f, 214f, new ArrayList<>(), com1Links, new ArrayList<>(), null));
            l11Links.add(vid + "&com1");
            all.add(new InputBean(IdNames.suffixed(vid, "&l11"), 214f, 445f, new ArrayList<>(), l11Links, new ArrayList<>(), null));
            // The list names follow the next pin. This call hands over l12, and its returned list
            // becomes com2's link list after the link to l21 is added, while l12 itself gets empty
            // lists.
            ArrayList<String> com2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vid, "&l12"), 295f, 445f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            com2Links.add(vid + "&l21");
            // In the same way, the list returned with com2 receives the back link to com2 and goes
            // to l21.
            ArrayList<String> l21Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vid, "&com2"), 362f, 214f, new ArrayList<>(), com2Links, new ArrayList<>(), null));
            l21Links.add(vid + "&com2");
            all.add(new InputBean(IdNames.suffixed(vid, "&l21"), 349f, 445f, new ArrayList<>(), l21Links, new ArrayList<>(), null));
            // l22 is the last pin and gets no links.
            all.add(new InputBean(IdNames.suffixed(vid, "&l22"), 431f, 445f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            h = 260f;
            w = 243.67f;
        } else
        if (type.equals("Off22")) {
            // Pins, positions and pairings match the OnOff2 branch exactly; only the touch
            // rectangles and the number of states below differ.
            String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("Off22#"), bean);
            w = 243.67f;
            // két külön érintési terület, két kapcsolóállással
            bean.setTouch(makeTouchAreas(236f, 250f, 93f, 160f, 322f, 250f, 93f, 160f));
            // Yields [false, false], the same count as the two touch rectangles above.
            bean.setTowStatus(makeStatusList(2));
            ArrayList<String> com1Links = new ArrayList<>();
            com1Links.add(vnt + "&l11");
            // com1 and l11 are linked both ways here, and com2 and l21 further down; each list is
            // filled before the pin that receives it is built.
            ArrayList<String> l11Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&com1"), 282f, 214f, new ArrayList<>(), com1Links, new ArrayList<>(), null));
            l11Links.add(vnt + "&com1");
            all.add(new InputBean(IdNames.suffixed(vnt, "&l11"), 214f, 445f, new ArrayList<>(), l11Links, new ArrayList<>(), null));
            ArrayList<String> com2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&l12"), 295f, 445f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            com2Links.add(vnt + "&l21");
            ArrayList<String> l21Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&com2"), 362f, 214f, new ArrayList<>(), com2Links, new ArrayList<>(), null));
            l21Links.add(vnt + "&com2");
            all.add(new InputBean(IdNames.suffixed(vnt, "&l21"), 349f, 445f, new ArrayList<>(), l21Links, new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l22"), 431f, 445f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            h = 260f;
        } else
        if (type.equals("SbRed") || type.equals("AlSbRed") || type.equals("SbGreen") || type.equals("AlSbGreen") || type.equals("ScramSwitch")) {
            // The vid prefix is type + "#", so each of the five types sharing this branch keeps
            // its own prefix, for example AlSbGreen# for AlSbGreen.
            final String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith(type + "#"), bean);
            w = 180f;
            // The touch rectangle spans the full 180 width and is 105 high, starting at (200,
            // 235).
            bean.setTouch(makeTouchArea(200f, 235f, 180f, 105f));
            bean.setTowStatus(makeStatusList(1));
            // i1 and i2 get only empty lists; of the four pins, only i3 and i4 are joined.
            all.add(new InputBean(IdNames.suffixed(vnt, "&i1"), 226f, 212f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            ArrayList<String> i3Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&i2"), 226f, 365f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            // i3's list gets i4. The list returned when i3 is handed over then gets i3 and goes to
            // i4, so the pair is mutual.
            i3Links.add(vnt + "&i4");
            ArrayList<String> i4Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&i3"), 270f, 212f, new ArrayList<>(), i3Links, new ArrayList<>(), null));
            i4Links.add(vnt + "&i3");
            all.add(new InputBean(IdNames.suffixed(vnt, "&i4"), 270f, 365f, new ArrayList<>(), i4Links, new ArrayList<>(), null));
            h = 180f;
        } else
        if (type.equals("KnobSwitch")) {
            // Unlike the button branch, this branch joins i1 and i2 directly, through lists built
            // inline with Arrays.asList and wrapped in ArrayList, which gives growable lists where
            // Arrays.asList alone is fixed-size.
            String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("KnobSwitch#"), bean);
            w = 146.53f;
            // The touch rectangle starts at (250, 240) and is 96 by 102, inside the 146.53-wide
            // element rather than at its left edge.
            bean.setTouch(makeTouchArea(250f, 240f, 96f, 102f));
            bean.setTowStatus(makeStatusList(1));
            all.add(new InputBean(IdNames.suffixed(vnt, "&i1"), 214f, 212f, new ArrayList<>(), new ArrayList<>(Arrays.asList(vnt + "&i2")), new ArrayList<>(), null));
            // The two lists returned in this branch reach i3 and i4 without any entry added here,
            // so unlike the button branch this method adds no link between i3 and i4.
            ArrayList<String> i3Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&i2"), 214f, 367f, new ArrayList<>(), new ArrayList<>(Arrays.asList(vnt + "&i1")), new ArrayList<>(), null));
            ArrayList<String> i4Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&i3"), 258f, 212f, new ArrayList<>(), i3Links, new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&i4"), 258f, 367f, new ArrayList<>(), i4Links, new ArrayList<>(), null));
            h = 180f;
        } else
        if (type.equals("TravelSwitch")) {
            // Same pin names and pairing as the button branch (i3 with i4 only), on a 133.9 by 260
            // element whose touch rectangle covers the whole width from (200, 200).
            String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("TravelSwitch#"), bean);
            w = 133.9f;
            bean.setTouch(makeTouchArea(200f, 200f, 133.9f, 126f));
            bean.setTowStatus(makeStatusList(1));
            all.add(new InputBean(IdNames.suffixed(vnt, "&i1"), 263f, 360f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            ArrayList<String> i3Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&i2"), 324f, 360f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            i3Links.add(vnt + "&i4");
            ArrayList<String> i4Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&i3"), 263f, 435f, new ArrayList<>(), i3Links, new ArrayList<>(), null));
            i4Links.add(vnt + "&i3");
            all.add(new InputBean(IdNames.suffixed(vnt, "&i4"), 324f, 435f, new ArrayList<>(), i4Links, new ArrayList<>(), null));
            h = 260f;
        } else
        if (type.equals("FloatSwitch")) {
            // w and h are set before the vid here; the order among these statements does not
            // matter, because the locals are only stored on the bean after the chain.
            w = 132.63f;
            h = 280f;
            String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("FloatSwitch#"), bean);
            // A small 56 by 80 touch rectangle at (200, 400).
            bean.setTouch(makeTouchArea(200f, 400f, 56f, 80f));
            bean.setTowStatus(makeStatusList(1));
            // Three pins i0, i1 and i2, none of them linked.
            all.add(new InputBean(IdNames.suffixed(vnt, "&i0"), 313f, 311f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&i1"), 324f, 339f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&i2"), 314f, 367f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
        } else
        if (type.equals("SkBreaker")) {
            // Six pins in pairs that share their first coordinate: l11 and l12 at 229, l21 and l22
            // at 287, l31 and l32 at 347, with the first of each pair at 234 and the second at
            // 471. No pin is linked, and addAndReset is never called, so all is filled only by
            // direct adds.
            w = 182.25f;
            h = 300f;
            String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("SkBreaker#"), bean);
            bean.setTouch(makeTouchArea(200f, 270f, 182.25f, 157f));
            bean.setTowStatus(makeStatusList(1));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l11"), 229f, 234f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l12"), 229f, 471f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l21"), 287f, 234f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l22"), 287f, 471f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l31"), 347f, 234f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l32"), 347f, 471f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
        } else
        if (type.equals("ThreeAirSwitch")) {
            // Same six pin names and unlinked layout as SkBreaker, with first coordinates 223, 307
            // and 388 and second coordinates 221 and 474; the touch rectangle covers the full
            // 214.06 width.
            w = 214.06f;
            h = 300f;
            String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("ThreeAirSwitch#"), bean);
            bean.setTouch(makeTouchArea(200f, 309f, 214.06f, 144f));
            bean.setTowStatus(makeStatusList(1));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l11"), 223f, 221f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l12"), 223f, 474f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l21"), 307f, 221f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l22"), 307f, 474f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l31"), 388f, 221f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l32"), 388f, 474f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
        } else
        if (type.equals("TwoAirSwitch")) {
            // Four unlinked pins: l1 and l2 share 234 as first coordinate, and n1 and n2 share
            // 302.
            w = 144f;
            h = 300f;
            String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("TwoAirSwitch#"), bean);
            bean.setTouch(makeTouchArea(200f, 300f, 144f, 138f));
            bean.setTowStatus(makeStatusList(1));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l1"), 234f, 222f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l2"), 234f, 475f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&n1"), 302f, 222f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&n2"), 302f, 475f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
        } else
        if (type.equals("OneAirSwitch")) {
            w = 69f;
            h = 300f;
            // A one-column variant of TwoAirSwitch: l1 and l2 share 234, with the lower pin at 470
            // rather than 475.
            String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("OneAirSwitch#"), bean);
            bean.setTouch(makeTouchArea(200f, 300f, 69f, 138f));
            bean.setTowStatus(makeStatusList(1));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l1"), 234f, 222f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l2"), 234f, 470f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
        } else
        if (type.equals("Lamp")) {
            // This branch sets neither a touch area nor a state list, so those bean fields keep
            // whatever a fresh ComponentBean holds. The same is true for the LedRed, LedGreen,
            // LedYellow, TwoEnergyMeter, Socket, Fuse1P, Fuse2P, Fuse3P, Buzzer, Motor, Motor2,
            // Motor3, Terminal, TbV, TbH and SwitchPower branches.
            w = 120f;
            h = 200f;
            final String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("Lamp#"), bean);
            // Two unlinked pins, i0 and i1.
            all.add(new InputBean(IdNames.suffixed(vnt, "&i0"), 208f, 389f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&i1"), 311f, 358f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
        } else
        if (type.equals("LedRed")) {
            // LedRed, LedGreen, LedYellow and Buzzer share the size 85.5 by 150 and place i0 at
            // (265, 216) and i1 at (265, 333); only the vid prefix differs between them.
            w = 85.5f;
            h = 150f;
            final String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("LedRed#"), bean);
            all.add(new InputBean(IdNames.suffixed(vnt, "&i0"), 265f, 216f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&i1"), 265f, 333f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
        } else
        if (type.equals("LedGreen")) {
            w = 85.5f;
            h = 150f;
            // Identical to the LedRed branch apart from the prefix.
            final String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("LedGreen#"), bean);
            all.add(new InputBean(IdNames.suffixed(vnt, "&i0"), 265f, 216f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&i1"), 265f, 333f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
        } else
        if (type.equals("LedYellow")) {
            w = 85.5f;
            h = 150f;
            // Identical to the LedRed branch apart from the prefix.
            final String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("LedYellow#"), bean);
            all.add(new InputBean(IdNames.suffixed(vnt, "&i0"), 265f, 216f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&i1"), 265f, 333f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
        } else
        if (type.equals("onePRCD")) {
            // l1 and l2 stay unlinked, while n1 and n2 are joined both ways. The 75-wide touch
            // rectangle covers less than half of the 160-wide element.
            w = 160f;
            h = 300f;
            String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("onePRCD#"), bean);
            bean.setTouch(makeTouchArea(200f, 300f, 75f, 130f));
            bean.setTowStatus(makeStatusList(1));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l1"), 216f, 227f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            // The list returned when l2 is handed over becomes n1's list, given the link to n2
            // first.
            final ArrayList<String> n1Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&l2"), 276f, 423f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            n1Links.add(vnt + "&n2");
            final ArrayList<String> n2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&n1"), 299f, 227f, new ArrayList<>(), n1Links, new ArrayList<>(), null));
            n2Links.add(vnt + "&n1");
            all.add(new InputBean(IdNames.suffixed(vnt, "&n2"), 342f, 423f, new ArrayList<>(), n2Links, new ArrayList<>(), null));
        } else
        if (type.equals("twoPRCD")) {
            // Four unlinked pins: l1 at (216, 233), n1 at (291, 233), l2 at (327, 420) and n2 at
            // (384, 420). Unlike onePRCD, n1 and n2 are not joined here.
            w = 202f;
            h = 300f;
            String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("twoPRCD#"), bean);
            bean.setTouch(makeTouchArea(200f, 300f, 135f, 130f));
            bean.setTowStatus(makeStatusList(1));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l1"), 216f, 233f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l2"), 327f, 420f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&n1"), 291f, 233f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&n2"), 384f, 420f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
        } else
        if (type.equals("ThreePRCD")) {
            // Pins are created as l11, l21, l31 and then l12, l22, l32. Their order in all
            // therefore differs from SkBreaker's l11, l12, l21 order, although none is linked in
            // either branch.
            w = 324f;
            h = 300f;
            String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("ThreePRCD#"), bean);
            bean.setTouch(makeTouchArea(200f, 285f, 180f, 113f));
            bean.setTowStatus(makeStatusList(1));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l11"), 220f, 225f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l21"), 289f, 225f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l31"), 357f, 225f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l12"), 393f, 420f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l22"), 452f, 420f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l32"), 508f, 420f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
        } else
        if (type.equals("TwoEnergyMeter")) {
            // Pins l1, l2, n1 and n2 all share 474.5 as second coordinate; l1 pairs with l2 and n1
            // with n2, both ways.
            w = 219f;
            h = 300f;
            final String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("TwoEnergyMeter#"), bean);
            // l1 is the first pin, so its list is built directly. After it, each pin's list comes
            // from the addAndReset call that handed over the pin before it.
            final ArrayList<String> l1Links = new ArrayList<>();
            l1Links.add(vnt + "&l2");
            final ArrayList<String> l2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&l1"), 234.5f, 474.5f, new ArrayList<>(), l1Links, new ArrayList<>(), null));
            l2Links.add(vnt + "&l1");
            final ArrayList<String> n1Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&l2"), 281.75f, 474.5f, new ArrayList<>(), l2Links, new ArrayList<>(), null));
            n1Links.add(vnt + "&n2");
            final ArrayList<String> n2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&n1"), 341f, 474.5f, new ArrayList<>(), n1Links, new ArrayList<>(), null));
            n2Links.add(vnt + "&n1");
            all.add(new InputBean(IdNames.suffixed(vnt, "&n2"), 383.75f, 474.5f, new ArrayList<>(), n2Links, new ArrayList<>(), null));
        } else
        if (type.equals("Socket")) {
            // Two unlinked pins, l1 and n1.
            w = 180f;
            h = 203.4f;
            final String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("Socket#"), bean);
            all.add(new InputBean(IdNames.suffixed(vnt, "&l1"), 219f, 218f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&n1"), 362f, 218f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
        } else
        if (type.equals("Fuse1P")) {
            // l1 and l2 are linked both ways; there is no touch rectangle and no state list.
            w = 67.6f;
            h = 260f;
            final String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("Fuse1P#"), bean);
            final ArrayList<String> l1Links = new ArrayList<>();
            l1Links.add(vnt + "&l2");
            final ArrayList<String> l2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&l1"), 231f, 222f, new ArrayList<>(), l1Links, new ArrayList<>(), null));
            l2Links.add(vnt + "&l1");
            all.add(new InputBean(IdNames.suffixed(vnt, "&l2"), 231f, 436f, new ArrayList<>(), l2Links, new ArrayList<>(), null));
        } else
        if (type.equals("Fuse2P")) {
            // Doubles Fuse1P: l1 pairs with l2 and n1 with n2, and each pair shares its first
            // coordinate (238 and 304).
            w = 143f;
            h = 260f;
            final String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("Fuse2P#"), bean);
            final ArrayList<String> l1Links = new ArrayList<>();
            l1Links.add(vnt + "&l2");
            final ArrayList<String> l2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&l1"), 238f, 222f, new ArrayList<>(), l1Links, new ArrayList<>(), null));
            l2Links.add(vnt + "&l1");
            final ArrayList<String> n1Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&l2"), 238f, 436f, new ArrayList<>(), l2Links, new ArrayList<>(), null));
            n1Links.add(vnt + "&n2");
            final ArrayList<String> n2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&n1"), 304f, 222f, new ArrayList<>(), n1Links, new ArrayList<>(), null));
            n2Links.add(vnt + "&n1");
            all.add(new InputBean(IdNames.suffixed(vnt, "&n2"), 304f, 436f, new ArrayList<>(), n2Links, new ArrayList<>(), null));
        } else
        if (type.equals("Fuse3P")) {
            // Three mutual pairs: l11-l12, l21-l22 and l31-l32. Each pair's second member is
            // created right after its first, so the chain alternates 222 and 434 as second
            // coordinate.
            w = 209.95f;
            h = 260f;
            final String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("Fuse3P#"), bean);
            final ArrayList<String> l11Links = new ArrayList<>();
            l11Links.add(vnt + "&l12");
            final ArrayList<String> l12Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&l11"), 227f, 222f, new ArrayList<>(), l11Links, new ArrayList<>(), null));
            l12Links.add(vnt + "&l11");
            final ArrayList<String> l21Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&l12"), 227f, 434f, new ArrayList<>(), l12Links, new ArrayList<>(), null));
            l21Links.add(vnt + "&l22");
            final ArrayList<String> l22Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&l21"), 305f, 222f, new ArrayList<>(), l21Links, new ArrayList<>(), null));
            l22Links.add(vnt + "&l21");
            final ArrayList<String> l31Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&l22"), 305f, 434f, new ArrayList<>(), l22Links, new ArrayList<>(), null));
            l31Links.add(vnt + "&l32");
            final ArrayList<String> l32Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&l31"), 380f, 222f, new ArrayList<>(), l31Links, new ArrayList<>(), null));
            l32Links.add(vnt + "&l31");
            all.add(new InputBean(IdNames.suffixed(vnt, "&l32"), 380f, 434f, new ArrayList<>(), l32Links, new ArrayList<>(), null));
        } else
        if (type.equals("KmNo")) {
            // l1 to l3, t1 to t3, a1, no1 and no2 are all unlinked here; only a21 and a22 are
            // paired.
            w = 284f;
            h = 400f;
            final String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("KmNo#"), bean);
            bean.setTouch(makeTouchArea(220f, 347f, 238f, 113f));
            bean.setTowStatus(makeStatusList(1));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l1"), 244f, 302f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l2"), 310f, 302f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l3"), 368f, 302f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&t1"), 244f, 526f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&t2"), 310f, 526f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&t3"), 368f, 526f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            // a1 is handed over with empty lists; the list it returns goes to a21 with the link to
            // a22.
            final ArrayList<String> a21Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&a1"), 254f, 231f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            a21Links.add(vnt + "&a22");
            final ArrayList<String> a22Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&a21"), 425f, 231f, new ArrayList<>(), a21Links, new ArrayList<>(), null));
            a22Links.add(vnt + "&a21");
            all.add(new InputBean(IdNames.suffixed(vnt, "&a22"), 425f, 583f, new ArrayList<>(), a22Links, new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&no1"), 434f, 302f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&no2"), 434f, 526f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
        } else
        if (type.equals("KmNc")) {
            // topRow boxes 300f once and is reused for l1, l2, l3 and nc1, so those four pins
            // share the same second coordinate.
            w = 284f;
            h = 400f;
            final Float topRow = 300f;
            final String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("KmNc#"), bean);
            bean.setTouch(makeTouchArea(220f, 340f, 238f, 130f));
            bean.setTowStatus(makeStatusList(1));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l1"), 232f, topRow, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l2"), 305f, topRow, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l3"), 377f, topRow, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&t1"), 232f, 522f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&t2"), 305f, 522f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&t3"), 377f, 522f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            // Same a21-a22 pairing as KmNo. The list returned with a22 then goes to nc1, which
            // starts the nc1-nc2 pairing.
            final ArrayList<String> a21Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&a1"), 253f, 231f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            a21Links.add(vnt + "&a22");
            final ArrayList<String> a22Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&a21"), 425f, 231f, new ArrayList<>(), a21Links, new ArrayList<>(), null));
            a22Links.add(vnt + "&a21");
            final ArrayList<String> nc1Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&a22"), 428f, 583f, new ArrayList<>(), a22Links, new ArrayList<>(), null));
            nc1Links.add(vnt + "&nc2");
            final ArrayList<String> nc2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&nc1"), 445f, topRow, new ArrayList<>(), nc1Links, new ArrayList<>(), null));
            nc2Links.add(vnt + "&nc1");
            all.add(new InputBean(IdNames.suffixed(vnt, "&nc2"), 445f, 522f, new ArrayList<>(), nc2Links, new ArrayList<>(), null));
        } else
        if (type.equals("KmNoNc")) {
            // Combines KmNc's a21-a22 and nc1-nc2 pairs with KmNo's unlinked no1 and no2. a21,
            // a22, nc1, nc2, no1 and no2 all share 426 as first coordinate.
            w = 270f;
            h = 400f;
            final Float topRow = 300f;
            final String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("KmNoNc#"), bean);
            bean.setTouch(makeTouchArea(200f, 346f, 270f, 143f));
            bean.setTowStatus(makeStatusList(1));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l1"), 218f, topRow, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l2"), 295f, topRow, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l3"), 368f, topRow, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&t1"), 218f, 540f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&t2"), 295f, 540f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&t3"), 368f, 540f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            final ArrayList<String> a21Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&a1"), 291f, 233f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            a21Links.add(vnt + "&a22");
            final ArrayList<String> a22Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&a21"), 426f, 233f, new ArrayList<>(), a21Links, new ArrayList<>(), null));
            a22Links.add(vnt + "&a21");
            final ArrayList<String> nc1Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&a22"), 426f, 589f, new ArrayList<>(), a22Links, new ArrayList<>(), null));
            nc1Links.add(vnt + "&nc2");
            final ArrayList<String> nc2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&nc1"), 426f, 285f, new ArrayList<>(), nc1Links, new ArrayList<>(), null));
            nc2Links.add(vnt + "&nc1");
            all.add(new InputBean(IdNames.suffixed(vnt, "&nc2"), 426f, 543f, new ArrayList<>(), nc2Links, new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&no1"), 426f, 332f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&no2"), 426f, 499f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
        } else
        if (type.equals("KmNoNc2")) {
            // The l, t, a and no pins are all unlinked here; nc1 pairs with nc2 and nc3 with nc4.
            // The touch rectangle starts at (281, 316), not at the element's left of 200.
            w = 333.67f;
            h = 400f;
            final String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("KmNoNc2#"), bean);
            bean.setTouch(makeTouchArea(281f, 316f, 165f, 172f));
            bean.setTowStatus(makeStatusList(1));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l1"), 274f, 264f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l2"), 363f, 264f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&l3"), 454f, 264f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&t1"), 274f, 575f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&t2"), 363f, 575f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&t3"), 454f, 575f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&a1"), 326f, 214f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&a2"), 400f, 214f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&no1"), 238f, 332f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&no2"), 238f, 506f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&no3"), 492f, 329f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            // Handing over no4 yields the list that nc1 receives.
            final ArrayList<String> nc1Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&no4"), 492f, 504f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            nc1Links.add(vnt + "&nc2");
            final ArrayList<String> nc2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&nc1"), 215f, 388f, new ArrayList<>(), nc1Links, new ArrayList<>(), null));
            nc2Links.add(vnt + "&nc1");
            // The list returned with nc2 starts the second pair: it gets nc4 and goes to nc3.
            final ArrayList<String> nc3Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&nc2"), 215f, 447f, new ArrayList<>(), nc2Links, new ArrayList<>(), null));
            nc3Links.add(vnt + "&nc4");
            final ArrayList<String> nc4Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&nc3"), 514f, 388f, new ArrayList<>(), nc3Links, new ArrayList<>(), null));
            nc4Links.add(vnt + "&nc3");
            all.add(new InputBean(IdNames.suffixed(vnt, "&nc4"), 514f, 447f, new ArrayList<>(), nc4Links, new ArrayList<>(), null));
        } else
        if (type.equals("FR")) {
            // Three mutual pairs l1-t1, l2-t2 and l3-t3, then no1 and no2 unlinked and nc1 paired
            // with nc2.
            w = 227.7f;
            h = 330f;
            final String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("FR#"), bean);
            bean.setTouch(makeTouchArea(200f, 290f, 227.7f, 110f));
            bean.setTowStatus(makeStatusList(1));
            // Link entries are plain strings, so they can name pins that do not exist yet: l1, l2
            // and l3 are built pointing at t1, t2 and t3 before those are created, and the t pins
            // point back afterwards.
            final ArrayList<String> l1Links = new ArrayList<>();
            l1Links.add(vnt + "&t1");
            final ArrayList<String> l2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&l1"), 216f, 211f, new ArrayList<>(), l1Links, new ArrayList<>(), null));
            l2Links.add(vnt + "&t2");
            final ArrayList<String> l3Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&l2"), 278f, 211f, new ArrayList<>(), l2Links, new ArrayList<>(), null));
            l3Links.add(vnt + "&t3");
            final ArrayList<String> t1Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&l3"), 344f, 211f, new ArrayList<>(), l3Links, new ArrayList<>(), null));
            t1Links.add(vnt + "&l1");
            final ArrayList<String> t2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&t1"), 234f, 481f, new ArrayList<>(), t1Links, new ArrayList<>(), null));
            t2Links.add(vnt + "&l2");
            final ArrayList<String> t3Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&t2"), 306f, 481f, new ArrayList<>(), t2Links, new ArrayList<>(), null));
            t3Links.add(vnt + "&l3");
            all.add(new InputBean(IdNames.suffixed(vnt, "&t3"), 377f, 481f, new ArrayList<>(), t3Links, new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&no1"), 223f, 423f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            // no2 is handed over with empty lists; its returned list starts nc1's pairing with
            // nc2.
            final ArrayList<String> nc1Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&no2"), 282f, 423f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            nc1Links.add(vnt + "&nc2");
            final ArrayList<String> nc2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&nc1"), 344f, 423f, new ArrayList<>(), nc1Links, new ArrayList<>(), null));
            nc2Links.add(vnt + "&nc1");
            all.add(new InputBean(IdNames.suffixed(vnt, "&nc2"), 402f, 423f, new ArrayList<>(), nc2Links, new ArrayList<>(), null));
        } else
        if (type.equals("KA8Points")) {
            // nc1 pairs with com1 and nc2 with com2, while no1, no2, a1 and a2 are unlinked. w and
            // h are assigned at the end of the branch, which is allowed because nothing reads them
            // before the chain ends.
            final String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("KA8Points#"), bean);
            bean.setTouch(makeTouchArea(200f, 296f, 124.2f, 155f));
            bean.setTowStatus(makeStatusList(1));
            final ArrayList<String> nc1Links = new ArrayList<>();
            nc1Links.add(vnt + "&com1");
            // nc1 is built before com1 exists and already carries com1's link text; com1 gets nc1
            // back later.
            final ArrayList<String> nc2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&nc1"), 249f, 227f, new ArrayList<>(), nc1Links, new ArrayList<>(), null));
            nc2Links.add(vnt + "&com2");
            all.add(new InputBean(IdNames.suffixed(vnt, "&nc2"), 309f, 227f, new ArrayList<>(), nc2Links, new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&no1"), 215f, 282f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            final ArrayList<String> com1Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&no2"), 309f, 282f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            com1Links.add(vnt + "&nc1");
            final ArrayList<String> com2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&com1"), 215f, 471f, new ArrayList<>(), com1Links, new ArrayList<>(), null));
            com2Links.add(vnt + "&nc2");
            all.add(new InputBean(IdNames.suffixed(vnt, "&com2"), 309f, 471f, new ArrayList<>(), com2Links, new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&a1"), 215f, 529f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&a2"), 273f, 529f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            h = 360f;
            w = 124.2f;
        } else
        if (type.equals("KA14Points")) {
            // Four mutual pairs, nc1-com1 through nc4-com4, while no1 to no4, a1 and a2 are
            // unlinked. nc1 sits at (214, 538), apart from nc2 to nc4, which share 223 as second
            // coordinate.
            final String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("KA14Points#"), bean);
            bean.setTouch(makeTouchArea(200f, 300f, 166.36f, 150f));
            bean.setTowStatus(makeStatusList(1));
            final ArrayList<String> nc1Links = new ArrayList<>();
            nc1Links.add(vnt + "&com1");
            final ArrayList<String> nc2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&nc1"), 214f, 538f, new ArrayList<>(), nc1Links, new ArrayList<>(), null));
            nc2Links.add(vnt + "&com2");
            final ArrayList<String> nc3Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&nc2"), 261f, 223f, new ArrayList<>(), nc2Links, new ArrayList<>(), null));
            nc3Links.add(vnt + "&com3");
            final ArrayList<String> nc4Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&nc3"), 306f, 223f, new ArrayList<>(), nc3Links, new ArrayList<>(), null));
            nc4Links.add(vnt + "&com4");
            all.add(new InputBean(IdNames.suffixed(vnt, "&nc4"), 352f, 223f, new ArrayList<>(), nc4Links, new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&no1"), 214f, 282f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&no2"), 261f, 282f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&no3"), 306f, 282f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            // Handing over no4 yields com1's list; from here the com chain mirrors the nc chain
            // above.
            final ArrayList<String> com1Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&no4"), 352f, 282f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            com1Links.add(vnt + "&nc1");
            final ArrayList<String> com2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&com1"), 214f, 472f, new ArrayList<>(), com1Links, new ArrayList<>(), null));
            com2Links.add(vnt + "&nc2");
            final ArrayList<String> com3Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&com2"), 261f, 472f, new ArrayList<>(), com2Links, new ArrayList<>(), null));
            com3Links.add(vnt + "&nc3");
            final ArrayList<String> com4Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&com3"), 306f, 472f, new ArrayList<>(), com3Links, new ArrayList<>(), null));
            com4Links.add(vnt + "&nc4");
            all.add(new InputBean(IdNames.suffixed(vnt, "&com4"), 352f, 472f, new ArrayList<>(), com4Links, new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&a1"), 261f, 538f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&a2"), 306f, 538f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            h = 360f;
            w = 166.36f;
        } else
        if (type.equals("KtPowerOn") || type.equals("KtBreaker")) {
            // időzítős elemek: a vid itt készül, a késleltetés alapértékeivel
            final String vnt = TextBuilders.startingWith(type + "#").append(LinkageUtil.countByType(type, list) + 1).toString();
            // The vid is built just above without buildVid: countByType(type, list) + 1 is
            // appended to the text started with type + "#", and the result is set on the bean
            // here. With two elements of this type already present, 3 is appended. KtPowerOn and
            // KtBreaker are numbered separately because the count takes the type.
            bean.setVid(vnt);
            // The element starts not open, with a start time of 0, a current delay of 0 and a
            // total delay of 5; these values are not read anywhere in this method.
            bean.setOpen(false);
            bean.setStartTime(0L);
            bean.setCurrDelayTime(0);
            bean.setTotalDelayTime(5);
            w = 300f;
            // The touch rectangle is a full 300 by 300, matching w here and the h set at the end
            // of the branch.
            bean.setTouch(makeTouchArea(200f, 200f, 300f, 300f));
            bean.setTowStatus(makeStatusList(1));
            // no1 is handed over with empty lists. nc1 gets com1 and nc2 gets com2, and com1 and
            // com2 point back later; no2, a1 and a2 stay unlinked.
            final ArrayList<String> nc1Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&no1"), 240f, 213f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            nc1Links.add(vnt + "&com1");
            final ArrayList<String> nc2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&nc1"), 310f, 213f, new ArrayList<>(), nc1Links, new ArrayList<>(), null));
            nc2Links.add(vnt + "&com2");
            all.add(new InputBean(IdNames.suffixed(vnt, "&nc2"), 381f, 213f, new ArrayList<>(), nc2Links, new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&no2"), 450f, 213f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            // a1 is handed over with empty lists; its returned list becomes com1's, given the back
            // link to nc1.
            final ArrayList<String> com1Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&a1"), 240f, 480f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            com1Links.add(vnt + "&nc1");
            final ArrayList<String> com2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&com1"), 310f, 480f, new ArrayList<>(), com1Links, new ArrayList<>(), null));
            com2Links.add(vnt + "&nc2");
            all.add(new InputBean(IdNames.suffixed(vnt, "&com2"), 381f, 480f, new ArrayList<>(), com2Links, new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&a2"), 450f, 480f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            h = 300f;
        } else
        if (type.equals("Buzzer")) {
            w = 85.5f;
            h = 150f;
            final String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("Buzzer#"), bean);
            all.add(new InputBean(IdNames.suffixed(vnt, "&i0"), 265f, 216f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&i1"), 265f, 333f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
        } else
        if (type.equals("Motor")) {
            // Three unlinked pins, i0 to i2, sharing 236 as second coordinate.
            final String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith("Motor#"), bean);
            all.add(new InputBean(IdNames.suffixed(vnt, "&i0"), 357f, 236f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&i1"), 419f, 236f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&i2"), 479f, 236f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            h = 272.73f;
            w = 300f;
        } else
        if (type.equals("Motor2")) {
            // Motor2 and Motor3 use the same six positions and the same size, but the names swap
            // rows: Motor2 puts w2, u2, v2 at 245 and u1, v1, w1 at 423, while Motor3 puts u1, v1,
            // w1 at 245 and u2, v2, w2 at 423.
            final String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith(type + "#"), bean);
            all.add(new InputBean(IdNames.suffixed(vnt, "&w2"), 356f, 245f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&u2"), 419f, 245f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&v2"), 478f, 245f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&u1"), 356f, 423f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&v1"), 419f, 423f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&w1"), 478f, 423f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            h = 272.73f;
            w = 300f;
        } else
        if (type.equals("Motor3")) {
            final String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith(type + "#"), bean);
            all.add(new InputBean(IdNames.suffixed(vnt, "&u1"), 356f, 245f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&v1"), 419f, 245f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&w1"), 478f, 245f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&u2"), 356f, 423f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&v2"), 419f, 423f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            all.add(new InputBean(IdNames.suffixed(vnt, "&w2"), 478f, 423f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            h = 272.73f;
            w = 300f;
        } else
        if (type.equals("Terminal")) {
            // A single unlinked pin, i1, at (235, 235) on a 70 by 70 element.
            w = 70f;
            h = 70f;
            final String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith(type + "#"), bean);
            all.add(new InputBean(IdNames.suffixed(vnt, "&i1"), 235f, 235f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
        } else
        if (type.equals("TbV")) {
            // Six mutual pairs, i1-o1 through i6-o6. The i pins share 224 as first coordinate and
            // the o pins share 268, while the second coordinate steps through 227, 276, 324, 373,
            // 422 and 471. TbH below swaps the two coordinates and also swaps w and h.
            final String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith(type + "#"), bean);
            // i1 is the first pin, so its list is built directly with the link to o1; every later
            // pin receives the list returned when its predecessor was handed over.
            final ArrayList<String> i1Links = new ArrayList<>();
            i1Links.add(vnt + "&o1");
            final ArrayList<String> i2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&i1"), 224f, 227f, new ArrayList<>(), i1Links, new ArrayList<>(), null));
            i2Links.add(vnt + "&o2");
            final ArrayList<String> i3Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&i2"), 224f, 276f, new ArrayList<>(), i2Links, new ArrayList<>(), null));
            i3Links.add(vnt + "&o3");
            final ArrayList<String> i4Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&i3"), 224f, 324f, new ArrayList<>(), i3Links, new ArrayList<>(), null));
            i4Links.add(vnt + "&o4");
            final ArrayList<String> i5Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&i4"), 224f, 373f, new ArrayList<>(), i4Links, new ArrayList<>(), null));
            i5Links.add(vnt + "&o5");
            final ArrayList<String> i6Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&i5"), 224f, 422f, new ArrayList<>(), i5Links, new ArrayList<>(), null));
            i6Links.add(vnt + "&o6");
            // The list returned with i6 goes to o1, which links back to i1; the o chain then
            // mirrors the i chain in the same order.
            final ArrayList<String> o1Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&i6"), 224f, 471f, new ArrayList<>(), i6Links, new ArrayList<>(), null));
            o1Links.add(vnt + "&i1");
            final ArrayList<String> o2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&o1"), 268f, 227f, new ArrayList<>(), o1Links, new ArrayList<>(), null));
            o2Links.add(vnt + "&i2");
            final ArrayList<String> o3Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&o2"), 268f, 276f, new ArrayList<>(), o2Links, new ArrayList<>(), null));
            o3Links.add(vnt + "&i3");
            final ArrayList<String> o4Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&o3"), 268f, 324f, new ArrayList<>(), o3Links, new ArrayList<>(), null));
            o4Links.add(vnt + "&i4");
            final ArrayList<String> o5Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&o4"), 268f, 373f, new ArrayList<>(), o4Links, new ArrayList<>(), null));
            o5Links.add(vnt + "&i5");
            final ArrayList<String> o6Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&o5"), 268f, 422f, new ArrayList<>(), o5Links, new ArrayList<>(), null));
            o6Links.add(vnt + "&i6");
            all.add(new InputBean(IdNames.suffixed(vnt, "&o6"), 268f, 471f, new ArrayList<>(), o6Links, new ArrayList<>(), null));
            h = 300f;
            // 90 wide by 300 high, the transpose of TbH's 300 by 90.
            w = 90f;
        } else
        if (type.equals("TbH")) {
            // Mirror of TbV with the two coordinates of every pin exchanged, for example i2 at
            // (276, 224) where TbV has (224, 276).
            final String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith(type + "#"), bean);
            final ArrayList<String> i1Links = new ArrayList<>();
            i1Links.add(vnt + "&o1");
            final ArrayList<String> i2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&i1"), 227f, 224f, new ArrayList<>(), i1Links, new ArrayList<>(), null));
            i2Links.add(vnt + "&o2");
            final ArrayList<String> i3Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&i2"), 276f, 224f, new ArrayList<>(), i2Links, new ArrayList<>(), null));
            i3Links.add(vnt + "&o3");
            final ArrayList<String> i4Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&i3"), 324f, 224f, new ArrayList<>(), i3Links, new ArrayList<>(), null));
            i4Links.add(vnt + "&o4");
            final ArrayList<String> i5Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&i4"), 373f, 224f, new ArrayList<>(), i4Links, new ArrayList<>(), null));
            i5Links.add(vnt + "&o5");
            final ArrayList<String> i6Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&i5"), 422f, 224f, new ArrayList<>(), i5Links, new ArrayList<>(), null));
            i6Links.add(vnt + "&o6");
            final ArrayList<String> o1Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&i6"), 471f, 224f, new ArrayList<>(), i6Links, new ArrayList<>(), null));
            o1Links.add(vnt + "&i1");
            final ArrayList<String> o2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&o1"), 227f, 268f, new ArrayList<>(), o1Links, new ArrayList<>(), null));
            o2Links.add(vnt + "&i2");
            final ArrayList<String> o3Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&o2"), 276f, 268f, new ArrayList<>(), o2Links, new ArrayList<>(), null));
            o3Links.add(vnt + "&i3");
            final ArrayList<String> o4Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&o3"), 324f, 268f, new ArrayList<>(), o3Links, new ArrayList<>(), null));
            o4Links.add(vnt + "&i4");
            final ArrayList<String> o5Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&o4"), 373f, 268f, new ArrayList<>(), o4Links, new ArrayList<>(), null));
            o5Links.add(vnt + "&i5");
            final ArrayList<String> o6Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&o5"), 422f, 268f, new ArrayList<>(), o5Links, new ArrayList<>(), null));
            o6Links.add(vnt + "&i6");
            all.add(new InputBean(IdNames.suffixed(vnt, "&o6"), 471f, 268f, new ArrayList<>(), o6Links, new ArrayList<>(), null));
            h = 90f;
            w = 300f;
        } else
        if (type.equals("SwitchPower")) {
            // l and n are unlinked, dcn1 pairs with dcn2, and dcl1 pairs with dcl2; all six pins
            // share 580 as second coordinate.
            w = 305f;
            h = 399f;
            final String vnt = ListItemBuilder.buildVid(type, list, 1, TextBuilders.startingWith(type + "#"), bean);
            all.add(new InputBean(IdNames.suffixed(vnt, "&l"), 225f, 580f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            // Handing over n yields dcn1's list, given the link to dcn2 first.
            final ArrayList<String> dcn1Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&n"), 265f, 580f, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null));
            dcn1Links.add(vnt + "&dcn2");
            final ArrayList<String> dcn2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&dcn1"), 336f, 580f, new ArrayList<>(), dcn1Links, new ArrayList<>(), null));
            dcn2Links.add(vnt + "&dcn1");
            // The list returned with dcn2 starts the second pair: it gets dcl2 and goes to dcl1.
            final ArrayList<String> dcl1Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&dcn2"), 373f, 580f, new ArrayList<>(), dcn2Links, new ArrayList<>(), null));
            dcl1Links.add(vnt + "&dcl2");
            final ArrayList<String> dcl2Links = ConnectionListUtil.addAndReset(all, new InputBean(IdNames.suffixed(vnt, "&dcl1"), 409f, 580f, new ArrayList<>(), dcl1Links, new ArrayList<>(), null));
            dcl2Links.add(vnt + "&dcl1");
            all.add(new InputBean(IdNames.suffixed(vnt, "&dcl2"), 446f, 580f, new ArrayList<>(), dcl2Links, new ArrayList<>(), null));
        } else {
            // ismeretlen típus: alapméret, csatlakozók nélkül
            w = 100f;
            // Any type not matched above lands here with a 100 by 100 size and no pins; this
            // method sets no vid, touch area or state list for it.
            h = 100f;
        }
        // The size chosen by the branch is stored on the bean and reused for the drag area [200,
        // 200, w, h], whose origin matches the left and top set at the start; for Lamp this is
        // [200, 200, 120, 200].
        bean.setW(w); bean.setH(h);
        bean.setDragArea(makeDragArea(200f, 200f, w, h));
        // all may be empty, as it is for an unmatched type.
        bean.setInput(all);
        return bean;
    }

    /** Szöveges elem létrehozása a megadott tartalommal. */
    public static ComponentBean createText(String content, final List<ComponentBean> list) {
        // Uses the same position, status, rotation and selection defaults as createComponent, but
        // has no type branch and no pins.
        ComponentBean bean = new ComponentBean();
        bean.setType("Text");
        bean.setLeft(200f);
        bean.setTop(200f);
        bean.setStatus(0);
        bean.setRotate(0);
        bean.setSelected(true);
        // The vid is "Text#" followed by one more than the count of existing Text elements; with
        // two already present, the vid is Text#3.
        final String vid = "Text#" + (LinkageUtil.countByType("Text", list) + 1);
        bean.setVid(vid);
        bean.setText(content);
        // Text elements get zero width and height, so the drag area becomes [200, 200, 0, 0]; no
        // touch area or state list is set.
        float w = 0;
        float h = 0;
        bean.setW(w);
        bean.setH(h);
        bean.setDragArea(makeDragArea(200, 200, w, h));
        // Text elements have no pins, so an empty list is stored.
        bean.setInput(new ArrayList<>());
        return bean;
    }

    /**
     * Returns a new list [x, y, w, h] in argument order; createComponent and createText pass 200,
     * 200 and the element's size.
     */
    public static List<Float> makeDragArea(float x, float y, float w, float h) {
        final List<Float> dragArea = new ArrayList<>();
        dragArea.add(x);
        dragArea.add(y);
        dragArea.add(w);
        dragArea.add(h);
        return dragArea;
    }

    /**
     * A kapott koordinátákból elkészíti szép sorba rendezve a négy értéket ami egy teglalap.
     * @param x A. érték.
     * @param y B. érték.
     * @param w C. érték.
     * @param h D. érték.
     * @return Egy list a paraméterekben megkapt négy érté: sorban. (x,y,w,h)
     */
    public static List<Float> makeRect(float x, float y, float w, float h) {
        // Each call returns a new list, so two rectangles stored on beans do not share storage.
        final List<Float> dragArea = new ArrayList<>();
        dragArea.add(x); dragArea.add(y); dragArea.add(w); dragArea.add(h);
        return dragArea;
    }

    /**
     * Wraps one rectangle in an outer list, giving the list-of-rectangles shape that setTouch
     * receives; every branch above that sets a touch area uses this method, except Off22.
     */
    public static List<List<Float>> makeTouchArea(float x, float y, float w, float h) {
        final List<List<Float>> touchArea = new ArrayList<>();
        touchArea.add(makeRect(x, y, w, h));
        return touchArea;
    }

    /**
     * Two rectangles in order, first (x, y, w, h) and then (x2, y2, w2, h2). Off22 is the caller
     * above, passing two 93 by 160 rectangles that start at 236 and at 322.
     */
    public static List<List<Float>> makeTouchAreas(float x, float y, float w, float h, float x2, float y2, float w2, float h2) {
        final List<List<Float>> touchArea = new ArrayList<>();
        touchArea.add(makeRect(x, y, w, h)); touchArea.add(makeRect(x2, y2, w2, h2));
        return touchArea;
    }

    /**
     * @param num az állapotok száma
     * @return num darab false érték listája.
     */
    public static List<Boolean> makeStatusList(int num) {
        // A count of 0 or a negative count skips the loop and returns an empty list, while 2 gives
        // [false, false]; each call returns a new list.
        final List<Boolean> status = new ArrayList<>();
        for (int i = 0; i < num; ++i) {
            status.add(false);
        }
        return status;
    }

}
