package app.geometry;

import android.graphics.PointF;

import geometry.ShapeHandle;

/** A straight, possibly slanted, edge between two points of a collage layout. */
public final class Corner implements ShapeHandle {
    /**
     * The points are held, not copied, so moving one moves the edge. direction is returned as
     * given.
     */
    public final PointF start;
    public final PointF end;
    public final int direction;

    public Corner(PointF start, PointF end, int direction) {
        this.start = start;
        this.end = end;
        this.direction = direction;
    }

    @Override
    public int getDirection() {
        return direction;
    }
}
