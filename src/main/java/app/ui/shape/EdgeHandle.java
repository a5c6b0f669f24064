package app.ui.shape;

import android.graphics.PointF;

import geometry.ShapeHandle;

/**
 * A straight edge of a collage layout, horizontal or vertical. A dividing edge knows the edges its
 * ends attach to (first and third) and the edges beside it (second and fourth), and sits at scale
 * of the way across the cell it divides.
 */
public final class EdgeHandle implements ShapeHandle {
    /**
     * Only the references are final: moving an edge changes these PointF objects in place.
     */
    public final PointF start;
    public final PointF end;
    /**
     * The constructor links no neighbours, so each stays null until assigned.
     */
    public EdgeHandle firstHandle;
    public EdgeHandle secondHandle;
    public EdgeHandle thirdHandle;
    public EdgeHandle fourthHandle;
    public float scale;

    public EdgeHandle(PointF start, PointF end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int getDirection() {
        // This uses exact float equality. Equal y is HORIZONTAL; anything else, even a slanted
        // edge, counts as VERTICAL.
        return start.y == end.y ? HORIZONTAL : VERTICAL;
    }

    /**
     * start and end may come in either order, so the bounds take min and max.
     */
    public float minX() {
        return Math.min(start.x, end.x);
    }

    public float maxX() {
        return Math.max(start.x, end.x);
    }

    public float minY() {
        return Math.min(start.y, end.y);
    }

    public float maxY() {
        return Math.max(start.y, end.y);
    }
}
