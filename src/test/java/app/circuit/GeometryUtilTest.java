/*
 * Checks the hit-testing helpers. A point counts as near a segment only when it lies within the
 * tolerance of the part between the two ends. A point at exactly the radius counts as inside a
 * circle, and toRect's result contains a point between its bounds.
 */
package app.circuit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeometryUtilTest {

    @Test
    public void wireTapHitsOnlyNearTheSegmentBetweenItsEnds() {
        // (50,3) is 3 from the segment (0,0)-(100,0), within 5, while (50,8) is 8 away. (120,0)
        // lies on the line but past the end at x=100. (3,4) is exactly 5 from the origin, so the
        // boundary is included.
        assertTrue(GeometryUtil.isPointNearSegment(50, 3, 0, 0, 100, 0, 5));
        assertFalse(GeometryUtil.isPointNearSegment(50, 8, 0, 0, 100, 0, 5));
        assertFalse(GeometryUtil.isPointNearSegment(120, 0, 0, 0, 100, 0, 5));
        assertTrue(GeometryUtil.isPointInCircle(3, 4, 0, 0, 5));
        assertTrue(GeometryUtil.toRect(10, 10, 20, 20).contains(15, 15));
    }
}
