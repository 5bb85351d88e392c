/*
 * Classifies how three points are placed and checks which known line labels appear in a set, with
 * each point a two-element list of x then y. classifyConnections and classifySwapped first require
 * a triangle via isTriangle, whose three sides must each measure between 375 and 385 through
 * isNear380. They then ask isClockwise, which orders the points' angles around the origin, and
 * return an integer code. The label helpers walk DeviceTypes.lineLabels in order and test
 * membership in the given set. No state is kept between calls.
 */
package app.circuit;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.util.CollectionUtil;
import app.device.DeviceTypes;

public class ConnectionClassifier {
    /**
     * True only when type is one of lineLabels, is present in allLines, and no other label is
     * present; entries of allLines outside lineLabels are ignored. A type that is not a label
     * leaves exist false, so the result is false.
     */
    public static boolean isOnlyType(String type, Set<String> allLines) {
        boolean exist = false;
        for (String lt : DeviceTypes.lineLabels) {
            if (lt.equals(type)) {
                if (allLines.contains(lt)) {
                    exist = true;
                } else {
                    return false; // 没有该类型 → 不是唯一
                }
            } else {
                if (allLines.contains(lt)) {
                    return false; // 存在别的类型 → 不是唯一
                }
            }
        }
        return exist; // 是唯一，且该类型存在
    }

    public static int classifyConnections(List<Float> a1, List<Float> b1, List<Float> c1,
                                          List<Float> a2, List<Float> b2, List<Float> c2) {

        // With all six lists filled, the sign-free x value of each point, compared with zero,
        // picks the branch.
        if (!CollectionUtil.isEmpty(a1) && !CollectionUtil.isEmpty(b1) && !CollectionUtil.isEmpty(c1) && !CollectionUtil.isEmpty(a2) && !CollectionUtil.isEmpty(b2) && !CollectionUtil.isEmpty(c2)) {
            // Both sets have nonzero x, must match point by point, and must form a triangle: 4 if
            // clockwise, else 3.
            if (Math.abs(a1.get(0)) > 0 && Math.abs(b1.get(0)) > 0 && Math.abs(c1.get(0)) > 0
                    && Math.abs(a2.get(0)) > 0 && Math.abs(b2.get(0)) > 0 && Math.abs(c2.get(0)) > 0
                    && CollectionUtil.listsEqual(a1, a2) && CollectionUtil.listsEqual(b1, b2)
                    && CollectionUtil.listsEqual(c1, c2)
                    && isTriangle(a2, b2, c2)
            ) {

                boolean cw = isClockwise(a2, b2, c2);
                if (cw) {
                    return 4;
                } else {
                    return 3;
                }
            } else if (Math.abs(a1.get(0)) > 0 && Math.abs(b1.get(0)) > 0 && Math.abs(c1.get(0)) > 0
                    && Math.abs(a2.get(0)) == 0 && Math.abs(b2.get(0)) == 0 && Math.abs(c2.get(0)) == 0
                    && isTriangle(a1, b1, c1)) {
                // Only the first set has nonzero x: 2 if clockwise, else 1; the next branch gives
                // the same codes for the second set.
                boolean cw = isClockwise(a1, b1, c1);
                if (cw) {
                    return 2;
                } else {
                    return 1;
                }

            } else if (Math.abs(a1.get(0)) == 0 && Math.abs(b1.get(0)) == 0 && Math.abs(c1.get(0)) == 0
                    && Math.abs(a2.get(0)) > 0 && Math.abs(b2.get(0)) > 0 && Math.abs(c2.get(0)) > 0
                    && isTriangle(a2, b2, c2)) {
                boolean cw = isClockwise(a2, b2, c2);
                if (cw) {
                    return 2;
                } else {
                    return 1;
                }
            }

        } else if (!CollectionUtil.isEmpty(a1) && !CollectionUtil.isEmpty(b1) && !CollectionUtil.isEmpty(c1) && isTriangle(a1, b1, c1)) {

            // Reached when any of the six lists is empty: the tens digit is 2 for clockwise and 1
            // otherwise, and the units digit names the set, so -21 is set one clockwise and -12 is
            // set two otherwise.
            if (isClockwise(a1, b1, c1)) {
                return -21;
            } else {
                return -11;
            }
        } else if (!CollectionUtil.isEmpty(a2) && !CollectionUtil.isEmpty(b2) && !CollectionUtil.isEmpty(c2) && isTriangle(a2, b2, c2)) {

            if (isClockwise(a2, b2, c2)) {
                return -22;
            } else {
                return -12;
            }
        }
        // 0 covers every unmatched case, such as all six filled with mixed zero and nonzero x
        // values, or sides outside 375 to 385.
        return 0;
    }

    /**
     * Unlike classifyConnections, both sets being nonzero has no code here, and a zero set and a
     * nonzero set give 2 or 1 whichever way round they are.
     */
    public static int classifySwapped(List<Float> a1, List<Float> b1, List<Float> c1,
                                      List<Float> a2, List<Float> b2, List<Float> c2) {

        if (!CollectionUtil.isEmpty(a1) && !CollectionUtil.isEmpty(b1) && !CollectionUtil.isEmpty(c1) && !CollectionUtil.isEmpty(a2) && !CollectionUtil.isEmpty(b2) && !CollectionUtil.isEmpty(c2)) {
            if (Math.abs(a2.get(0)) > 0 && Math.abs(b2.get(0)) > 0 && Math.abs(c2.get(0)) > 0
                    && Math.abs(a1.get(0)) == 0 && Math.abs(b1.get(0)) == 0 && Math.abs(c1.get(0)) == 0
                    && isTriangle(a2, b2, c2)) {


                boolean cw = isClockwise(a2, b2, c2);
                if (cw) {

                    return 2;
                } else {

                    return 1;
                }
            } else if (Math.abs(a2.get(0)) == 0 && Math.abs(b2.get(0)) == 0 && Math.abs(c2.get(0)) == 0
                    && Math.abs(a1.get(0)) > 0 && Math.abs(b1.get(0)) > 0 && Math.abs(c1.get(0)) > 0
                    && isTriangle(a1, b1, c1)) {
                boolean cw = isClockwise(a1, b1, c1);
                if (cw) {
                    return 2;
                } else {

                    return 1;
                }

            }

        } else if (!CollectionUtil.isEmpty(a1) && !CollectionUtil.isEmpty(b1) && !CollectionUtil.isEmpty(c1) && isTriangle(a1, b1, c1)) {

            // 判空安全地访问 a2、b2、c2 的第一个元素，避免 IndexOutOfBounds

            if ((a2 != null && !a2.isEmpty() && Math.abs(a2.get(0)) > 0) ||
                    (b2 != null && !b2.isEmpty() && Math.abs(b2.get(0)) > 0) ||
                    (c2 != null && !c2.isEmpty() && Math.abs(c2.get(0)) > 0)) {
                // Any point of the second set with nonzero x cancels the result, so the first
                // set's code passes only when the second set is empty or zero.
                return 0;
            }
            if (isClockwise(a1, b1, c1)) {
                return -21;
            } else {
                return -11;
            }

        } else if (!CollectionUtil.isEmpty(a2) && !CollectionUtil.isEmpty(b2) && !CollectionUtil.isEmpty(c2) && isTriangle(a2, b2, c2)) {
            // 判空安全地访问 a1、b1、c1 的第一个元素
            if ((a1 != null && !a1.isEmpty() && Math.abs(a1.get(0)) > 0) ||
                    (b1 != null && !b1.isEmpty() && Math.abs(b1.get(0)) > 0) ||
                    (c1 != null && !c1.isEmpty() && Math.abs(c1.get(0)) > 0)) {
                return 0;
            }
            if (isClockwise(a2, b2, c2)) {
                return -22;
            } else {
                return -12;
            }
        }
        return 0;
    }

    /**
     * Counts lineLabels entries found in the set and returns at the second hit, so an empty set or
     * one holding a single label gives false.
     */
    public static boolean hasAtLeastTwo(Set<String> allLines) {
        int count = 0;
        for (String lt : DeviceTypes.lineLabels) {
            if (allLines.contains(lt)) {
                count++;
                if (count >= 2) {
                    return true; // 已经有两个线了，提前退出
                }
            }
        }
        return false;
    }

    /**
     * The result follows the order of DeviceTypes.lineLabels, not the set, and drops any type not
     * in lineLabels.
     */
    public static List<String> filterKnownTypes(Set<String> deviceTypes) {
        List<String> allLines = new ArrayList<>();
        for (String lt : DeviceTypes.lineLabels) {
            if (deviceTypes.contains(lt)) {
                allLines.add(lt);
            }
        }
        return allLines;
    }

    /**
     * Angles come from atan2(y, x) in degrees about the origin (0,0), not about the triangle's own
     * centre. For example, points (1,0), (-0.5,0.866) and (-0.5,-0.866) give 0, 120 and -120. That
     * matches isReverseCyclic, so the method returns false.
     */
    public static boolean isClockwise(List<Float> p1, List<Float> p2, List<Float> p3) {
        // 计算各点相对于x轴的角度（度）
        float angle1 = (float) (Math.atan2(p1.get(1), p1.get(0)) * 180 / Math.PI);
        float angle2 = (float) (Math.atan2(p2.get(1), p2.get(0)) * 180 / Math.PI);
        float angle3 = (float) (Math.atan2(p3.get(1), p3.get(0)) * 180 / Math.PI);

        angle1 = normalizeAngle(angle1);
        angle2 = normalizeAngle(angle2);
        angle3 = normalizeAngle(angle3);


        // 判断三个角度的循环排列方向
        boolean isClockwise = isCyclicOrder(angle1, angle2, angle3);
        boolean isCounterClockwise = isReverseCyclic(angle1, angle2, angle3);

        // Reverse order is tested first, and equal angles satisfy neither test, so ties also
        // return false.
        if (isCounterClockwise) {
            return false;
        } else if (isClockwise) {
            return true;
        }

        return false;
    }

    /**
     * 角度规范化到(-180°, 180°]
     */
    private static float normalizeAngle(float angle) {
        // atan2 already lies within ±180; the loops mainly map an edge value of -180 to 180 so
        // both sides of the negative x axis compare as one angle.
        while (angle > 180) {
            angle -= 360;
        }
        while (angle <= -180) {
            angle += 360;
        }
        return angle;
    }

    /**
     * 顺时针循环顺序检查
     */
    private static boolean isCyclicOrder(float a, float b, float c) {
        // True for the three rotations of a > b > c, angles that fall as a, b, c are visited; for
        // example 90, 0, -90.
        return (a < c && c < b) || (b < a && a < c) || (c < b && b < a);
    }

    /**
     * 逆时针循环顺序检查
     */
    private static boolean isReverseCyclic(float a, float b, float c) {
        // True for the three rotations of a < b < c; for example 0, 120, -120 matches c < a < b.
        return (a < b && b < c) || (b < c && c < a) || (c < a && a < b);
    }

    /**
     * Null lists or lists not of size 2 give false, and the side checks stop at the first failure.
     * For example, (0,0), (380,0) and (190,329.1) have three sides near 380.0 and pass.
     */
    public static boolean isTriangle(List<Float> a, List<Float> b, List<Float> c) {
        if (a == null || b == null || c == null) return false;
        if (a.size() != 2 || a.size() != b.size() || a.size() != c.size()) return false;

        boolean abNear = isNear380(a, b);
        if (abNear) {

            boolean acNear = isNear380(a, c);
            if (acNear) {
                boolean bcNear = isNear380(b, c);
                return abNear && acNear && bcNear;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean isNearSpacing(List<Float> a, List<Float> b) {
        if (a == null || b == null || a.size() != 2 || a.size() != b.size()) {
            return false;
        }

        float left1 = a.get(0);
        float left2 = b.get(0);
        float top1 = a.get(1);
        float top2 = b.get(1);

        // 两点间的直线距离
        float dist = (float) Math.sqrt(
                (float) Math.pow(left1 - left2, 2) +
                        (float) Math.pow(top1 - top2, 2)
        );


        // Either band counts, with ends excluded: points (0,0) and (0,220) give 220 and pass,
        // while 300 or exactly 225 fails.
        if (dist > 215 && dist < 225) {
            return true;//相邻的一条线
        }
        if (dist > 375 && dist < 385) {
            return true;//相邻的一条线
        }
        return false;
    }

    public static boolean isNear380(List<Float> a, List<Float> b) {
        if (a == null || b == null || a.size() != 2 || a.size() != b.size()) {
            return false;
        }

        float left1 = a.get(0);
        float left2 = b.get(0);
        float top1 = a.get(1);
        float top2 = b.get(1);

        // 两点间的直线距离
        float dist = (float) Math.sqrt(
                (float) Math.pow(left1 - left2, 2) +
                        (float) Math.pow(top1 - top2, 2)
        );

        // Ends are excluded, so a distance of exactly 375 or 385 gives false.
        if (dist > 375 && dist < 385) {
            return true;//相邻的一条线
        }
        return false;
    }
}
