/*
 * Stateless 2D helpers for hit testing and direction in float coordinates. They give a heading
 * angle, convert an x/y/width/height box to an Android Rect, test whether a point is near a
 * segment, find the closest point on a segment, and check points against a circle, rectangle or
 * square with inclusive edges. No method calls another.
 */
package app.circuit;

import android.graphics.Rect;

public class GeometryUtil {

    // 返回起点指向终点的角度，范围 [0, 360)
    public static double angleDegrees(double sx, double sy, double ex, double ey) {
        double rad = Math.atan2(ey - sy, ex - sx);
        double deg = rad * 180 / Math.PI;
        // atan2 yields (-180°, 180°], and negatives are shifted up by 360; from (0,0) to (0,-1)
        // gives -90, then 270.
        return deg >= 0 ? deg : deg + 360;
    }

    public static Rect toRect(float x, float y, float w, float h) {
        // Casts truncate toward zero, so (1.7, 2.2, w 3, h 4) becomes Rect(1, 2, 4, 6).
        return new Rect((int) x, (int) y, (int) (x + w), (int) (y + h));
    }

    // 点到线段所在直线的距离不超过 tolerance，且投影落在线段内
    public static boolean isPointNearSegment(float px, float py,
                                             float startX, float startY,
                                             float endX, float endY,
                                             float tolerance) {
        // The numerator is twice the area of the triangle formed by the point and both endpoints,
        // so dividing by the segment length gives the perpendicular distance to the infinite line.
        // Equal endpoints give NaN or infinity, which fails the test below.
        float numerator = Math.abs((endY - startY) * px - (endX - startX) * py + endX * startY - endY * startX);
        float denominator = (float) Math.sqrt(Math.pow(endY - startY, 2) + Math.pow(endX - startX, 2));
        float distance = numerator / denominator;

        if (distance <= tolerance) {
            // The dot product lies in [0, length²] only when the point projects between the
            // endpoints. A point past either end therefore returns false even when it is within
            // tolerance of that endpoint.
            float dotProduct = (px - startX) * (endX - startX) + (py - startY) * (endY - startY);
            float squaredLength = (endX - startX) * (endX - startX) + (endY - startY) * (endY - startY);
            return dotProduct >= 0 && dotProduct <= squaredLength;
        }
        return false;
    }

    public static float[] closestPointOnSegment(float px, float py,
                                                float x1, float y1,
                                                float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;

        // t is the projection parameter clamped to [0, 1]. For segment (0,0)-(10,0) and point
        // (15,3), t = 1.5 becomes 1 and (10,0) is returned.
        float t = ((px - x1) * dx + (py - y1) * dy) / (dx * dx + dy * dy);
        if (t < 0) {
            t = 0;
        } else if (t > 1) {
            t = 1;
        }

        float cx = x1 + t * dx;
        float cy = y1 + t * dy;

        return new float[]{cx, cy};
    }

    public static boolean isPointInCircle(float x, float y, float centerX, float centerY, float radius) {
        // Squared distance is compared with radius² to avoid a square root, and a point on the
        // boundary counts as inside.
        float distance = (x - centerX) * (x - centerX) + (y - centerY) * (y - centerY);
        return distance <= radius * radius;
    }

    public static boolean isPointInRect(float rectX, float rectY, float rectWidth, float rectHeight, float x, float y) {
        return (x >= rectX) && (x <= rectX + rectWidth) &&
                (y >= rectY) && (y <= rectY + rectHeight);
    }

    public static boolean isPointInSquare(float centerX, float centerY, float x, float y, float sideLength) {
        // The square is centred on (centerX, centerY), unlike isPointInRect, whose origin is a
        // corner.
        float halfSide = sideLength / 2;
        return (x >= centerX - halfSide) && (x <= centerX + halfSide) &&
                (y >= centerY - halfSide) && (y <= centerY + halfSide);
    }
}
