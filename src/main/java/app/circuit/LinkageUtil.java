/*
 * Keeps a circuit model consistent as ports are wired, switched and removed. Components hold
 * inputs whose ids are "vid&port"; link lists join them to other ports, insideLink lists join
 * ports of the same component, and a map keyed by line ids holds the line paths. collectUpdateSet
 * walks both kinds of link breadth-first to find the whole net reached from one port.
 * connectInputs, resetInput and applyVoltage push a voltage list and source over that net, and
 * through LinkMap into the line map, or clear them when the net reaches no source id such as
 * "L&i0". updateComponentLinks turns a component's status into internal connections, updateStatus
 * turns port voltages back into a status, and refreshAll runs the link pass over all components
 * before the status pass.
 */
package app.circuit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import app.common.ChangeCallback;
import app.ids.IdNames;
import app.device.DeviceTypes;
import app.model.ComponentBean;
import app.model.InputBean;
import app.model.LinePathBean;
import app.model.SourceBean;
import app.model.UpdateIds;
import app.node.NodeCopier;
import app.util.CollectionUtil;

/**
 * Stateless static helpers: callers pass the component list c and the line map on every call, and
 * the mutating methods overwrite beans in them directly, usually writing a changed bean back by
 * its index in c.
 */
public class LinkageUtil {
    public static final String logTag = "打印-CompUtil";
    /**
     * Counts components whose type equals vp exactly, using case-sensitive String.equals; an empty
     * list gives 0. Each component's getType() is the receiver of equals, so it must be non-null.
     */
    public static int countByType(String vp, List<ComponentBean> c) {
        int types = 0;
        for(int j = 0 ; j < c.size() ; j++) {
            if(c.get(j).getType().equals(vp)) {
                types++;
            }
        }
        return types;
    }

    /**
     * Derives a three-phase motor status from the voltage lists on its six ports.
     * ConnectionClassifier.classifySwapped decides first: a non-negative code is returned as the
     * status itself, and a negative code sends the decision to a net check on one group of three
     * ports. Returns 0 for a null or empty list or for fewer than three inputs.
     */
    public static int motor3Status(List<ComponentBean> c, List<InputBean> inputBeanList) {
        if(CollectionUtil.isEmpty(inputBeanList) || inputBeanList.size() < 3)   return 0;

        List<Float> u1 = null,v1 = null,w1 = null,u2 = null,v2 = null,w2 = null;
        InputBean inputBean1 = null,inputBean2 = null,inputBean3 = null,inputBean4 = null,inputBean5 = null,inputBean6 = null;
        // Each input goes to at most one slot, by id substring; an id containing several tags
        // lands in the first one tested, u1 before v1 and so on, and a later input with the same
        // tag overwrites an earlier one.
        for(InputBean inputBean : inputBeanList) {
            if(inputBean.getId().contains("&u1")) {
                u1 = inputBean.getV();
                inputBean1 = inputBean;
            }else if(inputBean.getId().contains("&v1")) {
                v1 = inputBean.getV();
                inputBean2 = inputBean;
            }else if(inputBean.getId().contains("&w1")) {
                w1 = inputBean.getV();
                inputBean3 = inputBean;
            }else if(inputBean.getId().contains("&u2")) {
                u2 = inputBean.getV();
                inputBean4 = inputBean;
            }else if(inputBean.getId().contains("&v2")) {
                v2 = inputBean.getV();
                inputBean5 = inputBean;
            }else if(inputBean.getId().contains("&w2")) {
                w2 = inputBean.getV();
                inputBean6 = inputBean;
            }
        }
        // Codes -21 and -11 select the second group (u2, v2, w2). Every other negative code falls
        // to the first group, where -22 gives the higher statuses in the same way that -21 does
        // here.
        int type = ConnectionClassifier.classifySwapped(u1,v1,w1,u2,v2,w2);
        if(type >= 0) {
            return type;
        }else if(type == -21 || type == -11) {
            // Net reached from the u2 port; whether v2 and w2 lie in it tells whether the three
            // ends are joined together.
            UpdateIds uu2 = LinkageUtil.collectUpdateSet(inputBean4.getId(), c);
            Set<String> uu2Ids = uu2.getAllUpdateInputeIds();
            // All three ends are joined: the result is 2 for -21 or 1 for -11, but only while u2
            // carries no voltage (null, empty or a first value of 0). A joined group with voltage
            // gives 0. Example: u2 = [0.0, 5.0] passes, because only index 0 is tested.
            if(uu2Ids.contains(inputBean5.getId()) && uu2Ids.contains(inputBean6.getId())) {
                if(u2 == null || u2.isEmpty() || (!u2.isEmpty() && u2.get(0) == 0)) {
                    if(type == -21) {
                        return 2;
                    }else {
                        return 1;
                    }
                }else {
                    return 0;
                }
            }else if(!uu2Ids.contains(inputBean5.getId()) && !uu2Ids.contains(inputBean6.getId())) {
                UpdateIds v2uu2 = LinkageUtil.collectUpdateSet(inputBean5.getId(), c);
                Set<String> v2uu2Ids = v2uu2.getAllUpdateInputeIds();
                if(v2uu2Ids.contains(inputBean6.getId())) {
                    return 0;
                }else {
                    if(type == -21) {
                        return 4;
                    }else {
                        return 3;
                    }
                }
            }else {
                return 0;
            }
        }else {
            // The same checks on the first group, starting from the u1 port: -22 picks status 2 or
            // 4, and any other code picks 1 or 3.
            UpdateIds uu1 = LinkageUtil.collectUpdateSet(inputBean1.getId(), c);
            Set<String> uu1Ids = uu1.getAllUpdateInputeIds();
            if(uu1Ids.contains(inputBean2.getId()) && uu1Ids.contains(inputBean3.getId())) {
                if(u1 == null || u1.isEmpty() ||(!u1.isEmpty() && u1.get(0) == 0)) {
                    if(type == -22) {
                        return 2;
                    }else {
                        return 1;
                    }
                }else {
                    return 0;
                }
            }else if(!uu1Ids.contains(inputBean2.getId()) && !uu1Ids.contains(inputBean3.getId())) {
                UpdateIds v1uu1 = LinkageUtil.collectUpdateSet(inputBean2.getId(), c);
                Set<String> v1uu1Ids = v1uu1.getAllUpdateInputeIds();
                if(v1uu1Ids.contains(inputBean3.getId())) {
                    return 0;
                }else {
                    if(type == -22) {
                        return 4;
                    }else {
                        return 3;
                    }
                }
            }else {
                return 0;
            }
        }
    }
    
    /**
     * Variant of motor3Status that updateStatus uses for type "Motor2". The slots are filled
     * differently: the first group comes from the w2, u2 and v2 ports and the second from u1, v1
     * and w1, so the local names do not match the port tags they hold. The code then comes from
     * classifyConnections instead of classifySwapped.
     */
    public static int motor2Status(List<ComponentBean> c, List<InputBean> inputBeanList) {
        if(CollectionUtil.isEmpty(inputBeanList) || inputBeanList.size() < 3)   return 0;

        List<Float> u1 = null,v1 = null,w1 = null,u2 = null,v2 = null,w2 = null;
        InputBean inputBean1 = null,inputBean2 = null,inputBean3 = null,inputBean4 = null,inputBean5 = null,inputBean6 = null;
        for(InputBean inputBean : inputBeanList) {
            if(inputBean.getId().contains("&w2")) {
                u1 = inputBean.getV();
                inputBean1 = inputBean;
            }else if(inputBean.getId().contains("&u2")) {
                v1 = inputBean.getV();
                inputBean2 = inputBean;
            }else if(inputBean.getId().contains("&v2")) {
                w1 = inputBean.getV();
                inputBean3 = inputBean;
            }else if(inputBean.getId().contains("&u1")) {
                u2 = inputBean.getV();
                inputBean4 = inputBean;
            }else if(inputBean.getId().contains("&v1")) {
                v2 = inputBean.getV();
                inputBean5 = inputBean;
            }else if(inputBean.getId().contains("&w1")) {
                w2 = inputBean.getV();
                inputBean6 = inputBean;
            }
        }
        // Unlike motor3Status, this method has no separated-ends outcome. Each group can only give
        // 2, 1 or 0, and the three-way join and the zero-voltage test are folded into one
        // condition.
        int type = ConnectionClassifier.classifyConnections(u1,v1,w1,u2,v2,w2);

        if(type >= 0) {
            return type;
        }else if(type == -11 || type == -21) {
            UpdateIds uu2 = LinkageUtil.collectUpdateSet(inputBean4.getId(), c);
            Set<String> uu2Ids = uu2.getAllUpdateInputeIds();
            if(uu2Ids.contains(inputBean5.getId()) && uu2Ids.contains(inputBean6.getId())
                    && (u2 == null || u2.isEmpty() || (!u2.isEmpty() && u2.get(0) == 0))) {
                if(type == -21) {
                    return 2;
                }else {
                    return 1;
                }
            }else {
                return 0;
            }
        }else {
            // The remaining negative codes check the group built from the w2, u2 and v2 ports,
            // starting at the w2 port; -22 gives 2 and any other code gives 1.
            UpdateIds uu1 = LinkageUtil.collectUpdateSet(inputBean1.getId(), c);
            Set<String> uu1Ids = uu1.getAllUpdateInputeIds();
            if(uu1Ids.contains(inputBean2.getId()) && uu1Ids.contains(inputBean3.getId())
                    && (u1 == null || u1.isEmpty() ||(!u1.isEmpty() && u1.get(0) == 0))) {
                if(type == -22) {
                    return 2;
                }else {
                    return 1;
                }
            }else {
                return 0;
            }
        }
    }

    /**
     * Status of a two-pole device from its first two inputs, taken by list position and not by id.
     * It is 1 when ConnectionClassifier.isNearSpacing accepts the two voltage lists and 0
     * otherwise. Fewer than two inputs, or an empty voltage list on either one, gives 0 without
     * calling the classifier.
     */
    public static int twoPoleStatus(List<InputBean> inputBeanList) {
        if(CollectionUtil.isEmpty(inputBeanList) || inputBeanList.size() < 2)   return 0;
        List<Float> v1 = inputBeanList.get(0).getV(), v2 = inputBeanList.get(1).getV();
        if(CollectionUtil.isEmpty(v1) || CollectionUtil.isEmpty(v2)) {
            return 0;
        }else {
            if(ConnectionClassifier.isNearSpacing(v1,v2)) {
                return 1;
            }else {
                return 0;
            }
        }
    }

    /**
     * Three-pole status from the first three inputs by position. It is 0 unless the three voltage
     * lists pass isTriangle; then it is 2 when isClockwise also holds and 1 otherwise. Any empty
     * list returns 0 before the classifier is called.
     */
    public static int threePoleStatus(List<InputBean> inputBeanList) {
        if(CollectionUtil.isEmpty(inputBeanList) || inputBeanList.size() < 3)   return 0;
        List<Float> l = inputBeanList.get(0).getV(), n1 = inputBeanList.get(1).getV(), n2 = inputBeanList.get(2).getV();
        if(CollectionUtil.isEmpty(l) || CollectionUtil.isEmpty(n1) || CollectionUtil.isEmpty(n2)) {
            return 0;
        }else {
            if(ConnectionClassifier.isTriangle(l,n1,n2)) {
                if(ConnectionClassifier.isClockwise(l,n1,n2)) {
                    return 2;
                }else {
                    return 1;
                }
            }else {
                return 0;
            }
        }
    }

    /**
     * Component vid of an input id: the text before the first "&", so "K1&l1" gives "K1". An id
     * without "&" comes back whole, and a null id throws from split.
     */
    public static String vidOf(String input) {
        String[] tmp = input.split("&");
        return tmp[0];
    }

    /**
     * Breadth-first walk of the net that contains changedId, following insideLink entries (other
     * ports of the same component) and link entries (ports of other components). Returns every
     * input id reached together with the vids those ids belong to, and callers push one voltage
     * and source over all of them. A neighbour's id is marked in inputIds when it is queued, not
     * when it is polled, so a port reachable by two routes is queued once and a cycle cannot loop
     * forever.
     */
    public static UpdateIds collectUpdateSet(String changedId, List<ComponentBean> c) {
        Set<String> vids = new HashSet<>();
        Set<String> inputIds = new HashSet<>();
        Queue<InputBean> inputBeanQueue = new LinkedList<>();
        // The start bean is looked up across all components by findInputByPrefix; its own id is
        // recorded when it is polled.
        InputBean originInputBean = InputLinkUtil.findInputByPrefix(c, changedId);
        inputBeanQueue.add(originInputBean);

        while(!inputBeanQueue.isEmpty()) {
            InputBean currInputBean = inputBeanQueue.poll();
            inputIds.add(currInputBean.getId());
            vids.add(vidOf(currInputBean.getId()));
            List<String> insideLinkIds = currInputBean.getInsideLink();
            if(!CollectionUtil.isEmpty(insideLinkIds)) {
                for(String insideId : insideLinkIds) {
                    // This visited test keeps each id in the queue at most once, even when several
                    // neighbours list it.
                    if(!inputIds.contains(insideId)) {
                        InputBean insideInputBean = InputLinkUtil.findInputByPrefix(c, insideId);
                        inputBeanQueue.add(insideInputBean);
                        inputIds.add(insideId);
                        // The vid recorded here is taken from the current input, not from
                        // insideId; the neighbour's own vid is added when it is polled.
                        vids.add(vidOf(currInputBean.getId()));
                    }
                }
            }
            List<String> linkIds = currInputBean.getLink();
            if(!CollectionUtil.isEmpty(linkIds)) {
                for(String linkId : linkIds) {
                    if(!inputIds.contains(linkId)) {
                        InputBean linkInputBean = InputLinkUtil.findInputByPrefix(c, linkId);
                        inputBeanQueue.add(linkInputBean);
                        inputIds.add(linkId);
                        vids.add(vidOf(currInputBean.getId()));
                    }
                }
            }
        }
        return new UpdateIds(vids,inputIds);
    }

    /**
     * For each id in inputIds, removes lineId from the link list of the matching input and returns
     * the same list c. Only the first component whose vid equals the id's vid part is examined:
     * the break after the inner loop ends the search whether or not an input matched, and a
     * component with no inputs ends it too. Ids that match nothing are skipped without error.
     */
    public static List<ComponentBean> removeLineFromInputs(List<ComponentBean> c, String lineId, Set<String> inputIds) {
        for(String inputId : inputIds) {
            String[] uu= inputId.split("&");
            String vids = uu[0];
            for(int j = 0 ; j < c.size() ; j++) {
                ComponentBean currComp = c.get(j);
                if(!currComp.getVid().equals(vids)) {
                    continue;
                }else {
                    List<InputBean> currCompInputList = currComp.getInput();
                    if(CollectionUtil.isEmpty(currCompInputList)) {
                        break;
                    }
                    for(int k = 0 ; k < currCompInputList.size() ; k++) {
                        InputBean currInputBean = currCompInputList.get(k);
                        if(!inputId.equals(currInputBean.getId())) {
                            continue;
                        }else {
                            List<String> valueList = currInputBean.getLink();
                            // List.remove(Object) drops only the first equal entry, so a lineId
                            // listed twice leaves one copy behind.
                            valueList.remove(lineId);
                            currInputBean.setLink(valueList);
                            currCompInputList.set(k,currInputBean);
                            currComp.setInput(currCompInputList);
                            c.set(j,currComp);
                            break;
                        }
                    }
                }
                break;
            }
        }
        return c;
    }
    
    /**
     * Runs connectInputs and then checks whether changeInputId lies in the net that it examined.
     * If it does, nothing more happens; otherwise that port is reset through resetInput. The
     * returned set was collected before connectInputs changed anything, so membership reflects the
     * net as it stood when reached from lineId.
     */
    public static void connectOrReset(ComponentBean changeCompBean, List<ComponentBean> c, Map<String, List<LinePathBean>> lineBeans, int changeCompIndex, String changedInputId, String lineId, String changeInputId, ChangeCallback changeCallback) {
        Set<String> inputIds = connectInputs(changeCompBean, c, lineBeans, changeCompIndex, changedInputId, lineId, changeCallback);
        if(inputIds.contains(changeInputId)) {
            return;
        }
        resetInput(changeCompBean, c, lineBeans, changeCompIndex, changeInputId);
    }
    
    /**
     * Clears the voltage of changedInputId and of its whole net, but only when the net reaches
     * none of the five source ids "L&i0", "N&i0", "L1&i0", "L2&i0" and "L3&i0"; a net that still
     * reaches any of them is left as it is. changedInputId must be an input of changeCompBean,
     * because the bean is found there and then written back into c at changeCompIndex.
     */
    public static void resetInput(ComponentBean changeCompBean, List<ComponentBean> c, Map<String, List<LinePathBean>> lineBeans, int changeCompIndex, String changedInputId) {
        UpdateIds uu = LinkageUtil.collectUpdateSet(changedInputId, c);
        Set<String> inputIds = uu.getAllUpdateInputeIds();
        Set<String> vids = uu.getAllUpdateCompVids();
        if(!inputIds.contains("L&i0") && !inputIds.contains("N&i0") && !inputIds.contains("L1&i0") && !inputIds.contains("L2&i0") && !inputIds.contains("L3&i0")) {
            InputBean changeInputBean = InputLinkUtil.findById(changeCompBean.getInput(), changedInputId);
            // V and source are cleared together, and only when V is non-empty. When V is already
            // empty, the port keeps its current source, and that source is what
            // applyUpdateToSources then spreads over the net.
            if(!CollectionUtil.isEmpty(changeInputBean.getV())) {
                changeInputBean.setV(new ArrayList<>());
                changeInputBean.setSource(null);
            }
            // replaceInput puts the updated bean back into the component's input list before the
            // component is stored at changeCompIndex.
            changeCompBean.setInput(InputLinkUtil.replaceInput(changeCompBean.getInput(), changeInputBean));
            c.set(changeCompIndex,changeCompBean);
            InputLinkUtil.applyUpdateToSources(c, inputIds, vids, changeInputBean.getV(), changeInputBean.getSource());
            // The net's line map entries get an empty voltage and a null source, so the lines
            // match the cleared ports.
            LinkMap.updateLinks(lineBeans, inputIds, new ArrayList<>(), null);
        }
    }

    /**
     * Flips one entry of the component's boolean tow status list, derives the numeric status from
     * the whole list through DeviceTypes.getStateCode, then rebuilds the inside links for that
     * status. index must lie inside the list. Example: [false, true] toggled at index 0 becomes
     * [true, true], and the state code is looked up for that pair. Nets are not propagated here;
     * updateComponentLinks does that from the new status.
     */
    public static void toggleTowStatus(ComponentBean changeCompBean, int changeCompIndex, int index, List<ComponentBean> c) {
        List<Boolean> cStatus = changeCompBean.getTowStatus();
        cStatus.set(index, !cStatus.get(index));
        changeCompBean.setStatus(DeviceTypes.getStateCode(changeCompBean.getType(), cStatus));

        if(!CollectionUtil.isEmpty(changeCompBean.getInput())) {
            changeCompBean.setInput(InputLinkUtil.applyInsideLinks(changeCompBean.getVid(), changeCompBean.getType(), changeCompBean.getStatus(), changeCompBean.getInput()));
        }
        c.set(changeCompIndex,changeCompBean);
    }

    /**
     * Sets one tow status entry to open and takes the state code from the caller instead of
     * deriving it, so keeping stateCode consistent with the list is up to the caller. The inside
     * links are rebuilt for stateCode.
     */
    public static void setTowStatus(ComponentBean changeCompBean, int stateCode, boolean open, int changeCompIndex, int index, List<ComponentBean> c) {
        changeCompBean.getTowStatus().set(index, open);
        changeCompBean.setStatus(stateCode);

        if(!CollectionUtil.isEmpty(changeCompBean.getInput())) {
            changeCompBean.setInput(InputLinkUtil.applyInsideLinks(changeCompBean.getVid(), changeCompBean.getType(), stateCode, changeCompBean.getInput()));
        }
        c.set(changeCompIndex,changeCompBean);
    }
    
    /**
     * Puts a component into status -1 and rebuilds its inside links for that status. It then
     * resets each port named in changeIds and finally runs refreshAll over the whole circuit.
     */
    public static void resetComponent(ComponentBean curComponent, List<String> changeIds, int changeCompIndex, int changeIndex, List<ComponentBean> c, Map<String, List<LinePathBean>> mLineBeans) {

        curComponent.setStatus(-1);
        if(!CollectionUtil.isEmpty(curComponent.getInput())) {
            curComponent.setInput(InputLinkUtil.applyInsideLinks(curComponent.getVid(), curComponent.getType(), -1, curComponent.getInput()));
        }
        c.set(changeCompIndex,curComponent);

        // The resets run on a copy made by NodeCopier. resetInput writes that copy into c at
        // changeCompIndex whenever it clears a net, so afterwards c may hold the copy instead of
        // curComponent.
        ComponentBean changeCompBean = NodeCopier.copy(curComponent);

        for(int j = 0 ; j < changeIds.size() ; j++) {
            resetInput(changeCompBean, c, mLineBeans, changeCompIndex, changeIds.get(j));
        }
        // refreshAll derives every component's links and status again, so the -1 set above can be
        // replaced by a computed status before this method returns.
        refreshAll(c, mLineBeans);
    }
    
    /**
     * Propagates voltage across two ports of changeCompBean, changedInputId and lineId, and
     * returns the net's input ids as collected before any change. The net is taken from lineId,
     * and ConnectionClassifier's view of the source ids in it picks the branch. A single source
     * type sets that type's range and style on both ports and on the net. When hasAtLeastTwo
     * holds, changeCallback is notified and the pair is either reconciled or changedInputId is
     * disconnected. Any other net gets an empty voltage and a null source.
     */
    public static Set<String> connectInputs(ComponentBean changeCompBean, List<ComponentBean> c, Map<String, List<LinePathBean>> mLineBeans, int changeCompIndex, String changedInputId, String lineId, ChangeCallback changeCallback) {
        String changeInputId = changedInputId;
        String changeLineId = lineId;
        // The net is collected from lineId, not from changedInputId; when inside links already
        // join the two ports, both walks reach the same set.
        UpdateIds uu = LinkageUtil.collectUpdateSet(lineId, c);
        Set<String> inputIds = uu.getAllUpdateInputeIds();
        Set<String> vids = uu.getAllUpdateCompVids();

        InputBean changeInputBean = InputLinkUtil.findById(changeCompBean.getInput(), changeInputId);

        List<Float> vv = new ArrayList<>();
        SourceBean s = null;
        // The single-source checks run in the order L1, L2, L3, L, N, and the first match wins.
        // Each sets its range and style on both ports and on the whole net through applyVoltage.
        if(ConnectionClassifier.isOnlyType("L1&i0", inputIds)) {
            vv = InputLinkUtil.createL1Range();
            s = InputLinkUtil.createL1Style();
            applyVoltage(changeCompBean, c, mLineBeans, inputIds, vids, changeCompIndex, changeInputBean, changeLineId, vv, s);
        }else if(ConnectionClassifier.isOnlyType("L2&i0", inputIds)) {
            vv = InputLinkUtil.createL2Range();
            s = InputLinkUtil.createL2Style();
            applyVoltage(changeCompBean, c, mLineBeans, inputIds, vids, changeCompIndex, changeInputBean, changeLineId, vv, s);
        }else if(ConnectionClassifier.isOnlyType("L3&i0", inputIds)) {
            vv = InputLinkUtil.createL3Range();
            s = InputLinkUtil.createL3Style();
            applyVoltage(changeCompBean, c, mLineBeans, inputIds, vids, changeCompIndex, changeInputBean, changeLineId, vv, s);
        }else if(ConnectionClassifier.isOnlyType("L&i0", inputIds)) {
            vv = InputLinkUtil.createRedRange();
            s = InputLinkUtil.createRedStyle();
            applyVoltage(changeCompBean, c, mLineBeans, inputIds, vids, changeCompIndex, changeInputBean, changeLineId, vv, s);
        }else if(ConnectionClassifier.isOnlyType("N&i0", inputIds)) {
            vv = InputLinkUtil.createBlueRange();
            s = InputLinkUtil.createBlueStyle();
            applyVoltage(changeCompBean, c, mLineBeans, inputIds, vids, changeCompIndex, changeInputBean, changeLineId, vv, s);
        }else {
            // This path handles a net for which hasAtLeastTwo holds. changeCallback may be null,
            // as it is for every call from updateComponentLinks, and it is only notified when
            // present.
            if(ConnectionClassifier.hasAtLeastTwo(inputIds)) {
                if(changeCallback != null) {
                    changeCallback.onChanged(CollectionUtils.create());
                }
                List<String> inputIds2 = ConnectionClassifier.filterKnownTypes(inputIds);
                // The pair is reconciled by inside links only when filterKnownTypes leaves exactly
                // two ids; any other count takes the disconnect path below.
                if(inputIds2.size() == 2) {
                    String insideId1 = inputIds2.get(0);
                    String insideId2 = inputIds2.get(1);
                    List<InputBean> inputBeans = changeCompBean.getInput();
                    List<String> mainInsideLinks = new ArrayList<>(), changeMainInsideLinks= new ArrayList<>();
                    InputBean mainInputBean = null,changeMainInputBean = null;
                    // Both ports are found on changeCompBean: mainInputBean is the changedInputId
                    // port and changeMainInputBean is the lineId port.
                    for(InputBean inputBeanItem : inputBeans) {
                        if(inputBeanItem.getId().equals(changedInputId)) {
                            mainInsideLinks = inputBeanItem.getInsideLink();
                            mainInputBean = inputBeanItem;
                        }
                        if(inputBeanItem.getId().equals(lineId)) {
                            changeMainInsideLinks = inputBeanItem.getInsideLink();
                            changeMainInputBean = inputBeanItem;
                        }
                    }
                    InputBean needChangeInput,donotNeedChange;
                    String changeDiffId2;
                    // The port with fewer inside links is rewritten (needChangeInput) and the
                    // other keeps its value; a tie, including both lists empty, rewrites the
                    // changedInputId port. Example: 3 inside links on changedInputId and 1 on
                    // lineId means the lineId port is rewritten and changeDiffId2 = lineId.
                    if(!CollectionUtil.isEmpty(mainInsideLinks) && CollectionUtil.isEmpty(changeMainInsideLinks)) {
                        needChangeInput = changeMainInputBean;
                        donotNeedChange = mainInputBean;
                        changeDiffId2 = changeLineId;
                    }else if(CollectionUtil.isEmpty(mainInsideLinks) && !CollectionUtil.isEmpty(changeMainInsideLinks)) {
                        needChangeInput = mainInputBean;
                        donotNeedChange = changeMainInputBean;
                        changeDiffId2 = changeInputId;
                    }else if(!CollectionUtil.isEmpty(mainInsideLinks) && !CollectionUtil.isEmpty(changeMainInsideLinks)) {
                        if(mainInsideLinks.size() > changeMainInsideLinks.size()) {
                            needChangeInput = changeMainInputBean;
                            donotNeedChange = mainInputBean;
                            changeDiffId2 = changeLineId;
                        }else {
                            needChangeInput = mainInputBean;
                            donotNeedChange = changeMainInputBean;
                            changeDiffId2 = changeInputId;
                        }
                    }else {
                        needChangeInput = mainInputBean;
                        donotNeedChange = changeMainInputBean;
                        changeDiffId2 = changeInputId;
                    }
                    // Neighbour line ids of the port being rewritten, read from the line map.
                    Set<String> updateLines = LinkMap.findNeighbors(mLineBeans, changeDiffId2);
                    // insideId1 becomes the id used to filter updateLines. When the kept port has
                    // a source, insideId1 becomes whichever of the two ids differs from that
                    // source, or an empty string if the source is neither. When the kept port has
                    // no source, insideId1 stays unchanged if it equals the rewritten port's
                    // source id, and otherwise becomes insideId2.
                    if(donotNeedChange.getSource() == null) {
                        if(!needChangeInput.getSource().getId().equals(insideId1)) {
                            insideId1 = insideId2;
                        }
                    }else {
                        if(donotNeedChange.getSource().getId().equals(insideId1)) {
                            insideId1 = insideId2;
                        }else if(!donotNeedChange.getSource().getId().equals(insideId2)) {
                            insideId1 = "";
                        }
                    }
                    // updateLines is narrowed by filterIdsWithUpdate against insideId1 and stored
                    // back under changeDiffId2 before the port is rewritten.
                    updateLines = InputLinkUtil.filterIdsWithUpdate(updateLines, c, insideId1);
                    LinkMap.putLinks(mLineBeans,changeDiffId2,updateLines);
                    // The rewritten port takes the kept port's voltage list and source and drops
                    // every id left in updateLines from its links. removeLineFromInputs then
                    // removes changeDiffId2 from those neighbours' link lists, so each link is cut
                    // from both sides.
                    needChangeInput.setV(donotNeedChange.getV());
                    needChangeInput.setSource(donotNeedChange.getSource());
                    List<String> currLinks = needChangeInput.getLink();
                    for(String updateLine : updateLines) {
                        currLinks.remove(updateLine);
                    }
                    needChangeInput.setLink(currLinks);
                    changeCompBean.setInput(InputLinkUtil.replaceInput(changeCompBean.getInput(), needChangeInput));
                    c.set(changeCompIndex, changeCompBean);
                    removeLineFromInputs(c, changeDiffId2, updateLines);
                }else {
                    // This path is taken when the net does not leave exactly two known ids.
                    // changedInputId is detached from all its neighbours and its link list is
                    // emptied. Then the port itself and each neighbour are reset through
                    // resetInput.
                    Set<String> updateLineIds = LinkMap.findNeighbors(mLineBeans, changedInputId);
                    LinkMap.putLinks(mLineBeans, changedInputId, updateLineIds);
                    changeInputBean.setLink(new ArrayList<>());
                    changeCompBean.setInput(InputLinkUtil.replaceInput(changeCompBean.getInput(), changeInputBean));
                    c.set(changeCompIndex,changeCompBean);
                    // resetInput clears the port only if its net, now without outside links,
                    // reaches no source id.
                    resetInput(changeCompBean, c, mLineBeans, changeCompIndex, changedInputId);
                    for(String neighborId : updateLineIds) {
                        // neighborId is a neighbour's port id, e.g. "K2&t1" for changedInputId "K1&l1";
                        // its component is found by the vid before the "&".
                        String[] ends = neighborId.split("_");
                        String otherEnd;
                        if(ends[0].equals(changedInputId)) {
                            otherEnd = ends[1];
                        }else {
                            otherEnd = ends[0];
                        }
                        for(int l = 0 ; l < c.size() ; l++) {
                            ComponentBean neighborComp = c.get(l);
                            // The neighbour's port drops its link back and its net is re-evaluated.
                            if(!neighborComp.getVid().equals(vidOf(neighborId))) {
                                continue;
                            }else {
                                InputBean neighborInput = InputLinkUtil.findById(neighborComp.getInput(), neighborId);
                                List<String> neighborLinks = neighborInput.getLink();
                                neighborLinks.remove(changedInputId);
                                c.set(l, neighborComp);
                                resetInput(neighborComp, c, mLineBeans, l, neighborId);
                                break;
                            }
                        }
                    }

                }
            }else {
                // The net has no source: vv is still the empty list and s is still null from their
                // initialisation, so applyVoltage clears both ports and the net.
                applyVoltage(changeCompBean, c, mLineBeans, inputIds, vids, changeCompIndex, changeInputBean, changeLineId, vv, s);
            }
        }
        return inputIds;
    }

    /**
     * Moves a component by offsetX and offsetY. It shifts the first two entries of dragArea, the
     * first two coordinates of each touch entry, and every input's x and y; entries 2 and 3 of
     * dragArea keep their values. A null component is ignored. Example: dragArea [10, 20, 110, 70]
     * moved by (5, -5) becomes [15, 15, 110, 70].
     */
    public static void moveBy(ComponentBean changeCompBean, float offsetX, float offsetY) {
        if(changeCompBean == null) {
            return;
        }
        if(!CollectionUtil.isEmpty(changeCompBean.getDragArea())) {
            List<Float> currDrag = changeCompBean.getDragArea();
            currDrag.set(0, changeCompBean.getDragArea().get(0) + offsetX);
            currDrag.set(1, changeCompBean.getDragArea().get(1) + offsetY);
            changeCompBean.setDragArea(currDrag);
        }
        if(!CollectionUtil.isEmpty(changeCompBean.getTouch())) {
            List<List<Float>> currTouch = changeCompBean.getTouch();
            for(int j = 0 ; j < currTouch.size() ; j++) {
                if(!CollectionUtil.isEmpty(currTouch)) {
                    List<Float> currDouble = changeCompBean.getTouch().get(j);
                    currDouble.set(0,currDouble.get(0) + offsetX);
                    currDouble.set(1,currDouble.get(1) + offsetY);
                    currTouch.set(j, currDouble);
                }
            }
            changeCompBean.setTouch(currTouch);
        }
        if(!CollectionUtil.isEmpty(changeCompBean.getInput())) {
            for(int j = 0 ; j < changeCompBean.getInput().size() ; j++) {
                InputBean currInput = changeCompBean.getInput().get(j);
                currInput.setX(currInput.getX() + offsetX);
                currInput.setY(currInput.getY() + offsetY);
                changeCompBean.getInput().set(j,currInput);
            }
        }
    }

    /**
     * Hit test on ports. Scanning from the end of the list, it returns the first component with an
     * input for which GeometryUtil.isPointInCircle, given that input's position, the point and 60,
     * is true. Because the scan runs backwards, a later component in the list wins when two
     * overlap. A null or empty list, or no hit, gives null.
     */
    public static ComponentBean findByInputPoint(List<ComponentBean> c, float x, float y) {
        if( CollectionUtil.isEmpty(c))  return null;
        for(int j = c.size() - 1 ; j >= 0 ; j--) {
            ComponentBean item = c.get(j);
            if(!CollectionUtil.isEmpty(item.getInput())) {
                for(int k = 0 ; k < item.getInput().size() ; k++) {
                    if(GeometryUtil.isPointInCircle(item.getInput().get(k).getX(),item.getInput().get(k).getY(),x,y,60)) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /**
     * First component whose vid equals t, scanning from the start; null when none matches or the
     * list is empty.
     */
    public static ComponentBean findByVid(String t, List<ComponentBean> c) {
        if( CollectionUtil.isEmpty(c))  return null;
        for(int j = 0 ; j < c.size() ; j++) {
            ComponentBean item = c.get(j);
            if(item.getVid().equals(t)) {
                return item;
            }else {
                continue;
            }
        }
        return null;
    }

    /**
     * Same backward scan as findByInputPoint, but tests the point against the four dragArea values
     * with isPointInRect; components without a drag area are skipped.
     */
    public static ComponentBean findByDragArea(List<ComponentBean> c, float x, float y) {
        if(CollectionUtil.isEmpty(c))   return null;
        for(int j = c.size() - 1 ; j >= 0 ; j--) {
            ComponentBean item = c.get(j);
            List<Float> dragArea = item.getDragArea();
            if(!CollectionUtil.isEmpty(dragArea)) {
                if(GeometryUtil.isPointInRect(dragArea.get(0),dragArea.get(1),dragArea.get(2),dragArea.get(3),x,y)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Writes vv and s into two ports of the component, the one whose id is changedId and
     * changeInputBean, and stores both through replaceInputPair. It then writes the component back
     * at changeCompIndex and spreads the same vv and s to every input and vid of the given net and
     * to its line map entries. The caller must have collected the net already, as connectInputs
     * does; an empty vv with a null s clears the net.
     */
    public static void applyVoltage(ComponentBean component, List<ComponentBean> c, Map<String, List<LinePathBean>> mLineBeans, Set<String> inputIds, Set<String> vids, int changeCompIndex, InputBean changeInputBean, String changedId, List<Float> vv, SourceBean s) {
        InputBean changeGoodInput = InputLinkUtil.findById(component.getInput(), changedId);
        changeGoodInput.setV(vv);
        changeGoodInput.setSource(s);
        changeInputBean.setV(vv);
        changeInputBean.setSource(s);
        component.setInput(InputLinkUtil.replaceInputPair(component.getInput(), changeGoodInput, changeInputBean));
        c.set(changeCompIndex,component);
        InputLinkUtil.applyUpdateToSources(c, inputIds, vids, vv, s);
        LinkMap.updateLinks(mLineBeans, inputIds, vv, s);
    }

    /**
     * Turns a switching component's status into internal connections. DeviceTypes' pole count
     * picks a port layout, and the inside links are rebuilt first with applyInsideLinks so that
     * the nets walked by connectInputs and resetInput already follow the new status. Each layout
     * then connects its closed contact pairs and resets the ports of its open contacts. Pole
     * counts other than 4 to 10 and 20 leave the component unchanged.
     */
    public static void updateComponentLinks(ComponentBean changeCompBean, int changeCompIndex, List<ComponentBean> c, Map<String, List<LinePathBean>> mLineBeans) {
        if(DeviceTypes.getPoleCount(changeCompBean.getType()) == 4) {
            if(!CollectionUtil.isEmpty(changeCompBean.getInput())) {
                changeCompBean.setInput(InputLinkUtil.applyInsideLinks(changeCompBean.getVid(), changeCompBean.getType(), changeCompBean.getStatus(), changeCompBean.getInput()));
            }
            c.set(changeCompIndex, changeCompBean);

            // Port ids are built from the vid with IdNames.suffixed, such as "&l1" for the first
            // main pole.
            String l1Id = IdNames.suffixed(changeCompBean.getVid(), "&l1");
            String l2Id = IdNames.suffixed(changeCompBean.getVid(), "&l2");
            String l3Id = IdNames.suffixed(changeCompBean.getVid(), "&l3");
            String t1Id = IdNames.suffixed(changeCompBean.getVid(), "&t1");
            String t2Id = IdNames.suffixed(changeCompBean.getVid(), "&t2");
            String t3Id = IdNames.suffixed(changeCompBean.getVid(), "&t3");
            String no1Id = IdNames.suffixed(changeCompBean.getVid(), "&no1");
            String no2Id = IdNames.suffixed(changeCompBean.getVid(), "&no2");
            // Status 1 connects the three main poles l to t and the no1-no2 pair; any other status
            // resets all eight ports, and a net that still reaches a source elsewhere keeps its
            // voltage.
            if(changeCompBean.getStatus() == 1) {
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, l1Id, t1Id, null);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, l2Id, t2Id, null);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, l3Id, t3Id, null);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, no1Id, no2Id, null);
            }else {
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, l1Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, l2Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, l3Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, t1Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, t2Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, t3Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, no1Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, no2Id);
            }
        }else if(DeviceTypes.getPoleCount(changeCompBean.getType()) == 5) {
            if(!CollectionUtil.isEmpty(changeCompBean.getInput())) {
                changeCompBean.setInput(InputLinkUtil.applyInsideLinks(changeCompBean.getVid(), changeCompBean.getType(), changeCompBean.getStatus(), changeCompBean.getInput()));
            }
            c.set(changeCompIndex, changeCompBean);

            String l1Id = IdNames.suffixed(changeCompBean.getVid(), "&l1");
            String l2Id = IdNames.suffixed(changeCompBean.getVid(), "&l2");
            String l3Id = IdNames.suffixed(changeCompBean.getVid(), "&l3");
            String t1Id = IdNames.suffixed(changeCompBean.getVid(), "&t1");
            String t2Id = IdNames.suffixed(changeCompBean.getVid(), "&t2");
            String t3Id = IdNames.suffixed(changeCompBean.getVid(), "&t3");
            String no1Id = IdNames.suffixed(changeCompBean.getVid(), "&nc1");
            String no2Id = IdNames.suffixed(changeCompBean.getVid(), "&nc2");
            // Here the variables no1Id and no2Id hold the nc1 and nc2 ports. That pair is
            // connected only when the main poles are not, the opposite of the four-pole no pair.
            if(changeCompBean.getStatus() == 1) {
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, l1Id, t1Id, null);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, l2Id, t2Id, null);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, l3Id, t3Id, null);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, no1Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, no2Id);
            }else {
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, l1Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, l2Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, l3Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, t1Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, t2Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, t3Id);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, no1Id, no2Id, null);
            }
        }else if(DeviceTypes.getPoleCount(changeCompBean.getType()) == 6) {
            if(!CollectionUtil.isEmpty(changeCompBean.getInput())) {
                changeCompBean.setInput(InputLinkUtil.applyInsideLinks(changeCompBean.getVid(), changeCompBean.getType(), changeCompBean.getStatus(), changeCompBean.getInput()));
            }
            c.set(changeCompIndex, changeCompBean);

            String l1Id = IdNames.suffixed(changeCompBean.getVid(), "&l1");
            String l2Id = IdNames.suffixed(changeCompBean.getVid(), "&l2");
            String l3Id = IdNames.suffixed(changeCompBean.getVid(), "&l3");
            String t1Id = IdNames.suffixed(changeCompBean.getVid(), "&t1");
            String t2Id = IdNames.suffixed(changeCompBean.getVid(), "&t2");
            String t3Id = IdNames.suffixed(changeCompBean.getVid(), "&t3");
            String no1Id = IdNames.suffixed(changeCompBean.getVid(), "&no1");
            String no2Id = IdNames.suffixed(changeCompBean.getVid(), "&no2");
            // no3Id and no4Id hold the nc1 and nc2 ports. Status 1 closes the main poles and
            // no1-no2 and resets the nc ports; any other status resets the main and no ports and
            // closes nc1-nc2.
            String no3Id = IdNames.suffixed(changeCompBean.getVid(), "&nc1");
            String no4Id = IdNames.suffixed(changeCompBean.getVid(), "&nc2");

            if(changeCompBean.getStatus() == 1) {
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, l1Id, t1Id, null);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, l2Id, t2Id, null);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, l3Id, t3Id, null);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, no1Id, no2Id, null);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, no3Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, no4Id);
            }else {
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, l1Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, l2Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, l3Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, t1Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, t2Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, t3Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, no1Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, no2Id);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, no3Id, no4Id, null);
            }
        }else if(DeviceTypes.getPoleCount(changeCompBean.getType()) == 7) {
            if(!CollectionUtil.isEmpty(changeCompBean.getInput())) {
                changeCompBean.setInput(InputLinkUtil.applyInsideLinks(changeCompBean.getVid(), changeCompBean.getType(), changeCompBean.getStatus(), changeCompBean.getInput()));
            }
            c.set(changeCompIndex, changeCompBean);

            String l1Id = IdNames.suffixed(changeCompBean.getVid(), "&l1");
            String l2Id = IdNames.suffixed(changeCompBean.getVid(), "&l2");
            String l3Id = IdNames.suffixed(changeCompBean.getVid(), "&l3");
            String t1Id = IdNames.suffixed(changeCompBean.getVid(), "&t1");
            String t2Id = IdNames.suffixed(changeCompBean.getVid(), "&t2");
            String t3Id = IdNames.suffixed(changeCompBean.getVid(), "&t3");
            String no1Id = IdNames.suffixed(changeCompBean.getVid(), "&no1");
            String no2Id = IdNames.suffixed(changeCompBean.getVid(), "&no2");
            String no3Id = IdNames.suffixed(changeCompBean.getVid(), "&no3");
            String no4Id = IdNames.suffixed(changeCompBean.getVid(), "&no4");
            String nc1Id = IdNames.suffixed(changeCompBean.getVid(), "&nc1");
            String nc2Id = IdNames.suffixed(changeCompBean.getVid(), "&nc2");
            String nc3Id = IdNames.suffixed(changeCompBean.getVid(), "&nc3");
            String nc4Id = IdNames.suffixed(changeCompBean.getVid(), "&nc4");
            // Seven poles: the two no pairs, no1-no2 and no3-no4, follow the main poles, and the
            // two nc pairs take the opposite state.
            if(changeCompBean.getStatus() == 1) {
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, l1Id, t1Id, null);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, l2Id, t2Id, null);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, l3Id, t3Id, null);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, no1Id, no2Id, null);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, no3Id, no4Id, null);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, nc1Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, nc2Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, nc3Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, nc4Id);
            }else {
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, l1Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, l2Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, l3Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, t1Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, t2Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, t3Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, no1Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, no2Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, no3Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, no4Id);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, nc1Id, nc2Id, null);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, nc3Id, nc4Id, null);
            }
        }else if(DeviceTypes.getPoleCount(changeCompBean.getType()) == 8) {
            if(!CollectionUtil.isEmpty(changeCompBean.getInput())) {
                changeCompBean.setInput(InputLinkUtil.applyInsideLinks(changeCompBean.getVid(), changeCompBean.getType(), changeCompBean.getStatus(), changeCompBean.getInput()));
            }
            c.set(changeCompIndex, changeCompBean);
            String com1Id = IdNames.suffixed(changeCompBean.getVid(), "&com1");
            String com2Id = IdNames.suffixed(changeCompBean.getVid(), "&com2");
            String nc1Id = IdNames.suffixed(changeCompBean.getVid(), "&nc1");
            String nc2Id = IdNames.suffixed(changeCompBean.getVid(), "&nc2");
            String no1Id = IdNames.suffixed(changeCompBean.getVid(), "&no1");
            String no2Id = IdNames.suffixed(changeCompBean.getVid(), "&no2");

            // Eight poles with two com ports: status 1 routes com1 and com2 to no1 and no2 and
            // resets the nc ports; otherwise com goes to nc and the no ports are reset.
            if(changeCompBean.getStatus() == 1) {
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, com1Id, no1Id, null);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, com2Id, no2Id, null);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, nc1Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, nc2Id);
            }else {
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, com1Id, nc1Id, null);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, com2Id, nc2Id, null);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, no1Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, no2Id);
            }
        }else if(DeviceTypes.getPoleCount(changeCompBean.getType()) == 9) {
            if(!CollectionUtil.isEmpty(changeCompBean.getInput())) {
                changeCompBean.setInput(InputLinkUtil.applyInsideLinks(changeCompBean.getVid(), changeCompBean.getType(), changeCompBean.getStatus(), changeCompBean.getInput()));
            }
            c.set(changeCompIndex, changeCompBean);
            String com1Id = IdNames.suffixed(changeCompBean.getVid(), "&com1");
            String com2Id = IdNames.suffixed(changeCompBean.getVid(), "&com2");
            String com3Id = IdNames.suffixed(changeCompBean.getVid(), "&com3");
            String com4Id = IdNames.suffixed(changeCompBean.getVid(), "&com4");
            String nc1Id = IdNames.suffixed(changeCompBean.getVid(), "&nc1");
            String nc2Id = IdNames.suffixed(changeCompBean.getVid(), "&nc2");
            String nc3Id = IdNames.suffixed(changeCompBean.getVid(), "&nc3");
            String nc4Id = IdNames.suffixed(changeCompBean.getVid(), "&nc4");
            String no1Id = IdNames.suffixed(changeCompBean.getVid(), "&no1");
            String no2Id = IdNames.suffixed(changeCompBean.getVid(), "&no2");
            String no3Id = IdNames.suffixed(changeCompBean.getVid(), "&no3");
            String no4Id = IdNames.suffixed(changeCompBean.getVid(), "&no4");

            // Nine poles: the same com switching as eight poles, applied to four com ports.
            if(changeCompBean.getStatus() == 1) {
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, com1Id, no1Id, null);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, com2Id, no2Id, null);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, com3Id, no3Id, null);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, com4Id, no4Id, null);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, nc1Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, nc2Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, nc3Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, nc4Id);
            }else {
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, com1Id, nc1Id, null);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, com2Id, nc2Id, null);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, com3Id, nc3Id, null);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, com4Id, nc4Id, null);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, no1Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, no2Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, no3Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, no4Id);
            }
        }else if(DeviceTypes.getPoleCount(changeCompBean.getType()) == 10) {
            if(!CollectionUtil.isEmpty(changeCompBean.getInput())) {
                changeCompBean.setInput(InputLinkUtil.applyInsideLinks(changeCompBean.getVid(), changeCompBean.getType(), changeCompBean.getStatus(), changeCompBean.getInput()));
            }
            c.set(changeCompIndex, changeCompBean);
            String com1Id = IdNames.suffixed(changeCompBean.getVid(), "&com1");
            String com2Id = IdNames.suffixed(changeCompBean.getVid(), "&com2");
            String nc1Id = IdNames.suffixed(changeCompBean.getVid(), "&nc1");
            String nc2Id = IdNames.suffixed(changeCompBean.getVid(), "&nc2");
            String no1Id = IdNames.suffixed(changeCompBean.getVid(), "&no1");
            String no2Id = IdNames.suffixed(changeCompBean.getVid(), "&no2");

            // Pole count 10 is the only layout with three outcomes, and it reads the timed status
            // that updateStatus keeps: 2 once the delay has run, 1 while it runs, anything else
            // idle.
            if (changeCompBean.getStatus() == 2) {
                //状态为2才算动作 其他状态包括状态为1正在延时 都不让动作触发
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, com1Id, no1Id, null);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, com2Id, no2Id, null);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, nc1Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, nc2Id);
            }else if(changeCompBean.getStatus() == 1)   {
                //状态为1的时候 通电 com -》 no 并且动作 com -》nc 并且不动作
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, com1Id, no1Id, null);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, com2Id, nc2Id, null);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, nc1Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, no2Id);
            }else {
                //否则的话 都回到 nc 动作给断开
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, com1Id, nc1Id, null);
                connectInputs(changeCompBean, c, mLineBeans, changeCompIndex, com2Id, nc2Id, null);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, no1Id);
                resetInput(changeCompBean, c, mLineBeans, changeCompIndex, no2Id);
            }
        }else if(DeviceTypes.getPoleCount(changeCompBean.getType()) == 20) {
            // Pole count 20 acts only at status 1, setting the dcl ports from
            // createTwentyFourValues and the dcn ports from createZeroValues. Nothing is written
            // back into c or spread to the nets here, and any other status changes nothing.
            if(changeCompBean.getStatus() == 1) {
                InputBean cca1 = InputLinkUtil.findByIdContaining(changeCompBean.getInput(), "&dcl1");
                InputBean cca2 = InputLinkUtil.findByIdContaining(changeCompBean.getInput(), "&dcl2");
                InputBean ccb1 = InputLinkUtil.findByIdContaining(changeCompBean.getInput(), "&dcn1");
                InputBean ccb2 = InputLinkUtil.findByIdContaining(changeCompBean.getInput(), "&dcn2");
                cca1.setV(InputLinkUtil.createTwentyFourValues());
                cca2.setV(InputLinkUtil.createTwentyFourValues());
                ccb1.setV(InputLinkUtil.createZeroValues());
                ccb2.setV(InputLinkUtil.createZeroValues());
            }

        }
    }

    /**
     * Deletes the first component with the given vid and undoes its wiring. Each of its links
     * yields two candidate line keys, link_id and id_link, so a line stored in either orientation
     * is found. Example: input "K1&l1" linked to "K2&t1" gives "K2&t1_K1&l1" and "K1&l1_K2&t1",
     * and "K2" is kept as a neighbour vid. Matching keys leave mLineBeans, the neighbours lose
     * their links to the vid, and each neighbour port that lost a link has its net evaluated
     * again.
     */
    public static void removeComponent(List<ComponentBean> c, Map<String, List<LinePathBean>> mLineBeans, String vid) {
        Set<String> removedLines = new HashSet<>();
        Set<String> linkedVids = new HashSet<>();
        for(int j = 0 ; j < c.size() ; j++) {
            ComponentBean item = c.get(j);
            if(!item.getVid().equals(vid)) {
                continue;
            }
            List<InputBean> inputBeans = item.getInput();
            for(int k = 0 ; k < inputBeans.size() ; k++) {
                InputBean inputBean = inputBeans.get(k);
                List<String> links = inputBean.getLink();
                if(!CollectionUtil.isEmpty(links)) {
                    for(int l = 0 ; l < links.size() ; l++) {
                        removedLines.add(links.get(l) + "_" + inputBean.getId());
                        removedLines.add(inputBean.getId() + "_" + links.get(l));
                        String[] tmp = links.get(l).split("&");
                        if(!tmp[0].equals(vid)) {
                            linkedVids.add(tmp[0]);
                        }
                    }
                }
            }
            // The break right after c.remove(j) stops the loop before the indices shift, so only
            // the first match is removed.
            c.remove(j);
            break;
        }
        // Keys are gathered first and removed afterwards, because removing from the map while
        // iterating its entrySet would throw ConcurrentModificationException.
        if(mLineBeans != null && mLineBeans.size() > 0) {
            List<String> removeKeys = new ArrayList<>();
            for(Map.Entry<String, List<LinePathBean>> entry : mLineBeans.entrySet()) {
                String key = entry.getKey();
                if(removedLines.contains(key)) {
                    removeKeys.add(key);
                }
            }
            if(!CollectionUtil.isEmpty(removeKeys)) {
                for(String key : removeKeys) {
                    mLineBeans.remove(key);
                }
            }
        }
        // drop links that pointed at the removed component and remember which inputs lost one
        Set<String> changedInputIds = new HashSet<>();
        for(int j = 0 ; j < c.size() ; j++) {
            ComponentBean item = c.get(j);
            if(linkedVids.contains(item.getVid())) {
                List<InputBean> inputBeans = item.getInput();
                for(int k = 0 ; k < inputBeans.size() ; k++) {
                    List<String> links = inputBeans.get(k).getLink();
                    if(!CollectionUtil.isEmpty(links)) {
                        // Matching links are collected during the scan and removed after it, so
                        // the index loop over links is not shifted while it runs.
                        List<String> removeLinks = new ArrayList<>();
                        for(int l = 0 ; l < links.size() ; l++) {
                            // The vid is matched whole, so removing "K1" leaves links to "K10".
                            if(vidOf(links.get(l)).equals(vid)) {
                                removeLinks.add(links.get(l));
                                changedInputIds.add(inputBeans.get(k).getId());
                            }
                        }
                        if(!CollectionUtil.isEmpty(removeLinks)) {
                            for(String removeLink : removeLinks) {
                                links.remove(removeLink);
                            }
                        }
                    }
                }
            }
        }
        // Each port that lost a link has its net collected again without the removed component.
        // The net is given the values of the first matching isOnlyType check, in the order L1, L2,
        // L3, L, N as in connectInputs, or is cleared when none matches.
        for(String changedInputId : changedInputIds) {
            UpdateIds uu = LinkageUtil.collectUpdateSet(changedInputId, c);
            Set<String> inputIds = uu.getAllUpdateInputeIds();
            Set<String> vids = uu.getAllUpdateCompVids();
            if(ConnectionClassifier.isOnlyType("L1&i0", inputIds)) {
                InputLinkUtil.applyUpdateToSources(c, inputIds, vids, InputLinkUtil.createL1Range(), InputLinkUtil.createL1Style());
                LinkMap.updateLinks(mLineBeans, inputIds, InputLinkUtil.createRedRange(), InputLinkUtil.createL1Style());
            }else if(ConnectionClassifier.isOnlyType("L2&i0", inputIds)) {
                InputLinkUtil.applyUpdateToSources(c, inputIds, vids, InputLinkUtil.createL2Range(), InputLinkUtil.createL2Style());
                LinkMap.updateLinks(mLineBeans, inputIds, InputLinkUtil.createRedRange(), InputLinkUtil.createL2Style());
            }else if(ConnectionClassifier.isOnlyType("L3&i0", inputIds)) {
                InputLinkUtil.applyUpdateToSources(c, inputIds, vids, InputLinkUtil.createL3Range(), InputLinkUtil.createL3Style());
                LinkMap.updateLinks(mLineBeans, inputIds, InputLinkUtil.createRedRange(), InputLinkUtil.createL3Style());
            }else if(ConnectionClassifier.isOnlyType("L&i0", inputIds)) {
                InputLinkUtil.applyUpdateToSources(c, inputIds, vids, InputLinkUtil.createRedRange(), InputLinkUtil.createRedStyle());
                LinkMap.updateLinks(mLineBeans, inputIds, InputLinkUtil.createRedRange(), InputLinkUtil.createRedStyle());
            }else if(ConnectionClassifier.isOnlyType("N&i0", inputIds)) {
                InputLinkUtil.applyUpdateToSources(c, inputIds, vids, InputLinkUtil.createBlueRange(), InputLinkUtil.createBlueStyle());
                LinkMap.updateLinks(mLineBeans, inputIds, InputLinkUtil.createBlueRange(), InputLinkUtil.createBlueStyle());
            }else {
                InputLinkUtil.applyUpdateToSources(c, inputIds, vids, new ArrayList<>(), null);
                LinkMap.updateLinks(mLineBeans, inputIds, new ArrayList<>(), null);
            }
        }
    }

    /**
     * Runs updateComponentLinks for each index in list order. Each call can rewrite ports of other
     * components through their nets, so a component later in the list sees the effects of earlier
     * ones.
     */
    public static void updateAll(List<ComponentBean> c, Map<String, List<LinePathBean>> mLineBeans) {
        for(int j = 0 ; j < c.size() ; j++) {
            updateComponentLinks(c.get(j), j, c, mLineBeans);
        }
    }

    /**
     * Links come first and statuses second, because updateStatus reads the voltages that the link
     * pass has just spread. A status changed in this call becomes new connections only on the next
     * refreshAll.
     */
    public static void refreshAll(List<ComponentBean> c, Map<String, List<LinePathBean>> mLineBeans) {
        updateAll(c, mLineBeans);
        updateStatusAll(c);
    }
    /**
     * Selects every component whose vid equals changeCompBean's vid and deselects the rest; only
     * the vid is used, so changeCompBean itself need not be in c.
     */
    public static void selectOnly(ComponentBean changeCompBean, List<ComponentBean> c) {
        if(CollectionUtil.isEmpty(c)) {
            return;
        }else {
            //找到了选中的组件，取消其他的组件的选中状态
            for (int j = c.size() - 1; j >= 0; j--) {
                ComponentBean item = c.get(j);
                if (changeCompBean.getVid().equals(item.getVid())) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            }
        }
    }

    /**
     * Deselects every component; a null or empty list is ignored.
     */
    public static void clearSelection(List<ComponentBean> c) {
        if(CollectionUtil.isEmpty(c)) {
            return;
        }else {
            for (int j = 0 ; j < c.size() ; j++) {
                c.get(j).setSelected(false);
            }
        }
    }
    /**
     * Derives one component's status from the voltages on its ports, by pole count, and returns
     * the same bean. changeStatusOfLastTime records whether the status moved. Pole counts outside
     * 2, 3, 4 to 10 and 20 come back unchanged. c is needed only for the motor checks.
     */
    public static ComponentBean updateStatus(List<ComponentBean> c, ComponentBean changeCompBean) {
        if(DeviceTypes.getPoleCount(changeCompBean.getType()) == 2) {
            changeCompBean.setStatus(twoPoleStatus(changeCompBean.getInput()));
        }else if(DeviceTypes.getPoleCount(changeCompBean.getType()) == 3) {
            // Pole count 3 splits by exact type name: "Motor3" and "Motor2" use the motor checks,
            // which walk nets in c, and any other three-pole type uses threePoleStatus.
            if(changeCompBean.getType().equals("Motor3")) {
                changeCompBean.setStatus(motor3Status(c, changeCompBean.getInput()));
            }else if(changeCompBean.getType().equals("Motor2")) {
                changeCompBean.setStatus(motor2Status(c, changeCompBean.getInput()));
            }else {

                changeCompBean.setStatus(threePoleStatus(changeCompBean.getInput()));
            }
        }else if(DeviceTypes.getPoleCount(changeCompBean.getType()) == 20) {
            // The pole-20 supply test uses the first inputs whose ids contain "&l" and "&n".
            // Either may be missing, in which case a null voltage list is passed to isNearSpacing.
            InputBean l1Bean = InputLinkUtil.findByIdContaining(changeCompBean.getInput(), "&l");
            InputBean n1Bean = InputLinkUtil.findByIdContaining(changeCompBean.getInput(), "&n");
            List<Float> lvs = null, nvs = null;
            if (l1Bean != null) {
                lvs = l1Bean.getV();
            }
            if (n1Bean != null) {
                nvs = n1Bean.getV();
            }
            if (ConnectionClassifier.isNearSpacing(lvs, nvs)) {
                boolean statusChanged = false;
                // statusChanged is true only when the status moves into 1. The flag is set only
                // while it is false, so once true it stays true through later passes at status 1
                // until a status-0 pass overwrites it.
                if (changeCompBean.getStatus() != 1) {
                    statusChanged = true;
                }
                changeCompBean.setStatus(1);
                if (!changeCompBean.isChangeStatusOfLastTime()) {
                    changeCompBean.setChangeStatusOfLastTime(statusChanged);
                }
            }else {
                boolean statusChanged = false;
                if (changeCompBean.getStatus() != 0) {
                    statusChanged = true;
                }
                // Status 0 always overwrites the flag, which is true only if the status was not
                // already 0.
                changeCompBean.setStatus(0);
                changeCompBean.setChangeStatusOfLastTime(statusChanged);
            }
        }else if(DeviceTypes.getPoleCount(changeCompBean.getType()) == 4 || DeviceTypes.getPoleCount(changeCompBean.getType()) == 5 || DeviceTypes.getPoleCount(changeCompBean.getType()) == 6 || DeviceTypes.getPoleCount(changeCompBean.getType()) == 7
        || DeviceTypes.getPoleCount(changeCompBean.getType()) == 8 || DeviceTypes.getPoleCount(changeCompBean.getType()) == 9) {
            // The coil test for pole counts 4 to 9 reads the "&a1" port and, as its partner, "&a2"
            // for 7 to 9 but "&a21" for 4 to 6.
            InputBean a1Bean = InputLinkUtil.findByIdContaining(changeCompBean.getInput(), "&a1");
            InputBean a2Bean;
            if(DeviceTypes.getPoleCount(changeCompBean.getType()) == 7 || DeviceTypes.getPoleCount(changeCompBean.getType()) == 8 || DeviceTypes.getPoleCount(changeCompBean.getType()) == 9) {
                a2Bean = InputLinkUtil.findByIdContaining(changeCompBean.getInput(), "&a2");
            }else {
                a2Bean = InputLinkUtil.findByIdContaining(changeCompBean.getInput(), "&a21");
            }
            List<Float> a1Volt = null, a2Volt = null;
            if(a1Bean != null)  a1Volt = a1Bean.getV();
            if(a2Bean != null)   a2Volt = a2Bean.getV();
            if(ConnectionClassifier.isNearSpacing(a1Volt, a2Volt)) {
                boolean statusChanged = false;
                if(changeCompBean.getStatus() != 1) {
                    statusChanged = true;
                }
                changeCompBean.setStatus(1);
                if(!changeCompBean.isChangeStatusOfLastTime()) {
                    changeCompBean.setChangeStatusOfLastTime(statusChanged);
                }
            }else if(!CollectionUtil.isEmpty(changeCompBean.getTowStatus()) && changeCompBean.getTowStatus().get(0) == true) {
                boolean statusChanged = false;
                if(changeCompBean.getStatus() != 1) {
                    statusChanged = true;
                }
                changeCompBean.setStatus(1);
                if(!changeCompBean.isChangeStatusOfLastTime()) {
                    changeCompBean.setChangeStatusOfLastTime(statusChanged);
                }
            }else {
                boolean statusChanged = false;
                if(changeCompBean.getStatus() != 0) {
                    statusChanged = true;
                }
                changeCompBean.setStatus(0);
                changeCompBean.setChangeStatusOfLastTime(statusChanged);
            }
        }else if(DeviceTypes.getPoleCount(changeCompBean.getType()) == 10) {
            InputBean a1Bean = InputLinkUtil.findByIdContaining(changeCompBean.getInput(), "&a1");
            InputBean a2Bean = InputLinkUtil.findByIdContaining(changeCompBean.getInput(), "&a2");

            List<Float> a1Volt = null, a2Volt = null;
            if(a1Bean != null)  a1Volt = a1Bean.getV();
            if(a2Bean != null)   a2Volt = a2Bean.getV();
            if(ConnectionClassifier.isNearSpacing(a1Volt, a2Volt)) {
                // Once the status is 2 the timer is closed (open is false), so later powered
                // passes keep status 2 and only clear the change flag.
                if(changeCompBean.getStatus() == 2) {
                    changeCompBean.setChangeStatusOfLastTime(false);
                }else if(!changeCompBean.isOpen()) {
                    changeCompBean.setStatus(1);
                    changeCompBean.setCurrDelayTime(0);
                    changeCompBean.setStartTime(System.currentTimeMillis());
                    changeCompBean.setOpen(true);
                    changeCompBean.setChangeStatusOfLastTime(true);
                }else {
                    int secs = (int)((System.currentTimeMillis() - changeCompBean.getStartTime()) / 1000);
                    if(secs >= changeCompBean.getTotalDelayTime()) {
                        changeCompBean.setCurrDelayTime(0);
                        changeCompBean.setOpen(false);
                        changeCompBean.setStartTime(0);
                        changeCompBean.setStatus(2);
                        changeCompBean.setChangeStatusOfLastTime(true);
                    }else {
                        changeCompBean.setCurrDelayTime(secs);
                        changeCompBean.setChangeStatusOfLastTime(true);
                    }
                }
            }else {
                // Loss of coil voltage cancels any running delay and returns to 0, whatever stage
                // the timer had reached.
                boolean statusChanged = false;
                if(changeCompBean.getStatus() != 0) {
                    statusChanged = true;
                }
                changeCompBean.setStatus(0);
                changeCompBean.setCurrDelayTime(0);
                changeCompBean.setStartTime(0);
                changeCompBean.setOpen(false);
                changeCompBean.setChangeStatusOfLastTime(statusChanged);
            }
        }
        return changeCompBean;
    }

    /**
     * Recomputes each status in list order, passing the whole list so the motor checks can walk
     * nets. Returns the same list, unchanged when it is null or empty.
     */
    public static List<ComponentBean> updateStatusAll(List<ComponentBean> c) {
        if(CollectionUtil.isEmpty(c)) {
            return c;
        }
        for(ComponentBean dd : c) {
            updateStatus(c, dd);
        }
        return c;
    }
}
