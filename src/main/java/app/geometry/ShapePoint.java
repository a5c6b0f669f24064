/*
 * PointF subclass holding one corner of a ConnectedQuad.
 */
package app.geometry;

import android.graphics.PointF;

public final class ShapePoint extends PointF {
    public ShapePoint() {
    }
    public ShapePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
    public ShapePoint(Corner a, Corner b) {
    }
}
