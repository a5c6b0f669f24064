package app.geometry;

import android.graphics.PointF;

/** Plane geometry for slanted collage cells, with shared scratch vectors for the hit test. */
public final class Geometry {
    /**
     * These are shared by every caller, so their values last only until the next use, and two hit
     * tests at once would overwrite each other.
     */
    public static final PointF topEdge = new PointF();
    public static final PointF topToPoint = new PointF();
    public static final PointF rightEdge = new PointF();
    public static final PointF rightToPoint = new PointF();
    public static final PointF bottomEdge = new PointF();
    public static final PointF bottomToPoint = new PointF();
    public static final PointF leftEdge = new PointF();
    public static final PointF leftToPoint = new PointF();

    /** The z of the cross product: positive when b turns counter-clockwise from a (y down: clockwise on screen). */
    public static float crossProduct(PointF a, PointF b) {
        return a.x * b.y - a.y * b.x;
    }

    public static float distance(PointF a, PointF b) {
        return (float) Math.hypot(b.x - a.x, b.y - a.y);
    }

    /** Puts out at the given fraction of the way from a to b, along an edge of either direction. */
    public static void interpolate(PointF out, PointF a, PointF b, int direction, float ratio) {
        // A ratio of 0 gives a, 1 gives b and 0.5 the midpoint; values outside 0..1 land beyond
        // the points.
        out.x = a.x + (b.x - a.x) * ratio;
        out.y = a.y + (b.y - a.y) * ratio;
    }

    /** Puts out where the lines of the two edges cross; parallel edges leave it unchanged. */
    public static void computeCorner(ShapePoint out, Corner first, Corner second) {
        PointF p1 = first.start, p2 = first.end, p3 = second.start, p4 = second.end;
        // d is zero when the edges are parallel or lie on one line.
        float d = (p1.x - p2.x) * (p3.y - p4.y) - (p1.y - p2.y) * (p3.x - p4.x);
        if (d == 0f) {
            return;
        }
        // t is the place along the first edge's line and may fall outside 0..1. Example:
        // (0,0)-(2,0) and (1,-1)-(1,1) give d = 4, t = 0.5 and a corner at (1,0).
        float t = ((p1.x - p3.x) * (p3.y - p4.y) - (p1.y - p3.y) * (p3.x - p4.x)) / d;
        out.x = p1.x + t * (p2.x - p1.x);
        out.y = p1.y + t * (p2.y - p1.y);
    }
}
