package app.circuit;

import app.model.ComponentBean;

import java.util.List;

public final class ListItemBuilder {
    /**
     * The vid is whatever vidPrefix already holds, followed by the count of items of this type plus
     * last. For example, with "R" and 2 matches and last 1, the vid is "R3". vidPrefix is modified
     * in place.
     */
    public static String buildVid(String type, List items, int last, StringBuilder vidPrefix, ComponentBean componentBean) {
        int j = LinkageUtil.countByType(type, items) + last;
        vidPrefix.append(j);
        String vid = vidPrefix.toString();
        componentBean.setVid(vid);
        return vid;
    }
}
