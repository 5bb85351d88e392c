/*
 * Looks up, fills in and links the terminal inputs of circuit components. Inputs are found by
 * exact id, by the vid part of an id, or by id substring. applyInsideLinks rebuilds each input's
 * insideLink list from a component type string and a switch position. applyUpdateToSources writes
 * a value list and a SourceBean onto chosen inputs, and addMutualLink records a link at both ends
 * between two terminals. Editing methods change the given lists in place, and those that return a
 * list return that same list. The factory methods in the middle build new lists and SourceBean
 * objects on every call.
 */
package app.circuit;

import app.model.ComponentBean;
import app.model.InputBean;
import app.model.LinePathBean;
import app.model.SourceBean;
import app.util.CollectionUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InputLinkUtil {
    public final static String TAG = "打印-InputUtil";

    /**
     * Returns the first input, in list order, whose id equals id, so a later input with the same
     * id is never reached. The result is null when CollectionUtil.isEmpty reports the list empty
     * or when nothing matches, so callers must check for null. Because equals is called on the
     * stored id, a null id argument never matches and gives null.
     */
    public static InputBean findById(List<InputBean> inputBeans, String id) {
        if (CollectionUtil.isEmpty(inputBeans)) {
            return null;
        }
        for (InputBean inputBean : inputBeans) {
            if (inputBean.getId().equals(id)) {
                return inputBean;
            }
        }
        return null;
    }

    /**
     * Looks up in two steps. The part of id before the first "&" is used as a component vid, and
     * the full id is then searched among that component's inputs with findById. For example, id
     * "K1&com1" gives vid "K1", and the inputs of the component with vid "K1" are scanned for
     * "K1&com1". An id without "&" uses the whole string as the vid. The search stops at the first
     * component whose vid matches, so if that component lacks the input, null is returned even
     * when a later component with the same vid holds it.
     */
    public static InputBean findInputByPrefix(List<ComponentBean> components, String id) {
        if (CollectionUtil.isEmpty(components)) {
            return null;
        }
        // split takes a regular expression, but "&" has no special meaning in one, so this splits
        // on the literal character.
        String vid = id.split("&")[0];
        for (ComponentBean component : components) {
            if (component.getVid().equals(vid)) {
                return InputLinkUtil.findById(component.getInput(), id);
            }
        }
        return null;
    }

    /**
     * Works like findById but matches when the stored id contains id as a substring, so the first
     * hit in list order wins. For example, id "com1" matches both "K1&com1" and "K1&com10", and
     * whichever comes first in the list is returned. Null comes back for an empty list or when
     * nothing matches.
     */
    public static InputBean findByIdContaining(List<InputBean> inputBeans, String id) {
        if (CollectionUtil.isEmpty(inputBeans)) {
            return null;
        }
        for (InputBean inputBean : inputBeans) {
            if (inputBean.getId().contains(id)) {
                return inputBean;
            }
        }
        return null;
    }

    /**
     * Returns the input list of the first component whose vid equals vid, exactly as getInput
     * hands it back. Null comes back when CollectionUtil.isEmpty reports componentBeans empty and
     * when no component matches. A matching component whose getInput is null also gives null, so a
     * null result alone does not tell these cases apart.
     */
    public static List<InputBean> getInputsByVid(String vid, List<ComponentBean> componentBeans) {
        if (CollectionUtil.isEmpty(componentBeans)) {
            return null;
        }
        for (ComponentBean componentBean : componentBeans) {
            if (componentBean.getVid().equals(vid)) {
                return componentBean.getInput();
            }
        }
        return null;
    }

    public static Set<String> filterIdsWithUpdate(Set<String> ids, List<ComponentBean> componentBeans, String to) {
        // The result is a new HashSet and ids is only read. An empty ids gives an empty set, and
        // the kept ids come back in no particular order.
        Set<String> inNeedUpdateIds = new HashSet<>();
        for (String id : ids) {
            // collectUpdateSet runs once for every id in ids, so the cost grows with the size of ids
            // times the cost of one update computation. An id is kept when its update set includes
            // the input id to.
            if (LinkageUtil.collectUpdateSet(id, componentBeans).getAllUpdateInputeIds().contains(to)) {
                inNeedUpdateIds.add(id);
            }
        }
        return inNeedUpdateIds;
    }

    /**
     * Returns a new one-element list holding 24f on every call, so a caller that changes it does
     * not affect lists handed to other callers.
     */
    public static List<Float> createTwentyFourValues() {
        List<Float> values = new ArrayList<>();
        values.add(24f);
        return values;
    }

    /**
     * Same shape as createTwentyFourValues, but the single element is 0f.
     */
    public static List<Float> createZeroValues() {
        List<Float> values = new ArrayList<>();
        values.add(0f);
        return values;
    }

    /**
     * Each of the five style methods builds a new SourceBean from two strings, an integer and a
     * range list. The range list comes from the matching range method, which runs on every call,
     * so no two SourceBean objects share a range list.
     */
    public static SourceBean createL1Style() {
        return new SourceBean("L1&i0", "#ffd70a", 5, createL1Range());
    }

    /**
     * Returns a new two-element list of 220f then 0f. The red range holds the same pair of values,
     * but the two are separate lists, so changing one leaves the other intact.
     */
    public static List<Float> createL1Range() {
        List<Float> range = new ArrayList<>();
        range.add(220f);
        range.add(0f);
        return range;
    }

    public static SourceBean createL2Style() {
        return new SourceBean("L2&i0", "#82d900", 5, createL2Range());
    }

    /**
     * The L2 and L3 ranges share the first value -110f and differ only in the sign of the second,
     * 190f here and -190f in createL3Range.
     */
    public static List<Float> createL2Range() {
        List<Float> range = new ArrayList<>();
        range.add(-110f);
        range.add(190f);
        return range;
    }

    public static SourceBean createL3Style() {
        return new SourceBean("L3&i0", "#da1822", 5, createL3Range());
    }

    public static List<Float> createL3Range() {
        List<Float> range = new ArrayList<>();
        range.add(-110f);
        range.add(-190f);
        return range;
    }

    /**
     * The red and blue styles pass 4 as the integer, where the L1, L2 and L3 styles pass 5.
     */
    public static SourceBean createRedStyle() {
        return new SourceBean("L&i0", "#ff0000", 4, createRedRange());
    }

    public static List<Float> createRedRange() {
        List<Float> range = new ArrayList<>();
        range.add(220f);
        range.add(0f);
        return range;
    }

    public static SourceBean createBlueStyle() {
        return new SourceBean("N&i0", "#0080ff", 4, createBlueRange());
    }

    /**
     * Both elements are 0f, and a new list is built on each call.
     */
    public static List<Float> createBlueRange() {
        List<Float> range = new ArrayList<>();
        range.add(0f);
        range.add(0f);
        return range;
    }


    /**
     * 应用内部链接
     *
     * @param from     开始
     * @param type     类型
     * @param position 位置
     * @param inputs   输入的数据
     */
    public static List<InputBean> applyInsideLinks(String from, String type, int position, List<InputBean> inputs) {
        // Rebuilds the insideLink list of every input from scratch, based on the exact,
        // case-sensitive type string and the switch position. Each branch walks the inputs in
        // order and starts each one with an empty list. When equalsConcat matches the input's id
        // against from with one of the branch's suffixes, addConcat adds a partner built from from
        // and the paired suffix. Inputs that match no rule, and positions a branch does not
        // handle, end with an empty list, which clears any earlier links. An unknown type returns
        // inputs untouched.
        if (type.equals("OneAirSwitch")) {
            // OneAirSwitch links terminals only at position 1, pairing &l1 with &l2 in both
            // directions. At position 0, or any other value, every input ends with an empty list.
            // For example, at position 1 the input matched with &l1 gets one addConcat entry built
            // with &l2, and the &l2 input gets one built with &l1.
            for (int i = 0; i < inputs.size(); i++) {
                InputBean newInputBean = inputs.get(i);
                List<String> inSideLinks = new ArrayList<>();
                if (position == 1) {
                    // In every branch of this method, equalsConcat takes from, a suffix and the
                    // input's id in that order, and addConcat takes from, the partner suffix and
                    // the list being built.
                    if (StringConcatMatcher.equalsConcat(from, "&l1", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l2", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l1", inSideLinks);
                    }
                }
                newInputBean.setInsideLink(inSideLinks);
                // set writes back the same object that get read from index i, so the list's
                // contents do not change through it; the visible effect comes from setInsideLink
                // on that element. Because set is called, inputs must be a list that supports set.
                inputs.set(i, newInputBean);
            }
            return inputs;
        } else if (type.equals("TwoAirSwitch")) {
            // TwoAirSwitch links &l1 with &l2 and &n1 with &n2 at position 1, and any other
            // position clears every input's links. The else-if chain stops at the first suffix
            // that matches, so addConcat runs at most once for each input.
            for (int i = 0; i < inputs.size(); i++) {
                InputBean newInputBean = inputs.get(i);
                List<String> inSideLinks = new ArrayList<>();
                if (position == 1) {
                    if (StringConcatMatcher.equalsConcat(from, "&l1", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l2", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&n1", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&n2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&n2", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&n1", inSideLinks);
                    }
                }
                newInputBean.setInsideLink(inSideLinks);
                inputs.set(i, newInputBean);
            }
            return inputs;
        } else if (type.equals("ThreeAirSwitch") || type.equals("ThreePRCD") || type.equals("SkBreaker")) {
            // ThreeAirSwitch, ThreePRCD and SkBreaker share one rule. At position 1 the pairs
            // &l11/&l12, &l21/&l22 and &l31/&l32 are each linked in both directions. Any other
            // position leaves all six terminals with empty lists.
            for (int i = 0; i < inputs.size(); i++) {
                InputBean newInputBean = inputs.get(i);
                List<String> inSideLinks = new ArrayList<>();
                if (position == 1) {
                    if (StringConcatMatcher.equalsConcat(from, "&l11", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l12", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l12", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l11", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l21", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l22", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l22", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l21", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l31", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l32", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l32", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l31", inSideLinks);
                    }
                }

                newInputBean.setInsideLink(inSideLinks);
                // 替换，坑么？
                inputs.set(i, newInputBean);
            }
            return inputs;
        } else if (type.equals("onePRCD")) {
            // onePRCD, with a lower-case o unlike OneAirSwitch, must be written exactly that way
            // because equals is case-sensitive. The &l1/&l2 pair links only at position 1, but the
            // &n1/&n2 pair is checked outside the position test.
            for (int i = 0; i < inputs.size(); i++) {
                InputBean newInputBean = inputs.get(i);
                List<String> inSideLinks = new ArrayList<>();

                if (position == 1) {
                    if (StringConcatMatcher.equalsConcat(from, "&l1", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l2", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l1", inSideLinks);
                    }
                }

                // This check runs at every position, including 0, so the &n1 and &n2 inputs keep
                // their links while the l pair is left empty.
                if (StringConcatMatcher.equalsConcat(from, "&n1", newInputBean.getId())) {
                    StringListAppender.addConcat(from, "&n2", inSideLinks);
                } else if (StringConcatMatcher.equalsConcat(from, "&n2", newInputBean.getId())) {
                    StringListAppender.addConcat(from, "&n1", inSideLinks);
                }

                newInputBean.setInsideLink(inSideLinks);
                // 替换，坑么？
                inputs.set(i, newInputBean);
            }
            return inputs;
        } else if (type.equals("twoPRCD")) {
            // Unlike onePRCD, twoPRCD keeps the &n1/&n2 pair inside the position 1 chain, so at
            // position 0 both pairs end with empty lists.
            for (int i = 0; i < inputs.size(); i++) {
                InputBean newInputBean = inputs.get(i);
                List<String> inSideLinks = new ArrayList<>();

                if (position == 1) {
                    if (StringConcatMatcher.equalsConcat(from, "&l1", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l2", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&n1", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&n2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&n2", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&n1", inSideLinks);
                    }
                }

                newInputBean.setInsideLink(inSideLinks);
                // 替换，坑么？
                inputs.set(i, newInputBean);
            }
            return inputs;
        } else if (type.equals("OnOff")) {
            // OnOff joins the common terminal to one of two outputs. Position 1 joins &com and
            // &l2, position 0 joins &com and &l1, and any other position clears all links. For
            // example, at position 0 the &com input gets an entry built with &l1, the &l1 input
            // gets one built with &com, and the &l2 input gets an empty list.
            for (int i = 0; i < inputs.size(); i++) {
                InputBean newInputBean = inputs.get(i);
                List<String> inSideLinks = new ArrayList<>();

                if (position == 1) {
                    // com->l2
                    if (StringConcatMatcher.equalsConcat(from, "&com", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l2", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&com", inSideLinks);
                    }
                } else if (position == 0) {
                    // com->l1
                    if (StringConcatMatcher.equalsConcat(from, "&com", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l1", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&com", inSideLinks);
                    }
                }

                newInputBean.setInsideLink(inSideLinks);
                // 替换，坑么？
                inputs.set(i, newInputBean);
            }
            return inputs;
        } else if (type.equals("OnOff2")) {
            // OnOff2 applies the OnOff pattern to two commons at once. Position 1 joins &com1 with
            // &l12 and &com2 with &l22, position 0 joins &com1 with &l11 and &com2 with &l21, and
            // other positions leave all inputs empty.
            for (int i = 0; i < inputs.size(); i++) {
                InputBean newInputBean = inputs.get(i);
                List<String> inSideLinks = new ArrayList<>();

                if (position == 1) {
                    // com1->l12
                    if (StringConcatMatcher.equalsConcat(from, "&com1", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l12", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l12", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&com1", inSideLinks);
                        // com2->l22
                    } else if (StringConcatMatcher.equalsConcat(from, "&com2", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l22", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l22", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&com2", inSideLinks);
                    }
                } else if (position == 0) {
                    // com1->l11
                    if (StringConcatMatcher.equalsConcat(from, "&com1", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l11", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l11", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&com1", inSideLinks);
                        // com2->l21
                    } else if (StringConcatMatcher.equalsConcat(from, "&com2", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l21", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l21", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&com2", inSideLinks);
                    }
                }

                newInputBean.setInsideLink(inSideLinks);
                // 替换，坑么？
                inputs.set(i, newInputBean);
            }
            return inputs;
        } else if (type.equals("Off22")) {
            // Off22 uses four positions, and each one picks one output for &com1 and one for
            // &com2. Position 3 gives l11 and l22, 2 gives l12 and l21, 1 gives l12 and l22, and 0
            // gives l11 and l21. Any other position leaves every input with an empty list. For
            // example, at position 2 the input matched with &l21 gets an entry built with &com2.
            for (int i = 0; i < inputs.size(); i++) {
                InputBean newInputBean = inputs.get(i);
                List<String> inSideLinks = new ArrayList<>();

                if (position == 3) {
                    // com1->l11
                    if (StringConcatMatcher.equalsConcat(from, "&com1", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l11", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l11", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&com1", inSideLinks);
                        // com2->l22
                    } else if (StringConcatMatcher.equalsConcat(from, "&com2", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l22", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l22", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&com2", inSideLinks);
                    }
                } else if (position == 2) {
                    // com1->l12 com2->l21
                    if (StringConcatMatcher.equalsConcat(from, "&com1", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l12", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l12", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&com1", inSideLinks);
                        // com2->l21
                    } else if (StringConcatMatcher.equalsConcat(from, "&com2", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l21", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l21", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&com2", inSideLinks);
                    }
                } else if (position == 1) {
                    // com1->l12
                    if (StringConcatMatcher.equalsConcat(from, "&com1", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l12", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l12", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&com1", inSideLinks);
                        // com2->l22
                    } else if (StringConcatMatcher.equalsConcat(from, "&com2", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l22", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l22", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&com2", inSideLinks);
                    }
                } else if (position == 0) {
                    // com1->l11 com2->l21
                    if (StringConcatMatcher.equalsConcat(from, "&com1", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l11", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l11", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&com1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&com2", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&l21", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l21", newInputBean.getId())) {
                        StringListAppender.addConcat(from, "&com2", inSideLinks);
                    }
                }
                newInputBean.setInsideLink(inSideLinks);
                // 替换，坑么？
                inputs.set(i, newInputBean);
            }
            return inputs;
        } else if (type.equals("SbRed") || type.equals("SbGreen") || type.equals("AlSbRed") || type.equals("AlSbGreen") || type.equals("ScramSwitch") || type.equals("TravelSwitch")) {
            // These six types share a two-pair rule. Position 1 links &i1 with &i2 and leaves &i3
            // and &i4 empty, position 0 does the reverse, and any other position leaves all four
            // empty.
            for (int i = 0; i < inputs.size(); i++) {
                InputBean newInputBean = inputs.get(i);
                List<String> inSideLinks = new ArrayList<>();
                String id = newInputBean.getId();
                if (position == 1) {
                    if (StringConcatMatcher.equalsConcat(from, "&i1", id)) {
                        StringListAppender.addConcat(from, "&i2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&i2", id)) {
                        StringListAppender.addConcat(from, "&i1", inSideLinks);
                    }
                } else if (position == 0) {
                    // At position 0 only the second pair is linked, so the inputs matched with &i1
                    // or &i2 end with empty lists.
                    if (StringConcatMatcher.equalsConcat(from, "&i3", id)) {
                        StringListAppender.addConcat(from, "&i4", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&i4", id)) {
                        StringListAppender.addConcat(from, "&i3", inSideLinks);
                    }
                }
                newInputBean.setInsideLink(inSideLinks);
                inputs.set(i, newInputBean);
            }
            return inputs;
        } else if (type.equals("KnobSwitch")) {
            // KnobSwitch uses positions 0 and 3, not 1 and 0. Position 0 links &i1 with &i2,
            // position 3 links &i3 with &i4, and positions 1 and 2 leave every input empty.
            for (int i = 0; i < inputs.size(); i++) {
                InputBean newInputBean = inputs.get(i);
                List<String> inSideLinks = new ArrayList<>();
                String id = newInputBean.getId();
                if (position == 0) {
                    if (StringConcatMatcher.equalsConcat(from, "&i1", id)) {
                        StringListAppender.addConcat(from, "&i2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&i2", id)) {
                        StringListAppender.addConcat(from, "&i1", inSideLinks);
                    }
                } else if (position == 3) {
                    if (StringConcatMatcher.equalsConcat(from, "&i3", id)) {
                        StringListAppender.addConcat(from, "&i4", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&i4", id)) {
                        StringListAppender.addConcat(from, "&i3", inSideLinks);
                    }
                }
                newInputBean.setInsideLink(inSideLinks);
                inputs.set(i, newInputBean);
            }
            return inputs;

        } else if (type.equals("KmNo")) {
            // l->t,no->no,a->a
            for (int i = 0; i < inputs.size(); i++) {
                // At position 1, KmNo links the three pairs &l1/&t1, &l2/&t2 and &l3/&t3, plus
                // &no1/&no2, in both directions. At any other position those terminals are left
                // empty. The &a21/&a22 pair is checked after the position test, so it is linked at
                // every position.
                InputBean newInputBean = inputs.get(i);
                List<String> inSideLinks = new ArrayList<>();
                String id = newInputBean.getId();
                if (position == 1) {
                    // l->t
                    if (StringConcatMatcher.equalsConcat(from, "&l1", id)) {
                        StringListAppender.addConcat(from, "&t1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l2", id)) {
                        StringListAppender.addConcat(from, "&t2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l3", id)) {
                        StringListAppender.addConcat(from, "&t3", inSideLinks);
                        // t->l
                    } else if (StringConcatMatcher.equalsConcat(from, "&t1", id)) {
                        StringListAppender.addConcat(from, "&l1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&t2", id)) {
                        StringListAppender.addConcat(from, "&l2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&t3", id)) {
                        StringListAppender.addConcat(from, "&l3", inSideLinks);
                        // no->no
                    } else if (StringConcatMatcher.equalsConcat(from, "&no1", id)) {
                        StringListAppender.addConcat(from, "&no2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&no2", id)) {
                        StringListAppender.addConcat(from, "&no1", inSideLinks);
                    }
                }
                // a->a
                if (StringConcatMatcher.equalsConcat(from, "&a21", id)) {
                    StringListAppender.addConcat(from, "&a22", inSideLinks);
                } else if (StringConcatMatcher.equalsConcat(from, "&a22", id)) {
                    StringListAppender.addConcat(from, "&a21", inSideLinks);
                }
                newInputBean.setInsideLink(inSideLinks);
                inputs.set(i, newInputBean);
            }
            return inputs;
        } else if (type.equals("KmNc")) {
            //nc->nc,l->t,a->a
            for (int i = 0; i < inputs.size(); i++) {
                // KmNc links the three &l/&t pairs at position 1 and the &nc1/&nc2 pair at
                // position 0, and links &a21/&a22 at every position. For example, at position 0
                // the input matched with &l1 gets an empty list, while the &nc1 input gets an
                // entry built with &nc2.
                InputBean newInputBean = inputs.get(i);
                List<String> inSideLinks = new ArrayList<>();
                String id = newInputBean.getId();
                if (position == 1) {
                    // l->t
                    if (StringConcatMatcher.equalsConcat(from, "&l1", id)) {
                        StringListAppender.addConcat(from, "&t1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l2", id)) {
                        StringListAppender.addConcat(from, "&t2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l3", id)) {
                        StringListAppender.addConcat(from, "&t3", inSideLinks);
                        // t->l
                    } else if (StringConcatMatcher.equalsConcat(from, "&t1", id)) {
                        StringListAppender.addConcat(from, "&l1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&t2", id)) {
                        StringListAppender.addConcat(from, "&l2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&t3", id)) {
                        StringListAppender.addConcat(from, "&l3", inSideLinks);
                    }
                } else if (position == 0) {
                    // nc->nc
                    if (StringConcatMatcher.equalsConcat(from, "&nc1", id)) {
                        StringListAppender.addConcat(from, "&nc2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&nc2", id)) {
                        StringListAppender.addConcat(from, "&nc1", inSideLinks);
                    }
                }
                // a->a
                if (StringConcatMatcher.equalsConcat(from, "&a21", id)) {
                    StringListAppender.addConcat(from, "&a22", inSideLinks);
                } else if (StringConcatMatcher.equalsConcat(from, "&a22", id)) {
                    StringListAppender.addConcat(from, "&a21", inSideLinks);
                }
                newInputBean.setInsideLink(inSideLinks);
                inputs.set(i, newInputBean);
            }
            return inputs;
        } else if (type.equals("KmNoNc")) {
            //nc->nc,l->t,no->no,a->a
            for (int i = 0; i < inputs.size(); i++) {
                // KmNoNc combines the two rules above. Position 1 links the &l/&t pairs and
                // &no1/&no2, position 0 links &nc1/&nc2, and &a21/&a22 are linked at every
                // position.
                InputBean newInputBean = inputs.get(i);
                List<String> inSideLinks = new ArrayList<>();
                String id = newInputBean.getId();
                if (position == 1) {
                    // l->t,no->no
                    if (StringConcatMatcher.equalsConcat(from, "&l1", id)) {
                        StringListAppender.addConcat(from, "&t1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l2", id)) {
                        StringListAppender.addConcat(from, "&t2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l3", id)) {
                        StringListAppender.addConcat(from, "&t3", inSideLinks);
                        // t->l
                    } else if (StringConcatMatcher.equalsConcat(from, "&t1", id)) {
                        StringListAppender.addConcat(from, "&l1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&t2", id)) {
                        StringListAppender.addConcat(from, "&l2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&t3", id)) {
                        StringListAppender.addConcat(from, "&l3", inSideLinks);
                        // no->no
                    } else if (StringConcatMatcher.equalsConcat(from, "&no1", id)) {
                        StringListAppender.addConcat(from, "&no2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&no2", id)) {
                        StringListAppender.addConcat(from, "&no1", inSideLinks);
                    }
                } else if (position == 0) {
                    //nc->nc
                    if (StringConcatMatcher.equalsConcat(from, "&nc1", id)) {
                        StringListAppender.addConcat(from, "&nc2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&nc2", id)) {
                        StringListAppender.addConcat(from, "&nc1", inSideLinks);
                    }
                }
                // a->a
                if (StringConcatMatcher.equalsConcat(from, "&a21", id)) {
                    StringListAppender.addConcat(from, "&a22", inSideLinks);
                } else if (StringConcatMatcher.equalsConcat(from, "&a22", id)) {
                    StringListAppender.addConcat(from, "&a21", inSideLinks);
                }
                newInputBean.setInsideLink(inSideLinks);
                inputs.set(i, newInputBean);
            }
            return inputs;
        } else if (type.equals("KmNoNc2")) {
            //nc->nc,l->t,no->no
            for (int i = 0; i < inputs.size(); i++) {
                // KmNoNc2 has no &a pair check. Compared with KmNoNc, it adds a second pair,
                // &no3/&no4, at position 1 and a second pair, &nc3/&nc4, at position 0.
                InputBean newInputBean = inputs.get(i);
                List<String> inSideLinks = new ArrayList<>();
                String id = newInputBean.getId();
                if (position == 1) {
                    // l->t,no->no
                    if (StringConcatMatcher.equalsConcat(from, "&l1", id)) {
                        StringListAppender.addConcat(from, "&t1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l2", id)) {
                        StringListAppender.addConcat(from, "&t2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&l3", id)) {
                        StringListAppender.addConcat(from, "&t3", inSideLinks);
                        // t->l
                    } else if (StringConcatMatcher.equalsConcat(from, "&t1", id)) {
                        StringListAppender.addConcat(from, "&l1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&t2", id)) {
                        StringListAppender.addConcat(from, "&l2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&t3", id)) {
                        StringListAppender.addConcat(from, "&l3", inSideLinks);
                        // no->no
                    } else if (StringConcatMatcher.equalsConcat(from, "&no1", id)) {
                        StringListAppender.addConcat(from, "&no2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&no2", id)) {
                        StringListAppender.addConcat(from, "&no1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&no3", id)) {
                        StringListAppender.addConcat(from, "&no4", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&no4", id)) {
                        StringListAppender.addConcat(from, "&no3", inSideLinks);
                    }
                } else if (position == 0) {
                    //nc->nc
                    if (StringConcatMatcher.equalsConcat(from, "&nc1", id)) {
                        StringListAppender.addConcat(from, "&nc2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&nc2", id)) {
                        StringListAppender.addConcat(from, "&nc1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&nc3", id)) {
                        StringListAppender.addConcat(from, "&nc4", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&nc4", id)) {
                        StringListAppender.addConcat(from, "&nc3", inSideLinks);
                    }
                }
                newInputBean.setInsideLink(inSideLinks);
                inputs.set(i, newInputBean);
            }
            return inputs;
        } else if (type.equals("FR")) {
            // l->t,no->no,nc->nc
            for (int i = 0; i < inputs.size(); i++) {
                // FR reverses the layout of the Km branches. Only the &no pair at position 1 and
                // the &nc pair at position 0 depend on position, while the three &l/&t pairs are
                // checked after the position test and are linked at every position.
                InputBean newInputBean = inputs.get(i);
                List<String> inSideLinks = new ArrayList<>();
                String id = newInputBean.getId();
                if (position == 1) {
                    // no->no
                    if (StringConcatMatcher.equalsConcat(from, "&no1", id)) {
                        StringListAppender.addConcat(from, "&no2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&no2", id)) {
                        StringListAppender.addConcat(from, "&no1", inSideLinks);
                    }
                } else if (position == 0) {
                    // nc->nc
                    if (StringConcatMatcher.equalsConcat(from, "&nc1", id)) {
                        StringListAppender.addConcat(from, "&nc2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&nc2", id)) {
                        StringListAppender.addConcat(from, "&nc1", inSideLinks);
                    }
                }
                // l->t
                if (StringConcatMatcher.equalsConcat(from, "&l1", id)) {
                    StringListAppender.addConcat(from, "&t1", inSideLinks);
                } else if (StringConcatMatcher.equalsConcat(from, "&l2", id)) {
                    StringListAppender.addConcat(from, "&t2", inSideLinks);
                } else if (StringConcatMatcher.equalsConcat(from, "&l3", id)) {
                    StringListAppender.addConcat(from, "&t3", inSideLinks);
                    // t->l
                } else if (StringConcatMatcher.equalsConcat(from, "&t1", id)) {
                    StringListAppender.addConcat(from, "&l1", inSideLinks);
                } else if (StringConcatMatcher.equalsConcat(from, "&t2", id)) {
                    StringListAppender.addConcat(from, "&l2", inSideLinks);
                } else if (StringConcatMatcher.equalsConcat(from, "&t3", id)) {
                    StringListAppender.addConcat(from, "&l3", inSideLinks);
                }
                newInputBean.setInsideLink(inSideLinks);
                inputs.set(i, newInputBean);
            }
            return inputs;
        } else if (type.equals("KA8Points")) {
            // 处理 com，no，nc 之间的动作
            for (int i = 0; i < inputs.size(); i++) {
                // KA8Points moves two commons together. Position 1 links &com1 with &no1 and &com2
                // with &no2, position 0 links them with &nc1 and &nc2 instead, and other positions
                // leave all inputs empty.
                InputBean newInputBean = inputs.get(i);
                List<String> inSideLinks = new ArrayList<>();
                String id = newInputBean.getId();
                if (position == 1) {
                    // com1->no1 com2->no2
                    if (StringConcatMatcher.equalsConcat(from, "&com1", id)) {
                        StringListAppender.addConcat(from, "&no1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&com2", id)) {
                        StringListAppender.addConcat(from, "&no2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&no1", id)) {
                        StringListAppender.addConcat(from, "&com1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&no2", id)) {
                        StringListAppender.addConcat(from, "&com2", inSideLinks);
                    }
                } else if (position == 0) {
                    // com1->nc1 com2->nc2
                    if (StringConcatMatcher.equalsConcat(from, "&com1", id)) {
                        StringListAppender.addConcat(from, "&nc1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&com2", id)) {
                        StringListAppender.addConcat(from, "&nc2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&nc1", id)) {
                        StringListAppender.addConcat(from, "&com1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&nc2", id)) {
                        StringListAppender.addConcat(from, "&com2", inSideLinks);
                    }
                }

                newInputBean.setInsideLink(inSideLinks);
                inputs.set(i, newInputBean);
            }
            return inputs;
        } else if (type.equals("KA14Points")) {
            // 处理 com，no，nc 之间的动作
            for (int i = 0; i < inputs.size(); i++) {
                // KA14Points extends the KA8Points rule to four commons, &com1 to &com4. Each is
                // linked with its numbered &no terminal at position 1 and with its numbered &nc
                // terminal at position 0.
                InputBean newInputBean = inputs.get(i);
                List<String> inSideLinks = new ArrayList<>();
                String id = newInputBean.getId();
                if (position == 1) {
                    // com1->no1 ... com4->no4
                    if (StringConcatMatcher.equalsConcat(from, "&com1", id)) {
                        StringListAppender.addConcat(from, "&no1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&com2", id)) {
                        StringListAppender.addConcat(from, "&no2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&com3", id)) {
                        StringListAppender.addConcat(from, "&no3", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&com4", id)) {
                        StringListAppender.addConcat(from, "&no4", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&no1", id)) {
                        StringListAppender.addConcat(from, "&com1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&no2", id)) {
                        StringListAppender.addConcat(from, "&com2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&no3", id)) {
                        StringListAppender.addConcat(from, "&com3", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&no4", id)) {
                        StringListAppender.addConcat(from, "&com4", inSideLinks);
                    }
                } else if (position == 0) {
                    // com1->nc1 ... com4->nc4
                    if (StringConcatMatcher.equalsConcat(from, "&com1", id)) {
                        StringListAppender.addConcat(from, "&nc1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&com2", id)) {
                        StringListAppender.addConcat(from, "&nc2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&com3", id)) {
                        StringListAppender.addConcat(from, "&nc3", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&com4", id)) {
                        StringListAppender.addConcat(from, "&nc4", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&nc1", id)) {
                        StringListAppender.addConcat(from, "&com1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&nc2", id)) {
                        StringListAppender.addConcat(from, "&com2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&nc3", id)) {
                        StringListAppender.addConcat(from, "&com3", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&nc4", id)) {
                        StringListAppender.addConcat(from, "&com4", inSideLinks);
                    }
                }

                newInputBean.setInsideLink(inSideLinks);
                inputs.set(i, newInputBean);
            }
            return inputs;
        } else if (type.equals("KtPowerOn")) {
            // 处理 com，no，nc 之间的动作
            for (int i = 0; i < inputs.size(); i++) {
                // KtPowerOn has three states. Position 2 links &com1 with &no1 and &com2 with
                // &no2, and position 1 links &com1 with &no1 and &com2 with &nc2. Every other
                // value, including 0, 3 and negatives, falls to the else block, which links the
                // commons with &nc1 and &nc2. For example, at position 1 the &nc2 input gets an
                // entry built with &com2, while &nc1 stays empty.
                InputBean newInputBean = inputs.get(i);
                List<String> inSideLinks = new ArrayList<>();
                String id = newInputBean.getId();
                if (position == 2) {
                    // com1->no1  com2->no2
                    if (StringConcatMatcher.equalsConcat(from, "&com1", id)) {
                        StringListAppender.addConcat(from, "&no1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&no1", id)) {
                        StringListAppender.addConcat(from, "&com1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&com2", id)) {
                        StringListAppender.addConcat(from, "&no2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&no2", id)) {
                        StringListAppender.addConcat(from, "&com2", inSideLinks);
                    }
                } else if (position == 1) {
                    // com1->no1  com2->nc2
                    if (StringConcatMatcher.equalsConcat(from, "&com1", id)) {
                        StringListAppender.addConcat(from, "&no1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&no1", id)) {
                        StringListAppender.addConcat(from, "&com1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&com2", id)) {
                        StringListAppender.addConcat(from, "&nc2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&nc2", id)) {
                        StringListAppender.addConcat(from, "&com2", inSideLinks);
                    }
                } else {
                    // com1->nc1  com2->nc2
                    if (StringConcatMatcher.equalsConcat(from, "&com1", id)) {
                        StringListAppender.addConcat(from, "&nc1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&nc1", id)) {
                        StringListAppender.addConcat(from, "&com1", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&nc2", id)) {
                        StringListAppender.addConcat(from, "&com2", inSideLinks);
                    } else if (StringConcatMatcher.equalsConcat(from, "&com2", id)) {
                        StringListAppender.addConcat(from, "&nc2", inSideLinks);
                    }
                }
                newInputBean.setInsideLink(inSideLinks);
                inputs.set(i, newInputBean);
            }
            return inputs;
        } else {
            // A type not listed above, including a differently cased name, returns inputs without
            // touching any insideLink.
            return inputs;
        }
    }

    /**
     * 更新的源的头信息
     *
     * @param components 部件
     * @param ids        端头id
     * @param vids       需要更新的部件vid
     * @param values     值
     * @param source     源
     */
    public static List<ComponentBean> applyUpdateToSources(List<ComponentBean> components,
                                                           Set<String> ids, Set<String> vids,
                                                           List<Float> values, SourceBean source) {
        // Writes values and source onto the inputs whose ids are in ids, but only inside
        // components whose vid is in vids and whose type is not exactly "Source". A component of
        // type "Source" is skipped even when it is listed in vids. The same values list and source
        // object are passed to every matching input. The method returns at once when
        // CollectionUtil.isEmpty reports components empty.
        if (CollectionUtil.isEmpty(components)) {
            return components;
        }
        for (int i = 0; i < components.size(); i++) {
            ComponentBean componentBean = components.get(i);
            // 过滤部件
            if (vids.contains(componentBean.getVid()) && !componentBean.getType().equals("Source")) {
                List<InputBean> inputBeans = componentBean.getInput();
                // A listed component with no inputs is skipped, not given a new list.
                if (CollectionUtil.isEmpty(inputBeans)) {
                    continue;
                }
                // 保留一个是否改变的标记
                boolean isChanged = false;
                for (int j = 0; j < inputBeans.size(); j++) {
                    InputBean inputBean = inputBeans.get(j);
                    // Each input is tested on its own, so one component can have several inputs
                    // updated in one pass. An id in ids that no input carries is simply ignored.
                    if (ids.contains(inputBean.getId())) {
                        inputBean.setV(values);
                        inputBean.setSource(source);
                        //保存修改后的信息
                        inputBeans.set(j, inputBean);
                        isChanged = true;
                    }
                }
                // isChanged only decides whether the input list is written back through setInput
                // and set. A listed component with no matching id gets no setter calls at all.
                if (isChanged) {
                    componentBean.setInput(inputBeans);
                    components.set(i, componentBean);
                }
            }
        }
        return components;
    }

    /**
     * Puts inputBean into the slot of the first input with the same id and returns at once, so
     * only one slot is replaced even when ids repeat. When no id matches, the list is returned
     * unchanged and inputBean is not added. For example, with ids A, B, B and an inputBean with id
     * B, only the slot at index 1 is replaced.
     */
    public static List<InputBean> replaceInput(List<InputBean> inputs, InputBean inputBean) {
        if (CollectionUtil.isEmpty(inputs)) {
            return inputs;
        }
        for (int i = 0; i < inputs.size(); i++) {
            if (inputs.get(i).getId().equals(inputBean.getId())) {
                inputs.set(i, inputBean);
                return inputs;
            }
        }
        return inputs;
    }


    /**
     * Each slot is tested against first and then against second, and a slot whose id matches
     * neither is left alone. Ids that are absent from the list are not appended. For example, with
     * ids A, B, C, first A and second C, slots 0 and 2 become first and second and B stays in
     * place.
     */
    public static List<InputBean> replaceInputPair(List<InputBean> inputs, InputBean first, InputBean second) {
        if (CollectionUtil.isEmpty(inputs)) {
            return inputs;
        }
        for (int i = 0; i < inputs.size(); i++) {
            InputBean temp = inputs.get(i);
            if (temp.getId().equals(first.getId())) {
                inputs.set(i, first);
                // After first is stored, temp points at it, so the second check compares second's
                // id with first's id. If both share an id, second overwrites first in the same
                // slot. Unlike replaceInput, this scans the whole list and replaces every
                // match.
                temp = first;
            }
            if (temp.getId().equals(second.getId())) {
                inputs.set(i, second);
            }
        }
        return inputs;
    }

    /**
     * 在两个端头之间互相添加连线
     *
     * @param components 部件
     * @param from       起点部件
     * @param to         终点部件
     * @param fromPath   起点端头
     * @param toPath     终点端头
     */
    public static void addMutualLink(List<ComponentBean> components, ComponentBean from, ComponentBean to,
                                     LinePathBean fromPath, LinePathBean toPath) {
        // Records a link in both directions between two terminals. The input with fromPath's id
        // gains toPath's id in its link list, and the input with toPath's id gains fromPath's id.
        // A null link list is replaced by a new one, and the contains check stops an id from being
        // added twice. Components are found by exact vid and inputs by exact id, and ids that
        // match no input are ignored without error.
        if (from.getVid().equals(to.getVid())) {
            // 同一个部件内的两个端头
            for (int i = 0; i < components.size(); i++) {
                ComponentBean componentBean = components.get(i);
                if (from.getVid().equals(componentBean.getVid())) {
                    List<InputBean> inputBeans = componentBean.getInput();
                    for (int j = 0; j < inputBeans.size(); j++) {
                        InputBean inputBean = inputBeans.get(j);
                        // If fromPath and toPath share an id, this first test wins for that input,
                        // which then gains its own id as a link, and the toPath test is never
                        // reached for it.
                        if (inputBean.getId().equals(fromPath.getId())) {
                            List<String> links = inputBean.getLink();
                            if (links == null) {
                                links = new ArrayList<>();
                            }
                            if (!links.contains(toPath.getId())) {
                                links.add(toPath.getId());
                            }
                            // setLink is called even when links already existed and gained
                            // nothing, so a new list created for a null one is always stored.
                            inputBean.setLink(links);
                            inputBeans.set(j, inputBean);
                            componentBean.setInput(inputBeans);
                            components.set(i, componentBean);
                        } else if (inputBean.getId().equals(toPath.getId())) {
                            List<String> links = inputBean.getLink();
                            if (links == null) {
                                links = new ArrayList<>();
                            }
                            if (!links.contains(fromPath.getId())) {
                                links.add(fromPath.getId());
                            }
                            inputBean.setLink(links);
                            inputBeans.set(j, inputBean);
                            componentBean.setInput(inputBeans);
                            components.set(i, componentBean);
                        }
                    }
                    // Returning after the first component with the vid leaves any later component
                    // with the same vid untouched. If no component has the vid, the loop ends
                    // without returning and control moves on to the general loop below, which also
                    // finds nothing to link.
                    return;
                }
            }
        }
        // The two flags let the loop stop once both ends are linked. If either terminal is never
        // found, the loop runs to the end of the list.
        boolean fromLinked = false;
        boolean toLinked = false;
        for (int i = 0; i < components.size(); i++) {
            ComponentBean componentBean = components.get(i);
            // A component is tested against from first, and the else-if means one that matches
            // from's vid is never also tested against to. Equal vids with a matching component
            // never reach this point, because the block above returns first.
            if (from.getVid().equals(componentBean.getVid())) {
                List<InputBean> inputBeans = componentBean.getInput();
                for (int j = 0; j < inputBeans.size(); j++) {
                    InputBean inputBean = inputBeans.get(j);
                    if (inputBean.getId().equals(fromPath.getId())) {
                        List<String> links = inputBean.getLink();
                        if (links == null) {
                            links = new ArrayList<>();
                        }
                        if (!links.contains(toPath.getId())) {
                            links.add(toPath.getId());
                        }
                        inputBean.setLink(links);
                        inputBeans.set(j, inputBean);
                        componentBean.setInput(inputBeans);
                        components.set(i, componentBean);
                        fromLinked = true;
                        // The break stops at the first input with fromPath's id, unlike the
                        // single-component scan above, which goes on through all inputs.
                        break;
                    }
                }
            } else if (to.getVid().equals(componentBean.getVid())) {
                List<InputBean> inputBeans = componentBean.getInput();
                for (int j = 0; j < inputBeans.size(); j++) {
                    InputBean inputBean = inputBeans.get(j);
                    if (inputBean.getId().equals(toPath.getId())) {
                        List<String> links = inputBean.getLink();
                        if (links == null) {
                            links = new ArrayList<>();
                        }
                        if (!links.contains(fromPath.getId())) {
                            links.add(fromPath.getId());
                        }
                        inputBean.setLink(links);
                        inputBeans.set(j, inputBean);
                        componentBean.setInput(inputBeans);
                        components.set(i, componentBean);
                        toLinked = true;
                        break;
                    }
                }
            }
            // The flags are checked only after a component has been processed. While toPath's end
            // is still unfound, a later component that also carries from's vid is searched and
            // linked again.
            if (fromLinked && toLinked) {
                return;
            }
        }
    }

}
