/*
 * Compares Float lists element by element within a tolerance and tests lists for emptiness.
 */
package app.util;

import java.util.List;

/**
 * 集合类的工具类。
 */
public class CollectionUtil {
    private static final float EPSILON = 1e-5f;

    /**
     * 比较两个集合，判断对应位置的元素之差是否都不超过 {@link CollectionUtil#EPSILON}。
     * 两者都为 null 时相等。
     */
    public static boolean listsEqual(List<Float> list1, List<Float> list2) {
        return CollectionUtil.listsEqualWithin(list1, list2, EPSILON);
    }

    /**
     * 比较两个集合，判断大小是否相同且对应位置的元素之差是否都不超过 epsilon。
     * 两者都为 null 时相等。
     */
    public static boolean listsEqualWithin(List<Float> list1, List<Float> list2, float epsilon) {
        if (list1 == null && list2 == null) {
            return true;
        }
        if (list1 == null || list2 == null) {
            return false;
        }
        // Size is checked first so the loop can index both lists safely.
        if (list1.size() != list2.size()) {
            return false;
        }
        for (int i = 0; i < list1.size(); i++) {
            Float item1 = list1.get(i);
            Float item2 = list2.get(i);
            // Elements are unboxed, so a null element throws; with EPSILON, 1.0 against 1.000001
            // differs by about 1e-6 and passes.
            if (Math.abs(item1 - item2) > epsilon) {
                return false;
            }
        }
        return true;

    }

    /**
     * 判断集合是否为 null 或者为空。
     */
    public static boolean isEmpty(List list) {
        // A null list counts as empty, the same as size zero.
        if (list == null || list.size()<=0) {
            return true;
        }
        return false;
    }
}
