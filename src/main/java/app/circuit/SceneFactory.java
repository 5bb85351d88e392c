/*
 * Builds the fixed component layouts for four circuit levels as lists of ComponentBean, each with
 * screen bounds, drag and touch areas and named connection pins. Every builder configures one
 * component and fills its InputBean pin list. It then hands that component and its list to
 * ItemLinker.linkNewItem, which returns the next component of the requested type to configure; the
 * same items list is passed at each step. The last component of a level is never passed on, so the
 * builder sets its input list and appends it to items itself before returning. Pin ids are the
 * state name given to ItemStateSetter plus an ampersand and a suffix, and paired pins name each
 * other in their connection lists.
 */
package app.circuit;

import app.model.ComponentBean;
import app.model.InputBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static builders; each call starts from a new items list and a new first
 * ComponentBean, so no state is kept between calls.
 */
public class SceneFactory {

    /**
     * Level 1 builds an L and an N source, two switches OnOff#0 and OnOff#1, and Lamp#0, in that
     * order through the linkNewItem chain, with the lamp as the terminal component.
     */
    public static List<ComponentBean> buildLevel1() {

        // Passed to every linkNewItem call in this method and returned at the end; the lamp is
        // appended to it explicitly as the last step.
        List<ComponentBean> items = new ArrayList<ComponentBean>();

        // 1. 左边 L 电源

        ComponentBean source01 = new ComponentBean();
        // The first component is created here rather than returned by linkNewItem, so its type and
        // bounds are set field by field; these four numbers must match the setDragArea call below.
        source01.setType("Source");
        source01.setLeft(60f);
        source01.setTop(28f);
        source01.setW(50f);
        source01.setH(50f);
        // The last argument is the state name, and every pin id on this component starts with it,
        // as in L&i0.
        ItemStateSetter.setState(source01, 0, 0, false, "L");
        source01.setText("L");
        source01.setSize(3);
        source01.setColor("#FF0000");

        // 1.1 红色拖拽区域
        List<InputBean> input1 = DragAreaSetter.setDragArea(60f, 28f, 50f, 50f, source01);
        // The pin sits at the centre of the 50 by 50 source: 60 + 25 = 85 across and 28 + 25 = 53
        // down. Only source pins get a range and a style from InputLinkUtil, and the red pair
        // matches this red L source.
        input1.add(new InputBean("L&i0",
                85f,
                53f,
                InputLinkUtil.createRedRange(),
                new ArrayList<String>(),
                new ArrayList<String>(),
                InputLinkUtil.createRedStyle()));

        // 1.2 绑定红色输入
        ComponentBean source02 = ItemLinker.linkNewItem(source01, input1, items, source01, "Source");

        // 2. N 电源
        BoundsSetter.setBounds(source02, 180f, 28f, 50f, 50f);
        // source02 is the bean linkNewItem returned for the type Source; from here on each
        // component is placed with BoundsSetter instead of individual setters.
        ItemStateSetter.setState(source02, 0, 0, false, "N");
        source02.setText("N");
        source02.setSize(3);
        source02.setColor("#0080ff");

        // Same rectangle as the BoundsSetter call above, so the drag area covers the drawn
        // component; change both together.
        List<InputBean> input2 = DragAreaSetter.setDragArea(180f, 28f, 50f, 50f, source02);

        // Centre of the N source: 180 + 25 = 205 and 28 + 25 = 53, with the blue range and style.
        input2.add(new InputBean("N&i0", 205f, 53f, InputLinkUtil.createBlueRange(), new ArrayList<String>(), new ArrayList<String>(), InputLinkUtil.createBlueStyle()));

        // 绑定蓝色输入
        ComponentBean onOff01 = ItemLinker.linkNewItem(source02, input2, items, source02, "OnOff");

        // 3. 左边 OnOff#0
        BoundsSetter.setBounds(onOff01, 100f, 250f, 171.36f, 260f);
        // Switches take their drag, touch and status data from ComponentFactory instead of
        // DragAreaSetter, and their pin list starts from a new empty list below.
        ItemStateSetter.setState(onOff01, 0, 0, false, "OnOff#0");

        onOff01.setDragArea(ComponentFactory.makeDragArea(100f, 250f, 171.36f, 260f));
        // The touch area is a band inside the drag area: the drag area spans y 250 to 510 and the
        // touch area 300 to 460, with the same left edge and width.
        onOff01.setTouch(ComponentFactory.makeTouchArea(100f, 300f, 171.36f, 160f));
        onOff01.setTowStatus(ComponentFactory.makeStatusList(1));

        // 5. OnOff#0
        List<InputBean> input3 = new ArrayList<>();

        // com and l1 list each other as connections while l2 lists none, so the com to l1 link is
        // recorded at both ends; editing one side without the other leaves the pair one-sided.
        List<String> conList1 = new ArrayList<>();
        conList1.add("OnOff#0&l1");
        // com sits at the top middle of the switch: 100 + 171.36 / 2 is about 185.7, written as
        // 185, and y 264 is 14 below the top edge at 250.
        input3.add(new InputBean("OnOff#0&com",
                185f,
                264f,
                new ArrayList<String>(),
                conList1,
                new ArrayList<String>(),
                null));

        List<String> conList2 = new ArrayList<>();
        conList2.add("OnOff#0&com");

        // l1 and l2 sit 40 to either side of com (145 and 225 around 185) at y 495, just inside
        // the bottom edge at 250 + 260 = 510.
        input3.add(new InputBean("OnOff#0&l1", 145f, 495f,
                new ArrayList<String>(),
                conList2,
                new ArrayList<String>(),
                null));

        // 5.3 OnOff#0 l2
        input3.add(new InputBean("OnOff#0&l2", 225f, 495f,
                new ArrayList<String>(),
                new ArrayList<String>(),
                new ArrayList<String>(),
                null));

        // 5.4 绑定开关
        ComponentBean onOff02 = ItemLinker.linkNewItem(onOff01, input3, items, onOff01, "OnOff");

        // 6. 右边 OnOff#1
        BoundsSetter.setBounds(onOff02, 400f, 250f, 171.36f, 260f);
        // OnOff#1 repeats OnOff#0 shifted 300 to the right: left 100 becomes 400 and every pin x
        // grows by 300, while all y values stay the same.
        ItemStateSetter.setState(onOff02, 0, 0, false, "OnOff#1");

        onOff02.setDragArea(ComponentFactory.makeDragArea(400f, 250f, 171.36f, 260f));
        // Touch band 300 to 460 inside the drag area 250 to 510, as for OnOff#0.
        onOff02.setTouch(ComponentFactory.makeTouchArea(400f, 300f, 171.36f, 160f));
        onOff02.setTowStatus(ComponentFactory.makeStatusList(1));

        // 7 OnOff#1
        List<InputBean> input4 = new ArrayList<>();

        // Same two-way com and l1 pairing as OnOff#0, with ids carrying the OnOff#1 prefix
        // instead.
        List<String> conList3 = new ArrayList<>();
        conList3.add("OnOff#1&l1");
        // 485 = 185 + 300, keeping com centred on the shifted switch.
        input4.add(new InputBean("OnOff#1&com",
                485f,
                264f,
                new ArrayList<String>(),
                conList3,
                new ArrayList<String>(),
                null));

        List<String> conList4 = new ArrayList<>();
        conList4.add("OnOff#1&com");

        // 7.2 OnOff#1 l1
        input4.add(new InputBean("OnOff#1&l1", 445f, 495f,
                new ArrayList<String>(),
                conList4,
                new ArrayList<String>(),
                null));

        // 7.3 OnOff#1 l2
        input4.add(new InputBean("OnOff#1&l2", 525f, 495f,
                new ArrayList<String>(),
                new ArrayList<String>(),
                new ArrayList<String>(),
                null));

        // 7.4 绑定开关
        ComponentBean lamp = ItemLinker.linkNewItem(onOff02, input4, items, onOff02, "Lamp");

        // 8 灯泡
        BoundsSetter.setBounds(lamp, 300f, 700f, 120f, 200f);
        // The lamp is the terminal component: nothing is linked after it, so this method sets its
        // inputs and adds it to items itself.
        ItemStateSetter.setState(lamp, 0, 0, false, "Lamp#0");

        // 8.1 灯泡拖拽范围
        List<InputBean> input5 = DragAreaSetter.setDragArea(300f, 700f, 120f, 200f, lamp);
        // 8.2 灯泡输入列表
        input5.add(new InputBean("Lamp#0&i0",
                308f,
                889f,
                new ArrayList<String>(),
                new ArrayList<String>(),
                new ArrayList<String>(),
                null));
        // Lamp pins lie inside its 300 to 420 by 700 to 900 rectangle: i0 near the bottom-left
        // corner at (308, 889), i1 near the right edge at (411, 858). Neither carries a range,
        // connections or a style.
        input5.add(new InputBean("Lamp#0&i1",
                411f,
                858f,
                new ArrayList<String>(),
                new ArrayList<String>(),
                new ArrayList<String>(),
                null));
        // Set here because the lamp's list is never handed to linkNewItem.
        lamp.setInput(input5);
        // Appended after every component that passed through linkNewItem.
        items.add(lamp);
        return items;
    }

    /**
     * Level 2 builds five sources L1, L2, L3, L and N in a row, then SbRed#0, SbGreen#0, KmNo#0
     * and the terminal Motor#0, linked in that order.
     */
    public static List<ComponentBean> buildLevel2() {

        List<ComponentBean> items = new ArrayList<ComponentBean>();

        // 1. 第 1 个黄色电源
        ComponentBean l1Source = new ComponentBean();
        // Sources sit in a row 65 apart: L1 at 76, L2 at 141, L3 at 206, then L at 300 and N at
        // 365; each pin x is the left edge plus 25.
        l1Source.setType("Source");
        l1Source.setLeft(76f);
        l1Source.setTop(28f);
        l1Source.setW(50f);
        l1Source.setH(50f);
        ItemStateSetter.setState(l1Source, 0, 0, false, "L1");
        l1Source.setText("L1");
        // setSize is 5 for L1, L2 and L3 and 3 for L and N in every level of this class.
        l1Source.setSize(5);
        l1Source.setColor("#ffd70a");

        List<InputBean> l1SourceInputList = DragAreaSetter.setDragArea(76f, 28f, 50f, 50f, l1Source);
        // L1 气泡
        l1SourceInputList.add(new InputBean("L1&i0", 101f, 53f, InputLinkUtil.createL1Range(), new ArrayList<String>(), new ArrayList<String>(), InputLinkUtil.createL1Style()));
        // linkNewItem receives l1Source twice, as the component just finished and again as its
        // fourth argument, which is how every call in this class passes it.
        ComponentBean l2Source = ItemLinker.linkNewItem(l1Source, l1SourceInputList, items, l1Source, "Source");

        // 2. 第 2 个绿色电源
        BoundsSetter.setBounds(l2Source, 141f, 28f, 50f, 50f);
        ItemStateSetter.setState(l2Source, 0, 0, false, "L2");
        l2Source.setText("L2");
        l2Source.setSize(5);
        l2Source.setColor("#82d900");

        List<InputBean> l2SourceInputList = DragAreaSetter.setDragArea(141f, 28f, 50f, 50f, l2Source);
        // 166 = 141 + 25 and 53 = 28 + 25, the centre of L2.
        l2SourceInputList.add(new InputBean("L2&i0", 166f, 53f, InputLinkUtil.createL2Range(), new ArrayList<String>(), new ArrayList<String>(), InputLinkUtil.createL2Style()));

        ComponentBean l3Source = ItemLinker.linkNewItem(l2Source, l2SourceInputList, items, l2Source, "Source");

        // 3. 第3个红色电源
        BoundsSetter.setBounds(l3Source, 206f, 28f, 50f, 50f);
        ItemStateSetter.setState(l3Source, 0, 0, false, "L3");
        l3Source.setText("L3");
        l3Source.setSize(5);
        l3Source.setColor("#da1822");

        List<InputBean> l3SourceInputList = DragAreaSetter.setDragArea(206f, 28f, 50f, 50f, l3Source);
        // 231 = 206 + 25, the centre of L3.
        l3SourceInputList.add(new InputBean("L3&i0", 231f, 53f, InputLinkUtil.createL3Range(), new ArrayList<String>(), new ArrayList<String>(), InputLinkUtil.createL3Style()));

        ComponentBean redSource = ItemLinker.linkNewItem(l3Source, l3SourceInputList, items, l3Source, "Source");

        // The bean linkNewItem returned after L3 is configured here as the red L source; the
        // variable name reflects what it becomes.
        BoundsSetter.setBounds(redSource, 300f, 28f, 50f, 50f);
        ItemStateSetter.setState(redSource, 0, 0, false, "L");
        redSource.setText("L");
        redSource.setSize(3);
        redSource.setColor("#FF0000");

        List<InputBean> redSourceInputList = DragAreaSetter.setDragArea(300f, 28f, 50f, 50f, redSource);
        // 325 = 300 + 25, with the same red range and style as the level 1 L source.
        redSourceInputList.add(new InputBean("L&i0", 325f, 53f, InputLinkUtil.createRedRange(), new ArrayList<String>(), new ArrayList<String>(), InputLinkUtil.createRedStyle()));

        ComponentBean blueSource = ItemLinker.linkNewItem(redSource, redSourceInputList, items, redSource, "Source");

        BoundsSetter.setBounds(blueSource, 365f, 28f, 50f, 50f);
        ItemStateSetter.setState(blueSource, 0, 0, false, "N");
        blueSource.setText("N");
        blueSource.setSize(3);
        blueSource.setColor("#0080ff");

        List<InputBean> blueSourceInputList = DragAreaSetter.setDragArea(365f, 28f, 50f, 50f, blueSource);

        // 390 = 365 + 25; the N source uses the blue pair.
        blueSourceInputList.add(new InputBean("N&i0", 390f, 53f, InputLinkUtil.createBlueRange(), new ArrayList<String>(), new ArrayList<String>(), InputLinkUtil.createBlueStyle()));
        // The chain leaves the sources here: the type requested after N is SbRed.
        ComponentBean sbRed = ItemLinker.linkNewItem(blueSource, blueSourceInputList, items, blueSource, "SbRed");

        // SbRed#0 is a 180 square at (700, 150); its touch band below runs from y 185 to 290,
        // inside the drag area's 150 to 330.
        BoundsSetter.setBounds(sbRed, 700f, 150f, 180f, 180f);
        ItemStateSetter.setState(sbRed, 0, 0, false, "SbRed#0");

        sbRed.setDragArea(ComponentFactory.makeDragArea(700f, 150f, 180f, 180f));
        sbRed.setTouch(ComponentFactory.makeTouchArea(700f, 185f, 180f, 105f));
        sbRed.setTowStatus(ComponentFactory.makeStatusList(1));
        List<InputBean> sbRedInputList = new ArrayList<>();

        // i1 and i2 share x 726 and i3 and i4 share x 770; i1 and i3 sit 12 below the top edge at
        // y 162, i2 and i4 15 above the bottom edge at y 315 against 330.
        sbRedInputList.add(new InputBean("SbRed#0&i1", 726f, 162f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));
        sbRedInputList.add(new InputBean("SbRed#0&i2", 726f, 315f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));
        
        // i3 and i4 name each other, so their link is recorded at both ends, while i1 and i2 carry
        // empty lists.
        List<String> consSbRedI4List = new ArrayList<>();
        consSbRedI4List.add("SbRed#0&i4");

        sbRedInputList.add(new InputBean("SbRed#0&i3", 770f, 162f, new ArrayList<String>(), consSbRedI4List, new ArrayList<String>(), null));

        List<String> consSbRedI3List = new ArrayList<>();
        consSbRedI3List.add("SbRed#0&i3");
        sbRedInputList.add(new InputBean("SbRed#0&i4", 770f, 315f, new ArrayList<String>(), consSbRedI3List, new ArrayList<String>(), null));

        ComponentBean sbGreen = ItemLinker.linkNewItem(sbRed, sbRedInputList, items, sbRed, "SbGreen");

        // SbGreen#0 repeats SbRed#0's layout 310 lower: top 150 becomes 460, touch top 185 becomes
        // 495, and pin rows 162 and 315 become 472 and 625.
        BoundsSetter.setBounds(sbGreen, 700f, 460f, 180f, 180f);
        ItemStateSetter.setState(sbGreen, 0, 0, false, "SbGreen#0");

        sbGreen.setDragArea(ComponentFactory.makeDragArea(700f, 460f, 180f, 180f));
        sbGreen.setTouch(ComponentFactory.makeTouchArea(700f, 495f, 180f, 105f));
        sbGreen.setTowStatus(ComponentFactory.makeStatusList(1));

        List<InputBean> sbGreenInputList = new ArrayList<>();

        sbGreenInputList.add(new InputBean("SbGreen#0&i1", 726f, 472f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));
        sbGreenInputList.add(new InputBean("SbGreen#0&i2", 726f, 625f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));

        // Same two-way i3 and i4 pairing as SbRed#0.
        List<String> consSbGreenI4List = new ArrayList<>();
        consSbGreenI4List.add("SbGreen#0&i4");

        sbGreenInputList.add(new InputBean("SbGreen#0&i3", 770f, 472f, new ArrayList<String>(), consSbGreenI4List, new ArrayList<String>(), null));

        List<String> consSbGreenI3List = new ArrayList<>();
        consSbGreenI3List.add("SbGreen#0&i3");

        sbGreenInputList.add(new InputBean("SbGreen#0&i4", 770f, 625f, new ArrayList<String>(), consSbGreenI3List, new ArrayList<String>(), null));

        ComponentBean kmNo = ItemLinker.linkNewItem(sbGreen, sbGreenInputList, items, sbGreen, "KmNo");

        // KmNo#0 covers x 65 to 349 and y 600 to 1000; its touch area, 85 to 323 across and 747 to
        // 860 down, lies inside that rectangle.
        BoundsSetter.setBounds(kmNo, 65f, 600f, 284f, 400f);
        ItemStateSetter.setState(kmNo, 0, 0, false, "KmNo#0");

        kmNo.setDragArea(ComponentFactory.makeDragArea(65f, 600f, 284f, 400f));
        kmNo.setTouch(ComponentFactory.makeTouchArea(85f, 747f, 238f, 113f));
        kmNo.setTowStatus(ComponentFactory.makeStatusList(1));

        List<InputBean> kmNoInputList = new ArrayList<>();
        // l1 to l3 on the top row at y 702 and t1 to t3 on the bottom row at y 926 share columns
        // 109, 175 and 233, so each l pin lines up with the t pin of the same number.
        kmNoInputList.add(new InputBean("KmNo#0&l1", 109f, 702f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));
        kmNoInputList.add(new InputBean("KmNo#0&l2", 175f, 702f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));
        kmNoInputList.add(new InputBean("KmNo#0&l3", 233f, 702f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));

        kmNoInputList.add(new InputBean("KmNo#0&t1", 109f, 926f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));
        kmNoInputList.add(new InputBean("KmNo#0&t2", 175f, 926f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));
        kmNoInputList.add(new InputBean("KmNo#0&t3", 233f, 926f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));

        // a1 has no partner, while a21 and a22 at x 290 name each other across the part, from y
        // 631 near the top to y 983 near the bottom edge at 1000.
        kmNoInputList.add(new InputBean("KmNo#0&a1", 119f, 631f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));

        List<String> a22List = new ArrayList<>();
        a22List.add("KmNo#0&a22");
        kmNoInputList.add(new InputBean("KmNo#0&a21", 290f, 631f, new ArrayList<String>(), a22List, new ArrayList<String>(), null));

        List<String> a21List = new ArrayList<>();
        a21List.add("KmNo#0&a21");
        kmNoInputList.add(new InputBean("KmNo#0&a22", 290f, 983f, new ArrayList<String>(), a21List, new ArrayList<String>(), null));

        // no1 and no2 share x 299 and reuse the two rows of the l and t pins, 702 and 926; neither
        // lists a connection.
        kmNoInputList.add(new InputBean("KmNo#0&no1", 299f, 702f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));
        kmNoInputList.add(new InputBean("KmNo#0&no2", 299f, 926f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));

        // Motor is the terminal type in levels 2 to 4.
        ComponentBean finalMotor = ItemLinker.linkNewItem(kmNo, kmNoInputList, items, kmNo, "Motor");

        // The motor spans x 74 to 374 and y 1300 to about 1572.73; the same four numbers go to
        // DragAreaSetter below.
        BoundsSetter.setBounds(finalMotor, 74f, 1300f, 300f, 272.73f);
        ItemStateSetter.setState(finalMotor, 0, 0, false, "Motor#0");
        List<InputBean> finalInputList = DragAreaSetter.setDragArea(74f, 1300f, 300f, 272.73f, finalMotor);

        // Three pins along the motor's top at y 1336, 36 below its top edge, at x 231, 293 and
        // 353.
        finalInputList.add(new InputBean("Motor#0&i0", 231f, 1336f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));
        finalInputList.add(new InputBean("Motor#0&i1", 293f, 1336f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));
        finalInputList.add(new InputBean("Motor#0&i2", 353f, 1336f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));

        // Set here because the motor's list is never passed to linkNewItem.
        finalMotor.setInput(finalInputList);

        // Appended after every linked component, so the motor is the last element this method
        // adds.
        items.add(finalMotor);

        return items;
    }

    /**
     * Level 3 is the level 2 layout without SbRed#0: the N source links straight to SbGreen#0,
     * followed by KmNo#0 and Motor#0, all at the level 2 coordinates.
     */
    public static List<ComponentBean> buildLevel3() {

        List<ComponentBean> items = new ArrayList<ComponentBean>();

        // 1. 第 1 个黄色电源
        ComponentBean source01 = new ComponentBean();
        source01.setType("Source");
        source01.setLeft(76f);
        source01.setTop(28f);
        source01.setW(50f);
        source01.setH(50f);
        ItemStateSetter.setState(source01, 0, 0, false, "L1");
        source01.setText("L1");
        source01.setSize(5);
        source01.setColor("#ffd70a");

        // Same centre rule as level 2: 101 = 76 + 25 and 53 = 28 + 25.
        List<InputBean> input1 = DragAreaSetter.setDragArea(76f, 28f, 50f, 50f, source01);
        // L1 气泡
        input1.add(new InputBean("L1&i0", 101f, 53f, InputLinkUtil.createL1Range(), new ArrayList<String>(), new ArrayList<String>(), InputLinkUtil.createL1Style()));
        ComponentBean source02 = ItemLinker.linkNewItem(source01, input1, items, source01, "Source");

        // 2. 第 2 个绿色电源
        BoundsSetter.setBounds(source02, 141f, 28f, 50f, 50f);
        ItemStateSetter.setState(source02, 0, 0, false, "L2");
        source02.setText("L2");
        source02.setSize(5);
        source02.setColor("#82d900");

        List<InputBean> input2 = DragAreaSetter.setDragArea(141f, 28f, 50f, 50f, source02);
        input2.add(new InputBean("L2&i0", 166f, 53f, InputLinkUtil.createL2Range(), new ArrayList<String>(), new ArrayList<String>(), InputLinkUtil.createL2Style()));

        ComponentBean source03 = ItemLinker.linkNewItem(source02, input2, items, source02, "Source");

        // 3. 第3个红色电源
        BoundsSetter.setBounds(source03, 206f, 28f, 50f, 50f);
        ItemStateSetter.setState(source03, 0, 0, false, "L3");
        source03.setText("L3");
        source03.setSize(5);
        source03.setColor("#da1822");

        List<InputBean> input3 = DragAreaSetter.setDragArea(206f, 28f, 50f, 50f, source03);
        input3.add(new InputBean("L3&i0", 231f, 53f, InputLinkUtil.createL3Range(), new ArrayList<String>(), new ArrayList<String>(), InputLinkUtil.createL3Style()));

        ComponentBean source04 = ItemLinker.linkNewItem(source03, input3, items, source03, "Source");

        BoundsSetter.setBounds(source04, 300f, 28f, 50f, 50f);
        ItemStateSetter.setState(source04, 0, 0, false, "L");
        source04.setText("L");
        source04.setSize(3);
        source04.setColor("#FF0000");

        List<InputBean> input4 = DragAreaSetter.setDragArea(300f, 28f, 50f, 50f, source04);
        input4.add(new InputBean("L&i0", 325f, 53f, InputLinkUtil.createRedRange(), new ArrayList<String>(), new ArrayList<String>(), InputLinkUtil.createRedStyle()));

        ComponentBean source05 = ItemLinker.linkNewItem(source04, input4, items, source04, "Source");

        BoundsSetter.setBounds(source05, 365f, 28f, 50f, 50f);
        ItemStateSetter.setState(source05, 0, 0, false, "N");
        source05.setText("N");
        source05.setSize(3);
        source05.setColor("#0080ff");

        List<InputBean> input5 = DragAreaSetter.setDragArea(365f, 28f, 50f, 50f, source05);
        input5.add(new InputBean("N&i0", 390f, 53f, InputLinkUtil.createBlueRange(), new ArrayList<String>(), new ArrayList<String>(), InputLinkUtil.createBlueStyle()));

        // Here the N source links to SbGreen, where level 2 links it to SbRed.
        ComponentBean sbGreen = ItemLinker.linkNewItem(source05, input5, items, source05, "SbGreen");

        // SbGreen#0 keeps its level 2 position at top 460 even though no SbRed#0 sits above it
        // here.
        BoundsSetter.setBounds(sbGreen, 700f, 460f, 180f, 180f);
        ItemStateSetter.setState(sbGreen, 0, 0, false, "SbGreen#0");

        sbGreen.setDragArea(ComponentFactory.makeDragArea(700f, 460f, 180f, 180f));
        sbGreen.setTouch(ComponentFactory.makeTouchArea(700f, 495f, 180f, 105f));
        sbGreen.setTowStatus(ComponentFactory.makeStatusList(1));

        List<InputBean> sbGreenInputList = new ArrayList<>();

        sbGreenInputList.add(new InputBean("SbGreen#0&i1", 726f, 472f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));
        sbGreenInputList.add(new InputBean("SbGreen#0&i2", 726f, 625f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));

        // i3 and i4 list each other, as in the other levels.
        List<String> consSbGreenI4List = new ArrayList<>();
        consSbGreenI4List.add("SbGreen#0&i4");

        sbGreenInputList.add(new InputBean("SbGreen#0&i3", 770f, 472f, new ArrayList<String>(), consSbGreenI4List, new ArrayList<String>(), null));

        List<String> consSbGreenI3List = new ArrayList<>();
        consSbGreenI3List.add("SbGreen#0&i3");

        sbGreenInputList.add(new InputBean("SbGreen#0&i4", 770f, 625f, new ArrayList<String>(), consSbGreenI3List, new ArrayList<String>(), null));

        // KmNo#0 follows SbGreen#0 exactly as in level 2, with the same bounds, touch area and
        // pins.
        ComponentBean kmNo = ItemLinker.linkNewItem(sbGreen, sbGreenInputList, items, sbGreen, "KmNo");

        BoundsSetter.setBounds(kmNo, 65f, 600f, 284f, 400f);
        ItemStateSetter.setState(kmNo, 0, 0, false, "KmNo#0");

        kmNo.setDragArea(ComponentFactory.makeDragArea(65f, 600f, 284f, 400f));
        kmNo.setTouch(ComponentFactory.makeTouchArea(85f, 747f, 238f, 113f));
        kmNo.setTowStatus(ComponentFactory.makeStatusList(1));

        List<InputBean> kmNoInputList = new ArrayList<>();
        kmNoInputList.add(new InputBean("KmNo#0&l1", 109f, 702f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));
        kmNoInputList.add(new InputBean("KmNo#0&l2", 175f, 702f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));
        kmNoInputList.add(new InputBean("KmNo#0&l3", 233f, 702f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));

        kmNoInputList.add(new InputBean("KmNo#0&t1", 109f, 926f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));
        kmNoInputList.add(new InputBean("KmNo#0&t2", 175f, 926f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));
        kmNoInputList.add(new InputBean("KmNo#0&t3", 233f, 926f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));

        kmNoInputList.add(new InputBean("KmNo#0&a1", 119f, 631f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));

        // a21 and a22 stay paired in both directions.
        List<String> a22List = new ArrayList<>();
        a22List.add("KmNo#0&a22");
        kmNoInputList.add(new InputBean("KmNo#0&a21", 290f, 631f, new ArrayList<String>(), a22List, new ArrayList<String>(), null));

        List<String> a21List = new ArrayList<>();
        a21List.add("KmNo#0&a21");
        kmNoInputList.add(new InputBean("KmNo#0&a22", 290f, 983f, new ArrayList<String>(), a21List, new ArrayList<String>(), null));

        kmNoInputList.add(new InputBean("KmNo#0&no1", 299f, 702f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));
        kmNoInputList.add(new InputBean("KmNo#0&no2", 299f, 926f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));

        // Terminal Motor#0, set up after the chain ends as in level 2.
        ComponentBean finalMotor = ItemLinker.linkNewItem(kmNo, kmNoInputList, items, kmNo, "Motor");

        BoundsSetter.setBounds(finalMotor, 74f, 1300f, 300f, 272.73f);
        ItemStateSetter.setState(finalMotor, 0, 0, false, "Motor#0");
        List<InputBean> finalInputList = DragAreaSetter.setDragArea(74f, 1300f, 300f, 272.73f, finalMotor);

        finalInputList.add(new InputBean("Motor#0&i0", 231f, 1336f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));
        finalInputList.add(new InputBean("Motor#0&i1", 293f, 1336f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));
        finalInputList.add(new InputBean("Motor#0&i2", 353f, 1336f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));

        // The motor's list is not handed to linkNewItem, so it is attached here.
        finalMotor.setInput(finalInputList);

        items.add(finalMotor);

        return items;
    }

    /**
     * Level 4 builds five sources, SbGreen#0 and Motor#0, with no SbRed#0 and no KmNo#0, so
     * SbGreen#0 links directly to the motor.
     */
    public static List<ComponentBean> buildLevel4() {

        List<ComponentBean> items = new ArrayList<ComponentBean>();

        // 1. 第 1 个黄色电源
        ComponentBean source01 = new ComponentBean();
        source01.setType("Source");
        // Level 4 moves the source row down 10 to top 38 and uses lefts 106, 186, 256, 360 and
        // 425; each pin stays at left + 25 and top + 25, so L1's is at (131, 63).
        source01.setLeft(106f);
        source01.setTop(38f);
        source01.setW(50f);
        source01.setH(50f);
        ItemStateSetter.setState(source01, 0, 0, false, "L1");
        source01.setText("L1");
        source01.setSize(5);
        source01.setColor("#ffd70a");

        List<InputBean> input1 = DragAreaSetter.setDragArea(106f, 38f, 50f, 50f, source01);
        // L1 气泡
        input1.add(new InputBean("L1&i0", 131f, 63f, InputLinkUtil.createL1Range(), new ArrayList<String>(), new ArrayList<String>(), InputLinkUtil.createL1Style()));
        ComponentBean source02 = ItemLinker.linkNewItem(source01, input1, items, source01, "Source");

        // 2. 第 2 个绿色电源
        BoundsSetter.setBounds(source02, 186f, 38f, 50f, 50f);
        ItemStateSetter.setState(source02, 0, 0, false, "L2");
        source02.setText("L2");
        source02.setSize(5);
        source02.setColor("#82d900");

        List<InputBean> input2 = DragAreaSetter.setDragArea(186f, 38f, 50f, 50f, source02);
        // 211 = 186 + 25 and 63 = 38 + 25.
        input2.add(new InputBean("L2&i0", 211f, 63f, InputLinkUtil.createL2Range(), new ArrayList<String>(), new ArrayList<String>(), InputLinkUtil.createL2Style()));

        ComponentBean source03 = ItemLinker.linkNewItem(source02, input2, items, source02, "Source");

        // 3. 第3个红色电源
        BoundsSetter.setBounds(source03, 256f, 38f, 50f, 50f);
        ItemStateSetter.setState(source03, 0, 0, false, "L3");
        source03.setText("L3");
        source03.setSize(5);
        source03.setColor("#da1822");

        List<InputBean> input3 = DragAreaSetter.setDragArea(256f, 38f, 50f, 50f, source03);
        input3.add(new InputBean("L3&i0", 281f, 63f, InputLinkUtil.createL3Range(), new ArrayList<String>(), new ArrayList<String>(), InputLinkUtil.createL3Style()));

        ComponentBean source04 = ItemLinker.linkNewItem(source03, input3, items, source03, "Source");

        BoundsSetter.setBounds(source04, 360f, 38f, 50f, 50f);
        ItemStateSetter.setState(source04, 0, 0, false, "L");
        source04.setText("L");
        source04.setSize(3);
        source04.setColor("#FF0000");

        List<InputBean> input4 = DragAreaSetter.setDragArea(360f, 38f, 50f, 50f, source04);
        // 385 = 360 + 25, still using the red range and style for L.
        input4.add(new InputBean("L&i0", 385f, 63f, InputLinkUtil.createRedRange(), new ArrayList<String>(), new ArrayList<String>(), InputLinkUtil.createRedStyle()));

        ComponentBean source05 = ItemLinker.linkNewItem(source04, input4, items, source04, "Source");

        BoundsSetter.setBounds(source05, 425f, 38f, 50f, 50f);
        ItemStateSetter.setState(source05, 0, 0, false, "N");
        source05.setText("N");
        source05.setSize(3);
        source05.setColor("#0080ff");

        List<InputBean> input5 = DragAreaSetter.setDragArea(425f, 38f, 50f, 50f, source05);
        // 450 = 425 + 25, with the blue pair for N.
        input5.add(new InputBean("N&i0", 450f, 63f, InputLinkUtil.createBlueRange(), new ArrayList<String>(), new ArrayList<String>(), InputLinkUtil.createBlueStyle()));

        ComponentBean sbGreen = ItemLinker.linkNewItem(source05, input5, items, source05, "SbGreen");

        // SbGreen#0 sits 100 higher than in levels 2 and 3, at top 360 instead of 460, so its
        // touch top 395 and pin rows 372 and 525 all move up by the same 100.
        BoundsSetter.setBounds(sbGreen, 700f, 360f, 180f, 180f);
        ItemStateSetter.setState(sbGreen, 0, 0, false, "SbGreen#0");

        sbGreen.setDragArea(ComponentFactory.makeDragArea(700f, 360f, 180f, 180f));
        sbGreen.setTouch(ComponentFactory.makeTouchArea(700f, 395f, 180f, 105f));
        sbGreen.setTowStatus(ComponentFactory.makeStatusList(1));

        List<InputBean> sbGreenInputList = new ArrayList<>();

        sbGreenInputList.add(new InputBean("SbGreen#0&i1", 726f, 372f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));
        sbGreenInputList.add(new InputBean("SbGreen#0&i2", 726f, 525f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));

        List<String> consSbGreenI4List = new ArrayList<>();
        consSbGreenI4List.add("SbGreen#0&i4");

        // The i3 and i4 pair keeps its two-way link at the moved positions.
        sbGreenInputList.add(new InputBean("SbGreen#0&i3", 770f, 372f, new ArrayList<String>(), consSbGreenI4List, new ArrayList<String>(), null));

        List<String> consSbGreenI3List = new ArrayList<>();
        consSbGreenI3List.add("SbGreen#0&i3");

        sbGreenInputList.add(new InputBean("SbGreen#0&i4", 770f, 525f, new ArrayList<String>(), consSbGreenI3List, new ArrayList<String>(), null));

        // With no KmNo#0 in this level, SbGreen's list is the last one passed to linkNewItem and
        // the motor follows it directly.
        ComponentBean finalMotor = ItemLinker.linkNewItem(sbGreen, sbGreenInputList, items, sbGreen, "Motor");

        // Motor#0 keeps the rectangle and pin positions it has in levels 2 and 3.
        BoundsSetter.setBounds(finalMotor, 74f, 1300f, 300f, 272.73f);
        ItemStateSetter.setState(finalMotor, 0, 0, false, "Motor#0");
        List<InputBean> finalInputList = DragAreaSetter.setDragArea(74f, 1300f, 300f, 272.73f, finalMotor);

        finalInputList.add(new InputBean("Motor#0&i0", 231f, 1336f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));
        finalInputList.add(new InputBean("Motor#0&i1", 293f, 1336f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));
        finalInputList.add(new InputBean("Motor#0&i2", 353f, 1336f, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), null));

        // As in the other levels, the terminal motor's inputs are set here because its list is not
        // handed on.
        finalMotor.setInput(finalInputList);

        // The motor is the last element this method appends before returning the list.
        items.add(finalMotor);

        return items;
    }    
}
