package app.circuit;

import app.model.ComponentBean;

import java.util.List;

public final class ListItemBuilder {
    /**
     * The vid is whatever tmp_vid already holds, followed by the count of items of this type plus
     * last. For example, with "R" and 2 matches and last 1, the vid is "R3". tmp_vid is modified
     * in place.
     */
    public static String buildVid(String type, List items, int last, StringBuilder tmp_vid, ComponentBean componentBean) {
        int j = LinkageUtil.countByType(type, items) + last;
        tmp_vid.append(j);
        String e1 = tmp_vid.toString();
        componentBean.setVid(e1);
        return e1;
    }
}
