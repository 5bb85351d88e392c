/*
 * Keeps component ports and the line-path map in step, with each line keyed by its two port ids
 * joined by "_". link resets all wiring state, and removeLink drops one line from both the map and
 * its two ports, then has LinkageUtil reset those ports. findNeighbors and putLinks find and
 * delete lines touching a port. collectLines turns the lines on a component's ports into
 * connectors, which updateLinePaths later writes back into the map. updateLinks stamps a voltage
 * list and source onto the ends of lines touching given ports.
 */
package app.circuit;

import app.device.DeviceTypes;
import app.model.ComponentBean;
import app.model.InputBean;
import app.model.LineConnector;
import app.model.LinePathBean;
import app.model.SourceBean;
import app.util.CollectionUtil;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LinkMap {

    public static void link(List<ComponentBean> componentList,
                                  Map<String, List<LinePathBean>> lineMap) {
        // The map is emptied before the component check, so an empty component list still leaves
        // no lines.
        lineMap.clear();

        if (CollectionUtil.isEmpty(componentList)) {
            return;
        }

        for (ComponentBean componentBean : componentList) {
            // Only components whose pole count is in the listed set get status 0; any other count
            // leaves status unchanged.
            int pole = DeviceTypes.getPoleCount(componentBean.getType());
            switch (pole) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 20:
                    componentBean.setStatus(0);
                    break;
                default:
                    break;
            }
            for (InputBean inputBean : componentBean.getInput()) {
                if (!CollectionUtil.isEmpty(inputBean.getLink())) {
                    // Link lists are cleared in place rather than replaced, so each port keeps the
                    // same list object.
                    inputBean.getLink().clear();
                }
                // Ports of a "Source" component keep their voltage list and source, while every
                // other port gets a fresh empty voltage list and a null source. getType() must be
                // non-null here.
                if (!componentBean.getType().equals("Source")) {
                    inputBean.setV(new ArrayList<>());
                    inputBean.setSource(null);
                }
            }
        }
    }

    // 线路键格式为 "起点端口_终点端口"，端口格式为 "元件vid&端口"
    public static void removeLink(List<ComponentBean> componentList,
                                  Map<String, List<LinePathBean>> lineMap,
                                  String lineId) {
        // A null map or component list returns before the line is removed.
        if (lineMap == null) {
            return;
        }
        if (componentList == null) {
            return;
        }
        lineMap.remove(lineId);

        // "A&i0_B&i1" gives tempA "A&i0" with vid "A", and tempB "B&i1" with vid "B". The key must
        // contain "_", or reading a[1] throws.
        String[] a = lineId.split("_");
        String tempA = a[0];
        String tempAId = tempA.split("&")[0];
        String tempB = a[1];
        String tempBId = tempB.split("&")[0];

        for (int i = 0; i < componentList.size(); i++) {
            ComponentBean componentBean = componentList.get(i);
            String id = componentBean.getVid();
            if (id.equals(tempAId)) {
                // The port is looked up by full port id and used without a null check, so it must
                // exist on that component. Each end removes the opposite port id from its link
                // list, and when both ends share a vid, both branches run on the same component.
                InputBean inputBean = InputLinkUtil.findById(componentBean.getInput(), tempA);
                inputBean.getLink().remove(tempB);
            }
            if (id.equals(tempBId)) {
                InputBean inputBean = InputLinkUtil.findById(componentBean.getInput(), tempB);
                inputBean.getLink().remove(tempA);
            }
        }

        // Ports are reset in a second pass, so both ends have already dropped the link before
        // either resetInput call.
        for (int i = 0; i < componentList.size(); i++) {
            ComponentBean componentBean = componentList.get(i);
            String id = componentBean.getVid();
            if (id.equals(tempAId)) {
                // resetInput receives the component's index in the list as well as the port being
                // reset.
                LinkageUtil.resetInput(componentBean, componentList, lineMap, i, tempA);
            }
            if (id.equals(tempBId)) {
                LinkageUtil.resetInput(componentBean, componentList, lineMap, i, tempB);
            }
        }
    }

    /**
     * Returns, for every line with an end matching vId, the opposite end; a null or empty map
     * yields an empty set.
     */
    public static Set<String> findNeighbors(Map<String, List<LinePathBean>> lineMap, String vId) {
        Set<String> neighborSet = new HashSet<>();
        if (lineMap != null && lineMap.size() > 0) {
            for (Map.Entry<String, List<LinePathBean>> entry : lineMap.entrySet()) {
                String key = entry.getKey();
                String[] a = key.split("_");
                // Matching uses contains, not equals, so an end counts when its text occurs inside
                // vId. A line from a port to itself adds that port.
                if (vId.contains(a[0])) {
                    neighborSet.add(a[1]);
                }
                if (vId.contains(a[1])) {
                    neighborSet.add(a[0]);
                }
            }
        }

        return neighborSet;
    }

    /**
     * Removes rather than adds: every line joining id and any neighbor, in either key order, is
     * deleted from lineMap, and the same map instance is returned.
     */
    public static Map<String, List<LinePathBean>> putLinks(Map<String, List<LinePathBean>> lineMap,
                                                                     String id,
                                                                     Set<String> neighborSet) {
        if ((neighborSet != null) && (neighborSet.size() > 0)) {
            Set<String> linkSet = new HashSet<>();
            for (String token : neighborSet) {
                linkSet.add(id + "_" + token);
                linkSet.add(token + "_" + id);
            }

            if (lineMap != null && lineMap.size() > 0) {
                // Matching keys are gathered first and removed after the loop, because removing
                // from the map while iterating its entry set would make the iterator fail.
                List<String> keys = new ArrayList<>();
                for (Map.Entry<String, List<LinePathBean>> entry : lineMap.entrySet()) {
                    String key = entry.getKey();

                    if (linkSet.contains(key)) {
                        keys.add(key);
                    }
                }

                if (!CollectionUtil.isEmpty(keys)) {
                    for (String key : keys) {
                        lineMap.remove(key);
                    }
                }
            }
        }

        return lineMap;
    }

    /**
     * Builds one connector per stored line on target's ports and also inserts a duplicate point
     * into each stored path. lineList is cleared only when target has ports; with none, it keeps
     * its old contents.
     */
    public static void collectLines(ComponentBean target,
                                    Map<String, List<LinePathBean>> lineMap,
                                    List<LineConnector> lineList) {
        if (CollectionUtil.isEmpty(target.getInput())) {
            return;
        }

        lineList.clear();
        for (int i = 0; i < target.getInput().size(); i++) {
            String id = target.getInput().get(i).getId();
            List<String> links = target.getInput().get(i).getLink();

            if (CollectionUtil.isEmpty(links)) {
                continue;
            }

            // Both key orders are tried because the port may be either end of a line, and only
            // keys present in the map produce a connector.
            List<String> lines = new ArrayList<>();
            for (String s : links) {
                lines.add(id + "_" + s);
                lines.add(s + "_" + id);
            }

            for (String line : lines) {
                List<LinePathBean> lineInts = lineMap.get(line);

                if (!CollectionUtil.isEmpty(lineInts)) {
                    // The color falls back to black when the first point or its source is null.
                    String color = "#000000";
                    if (lineInts.get(0) != null) {
                        if (lineInts.get(0).getSource() != null) {
                            color = lineInts.get(0).getSource().getColor();
                        }
                    }

                    String[] strings = line.split("_");
                    // For "A&i0_B&i1" with id "A&i0", the port is the start. A copy of the first
                    // point goes in at index 1, and the connector runs from that point to the
                    // port's stored position.
                    if (id.equals(strings[0])) {
                        lineInts.add(1, new LinePathBean(lineInts.get(0).getX(), lineInts.get(0).getY()));
                        InputBean inputBean = InputLinkUtil.findById(target.getInput(), id);
                        lineList.add(new LineConnector(
                                line,
                                true,
                                color,
                                new LinePathBean(lineInts.get(0).getX(), lineInts.get(0).getY()),
                                new LinePathBean(inputBean.getX(), inputBean.getY())
                        ));
                    } else if (id.equals(strings[1])) {
                        // When the port is the end, the last point is duplicated just before
                        // itself, so get(pos) reads the copy and the original stays last. The
                        // connector runs from the copy to the port's position.
                        int pos = lineInts.size() - 1;
                        float x = lineInts.get(pos).getX();
                        float y = lineInts.get(pos).getY();
                        lineInts.add(pos, new LinePathBean(x, y));
                        InputBean inputBean = InputLinkUtil.findById(target.getInput(), id);
                        lineList.add(new LineConnector(
                                line,
                                true,
                                color,
                                new LinePathBean(lineInts.get(pos).getX(), lineInts.get(pos).getY()),
                                new LinePathBean(inputBean.getX(), inputBean.getY())
                        ));
                    }
                }
            }
        }
    }

    /**
     * Sets v and source on the first and last points of every line whose start or end equals a
     * port in neighborVids. Keys containing any of the five listed "&i0" port names are skipped.
     * All touched points share the same v list and source, and the map's keys are unchanged.
     */
    public static Map<String, List<LinePathBean>> updateLinks(Map<String, List<LinePathBean>> lineMap,
                                                              Set<String> neighborVids,
                                                              List<Float> v,
                                                              SourceBean source) {
        if (lineMap == null || lineMap.size() <= 0) {
            return lineMap;
        }

        for (Map.Entry<String, List<LinePathBean>> entry : lineMap.entrySet()) {
            String key = entry.getKey();
            if (key.contains("L1&i0")
                    || key.contains("L2&i0")
                    || key.contains("L3&i0")
                    || key.contains("L&i0")
                    || key.contains("N&i0")) {
                continue;
            }
            String[] line = key.split("_");

            // neighborVids is matched with equals here, unlike the substring test in
            // findNeighbors.
            if (!neighborVids.contains(line[0]) && !neighborVids.contains(line[1])) {
                continue;
            }

            List<LinePathBean> linePathBeans = entry.getValue();
            if (!CollectionUtil.isEmpty(linePathBeans)) {
                // The setters already change the stored objects, and set and put write back the
                // same references, so map size and iteration are unaffected. A one-point path
                // updates the same object twice.
                LinePathBean start = linePathBeans.get(0);
                start.setV(v);
                start.setSource(source);
                linePathBeans.set(0, start);

                LinePathBean end = linePathBeans.get(linePathBeans.size() - 1);
                end.setV(v);
                end.setSource(source);
                linePathBeans.set(linePathBeans.size() - 1, end);

                lineMap.put(key, linePathBeans);
            }
        }

        return lineMap;
    }


    /**
     * Writes connectors from collectLines back into lineMap. For each connector and each target
     * port at the line's start or end, that end point is moved to the connector's end position,
     * and the connector's start is inserted beside it. Each call therefore grows the path by one
     * point per matching end.
     */
    public static void updateLinePaths(ComponentBean target,
                                       Map<String, List<LinePathBean>> lineMap,
                                       List<LineConnector> lineList) {
        if (target == null || CollectionUtil.isEmpty(target.getInput()) || CollectionUtil.isEmpty(lineList)) {
            return;
        }

        for (LineConnector line : lineList) {
            List<LinePathBean> linePathList = lineMap.get(line.getLineId());

            if (!CollectionUtil.isEmpty(linePathList)) {
                for (InputBean inputBean : target.getInput()) {
                    String vid = inputBean.getId();
                    String[] parts = line.getLineId().split("_");
                    if (vid.equals(parts[0])) {
                        LinePathBean start = linePathList.get(0);
                        // The first point is moved before the insert at index 1, so it stays first
                        // and the new point becomes second.
                        start.setX(line.getEndLinePath().getX());
                        start.setY(line.getEndLinePath().getY());
                        linePathList.set(0, start);
                        LinePathBean newStart = new LinePathBean(line.getStartLinePath().getX(), line.getStartLinePath().getY());
                        linePathList.add(1, newStart);
                        // replace keeps the existing key; the list was already changed in place.
                        lineMap.replace(line.getLineId(), linePathList);
                    } else if (vid.equals(parts[1])) {
                        // Inserting at pos pushes the moved last point to pos+1, so it stays last
                        // with the new point just before it.
                        int pos = linePathList.size() - 1;
                        LinePathBean end = linePathList.get(pos);
                        end.setX(line.getEndLinePath().getX());
                        end.setY(line.getEndLinePath().getY());
                        linePathList.set(pos, end);
                        LinePathBean newEnd = new LinePathBean(line.getStartLinePath().getX(), line.getStartLinePath().getY());
                        linePathList.add(pos, newEnd);
                        lineMap.replace(line.getLineId(), linePathList);
                    }
                }
            }
        }
    }

}
