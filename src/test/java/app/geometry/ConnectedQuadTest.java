/*
 * Builds a quad cell from four edges, one of them slanted. It checks the corners worked out from
 * the edges, the point hits, the padded bounding rect and the matching of handles.
 */
package app.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.PointF;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectedQuadTest {

    private static Corner edge(float x1, float y1, float x2, float y2, int direction) {
        return new Corner(new PointF(x1, y1), new PointF(x2, y2), direction);
    }

    @Test
    public void aSlantedCellTakesItsCornersFromItsEdgesAndHitsOnlyInside() {
        ConnectedQuad quad = new ConnectedQuad();
        quad.leftNeighbor = edge(0, 0, 0, 100, 2);
        quad.topNeighbor = edge(0, 0, 100, 0, 1);
        // The right edge slants from x 60 at the top to x 40 at the bottom.
        quad.rightNeighbor = edge(60, 0, 40, 100, 2);
        quad.bottomNeighbor = edge(0, 100, 100, 100, 1);
        quad.updateCorners();

        // The corners are where neighbouring edges cross: the top edge (y 0) meets the right edge
        // at x 60, and the bottom edge (y 100) meets it at x 40.
        assertEquals(60f, quad.topRight.x, 0.01f);
        assertEquals(40f, quad.bottomRight.x, 0.01f);
        // At y 10 the right edge is at x 58, so 45 is inside. At y 90 it is at x 42, so 55 falls
        // outside.
        assertTrue(quad.contains(45, 10));
        assertFalse(quad.contains(55, 90));
        quad.setPadding(5);
        // The rect spans the outermost corners less 5 on each side: right is 60 − 5 = 55 and
        // bottom is 100 − 5 = 95.
        assertEquals(new RectF(5, 5, 55, 95), quad.getRect());
        assertTrue(quad.containsHandle(quad.rightNeighbor));
    }
}
