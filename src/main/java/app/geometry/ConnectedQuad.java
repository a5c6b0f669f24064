/*
 * A four-cornered shape bounded by four Corner handles: updateCorners passes each corner point
 * with its two adjacent handles to Geometry.computeCorner, and the bounds, hit test, outline path
 * and handle positions are then read from those points. Padding moves the sides inward, the left
 * and top sides by rightOffset and topOffset, the right and bottom sides by leftOffset and
 * bottomOffset. Several results are written into reused fields (bounds, path, handles, arcPoint),
 * so a caller keeping one must copy it before the next call. Corners are recomputed only by
 * updateCorners, so after handles change it must run before any query.
 */
package app.geometry;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import geometry.Shape;
import geometry.ShapeHandle;

public final class ConnectedQuad implements Shape {
    public RectF bounds = new RectF();
    public Path path = new Path();

    /**
     * Compared by identity in containsHandle and getHandlePoints, and handed to
     * Geometry.computeCorner by updateCorners.
     */
    public Corner leftNeighbor, topNeighbor, rightNeighbor, bottomNeighbor;
    public ShapePoint topLeft, bottomLeft, topRight, bottomRight;
    public PointF[] handles;

    /**
     * Per-side insets; the left side is inset by rightOffset and the right side by leftOffset in
     * every getter and in getPath.
     */
    public float rightOffset, topOffset, leftOffset, bottomOffset;

    /**
     * When above zero, getPath rounds each corner with a quadratic curve reaching this distance
     * along both adjoining edges.
     */
    public float cornerRadius;
    public PointF arcPoint;

    public ConnectedQuad() {
        handles = new PointF[2];
        handles[0] = new PointF();
        handles[1] = new PointF();
        topLeft = new ShapePoint();
        bottomLeft = new ShapePoint();
        topRight = new ShapePoint();
        bottomRight = new ShapePoint();

        arcPoint = new PointF();
    }

    /**
     * Copies the handle references and the corner point objects themselves, so both quads share
     * the same ShapePoint objects and a change to a corner of either shows in both; the points
     * made by this() are dropped.
     */
    public ConnectedQuad(ConnectedQuad connectedQuad) {
        this();
        leftNeighbor = connectedQuad.leftNeighbor;
        topNeighbor = connectedQuad.topNeighbor;
        rightNeighbor = connectedQuad.rightNeighbor;
        bottomNeighbor = connectedQuad.bottomNeighbor;
        topLeft = connectedQuad.topLeft;
        bottomLeft = connectedQuad.bottomLeft;
        topRight = connectedQuad.topRight;
        bottomRight = connectedQuad.bottomRight;
        updateCorners();
    }

    @Override
    public boolean contains(float x, float y) {
        // The point is inside when it lies on the same side of all four edges.
        PointF topEdge = Geometry.topEdge;
        topEdge.x = topRight.x - topLeft.x;
        topEdge.y = topRight.y - topLeft.y;
        PointF topToPoint = Geometry.topToPoint;
        topToPoint.x = x - topLeft.x;
        topToPoint.y = y - topLeft.y;
        PointF rightEdge = Geometry.rightEdge;
        rightEdge.x = bottomRight.x - topRight.x;
        rightEdge.y = bottomRight.y - topRight.y;
        PointF rightToPoint = Geometry.rightToPoint;
        rightToPoint.x = x - topRight.x;
        rightToPoint.y = y - topRight.y;
        PointF bottomEdge = Geometry.bottomEdge;
        bottomEdge.x = bottomLeft.x - bottomRight.x;
        bottomEdge.y = bottomLeft.y - bottomRight.y;
        PointF bottomToPoint = Geometry.bottomToPoint;
        bottomToPoint.x = x - bottomRight.x;
        bottomToPoint.y = y - bottomRight.y;
        PointF leftEdge = Geometry.leftEdge;
        leftEdge.x = topLeft.x - bottomLeft.x;
        leftEdge.y = topLeft.y - bottomLeft.y;
        PointF leftToPoint = Geometry.leftToPoint;
        leftToPoint.x = x - bottomLeft.x;
        leftToPoint.y = y - bottomLeft.y;
        // Strictly greater than zero, so a point exactly on an edge counts as outside; the raw
        // corners are tested without padding, and the scratch vectors are static fields in
        // Geometry rather than new objects.
        return Geometry.crossProduct(topEdge, topToPoint) > 0
                && Geometry.crossProduct(rightEdge, rightToPoint) > 0
                && Geometry.crossProduct(bottomEdge, bottomToPoint) > 0
                && Geometry.crossProduct(leftEdge, leftToPoint) > 0;
    }

    @Override
    public void setPadding(float padding) {
        leftOffset = rightOffset = topOffset = bottomOffset = padding;

    }

    @Override
    public List<ShapeHandle> getHandles() {
        // Fixed-size list in left, top, right, bottom order; an unset handle appears as null.
        return Arrays.asList(leftNeighbor, topNeighbor, rightNeighbor, bottomNeighbor);
    }

    @Override
    public float getCenterY() {
        return (getTop() + getBottom()) / 2;
    }

    @Override
    public boolean containsHandle(ShapeHandle handle) {
        return (leftNeighbor == handle || topNeighbor == handle ||
                rightNeighbor == handle || bottomNeighbor == handle);
    }

    @Override
    public PointF getCenterPoint() {
        // Allocates a new PointF on each call, unlike the reused fields.
        return new PointF(getCenterX(), getCenterY());
    }

    @Override
    public float getTop() {
        // Takes the higher of the two top corners, then insets: topLeft.y 10, topRight.y 12 and
        // topOffset 5 give 15.
        return Math.min(topLeft.y, topRight.y) + topOffset;
    }

    @Override
    public PointF[] getHandlePoints(ShapeHandle handle) {
        if (handle == leftNeighbor) {
            // Fractions 0.25 and 0.75 along the left edge, shifted right by rightOffset; each
            // other branch does the same for its own edge and inset.
            Geometry.interpolate(handles[0], topLeft, bottomLeft, handle.getDirection(), 0.25F);
            Geometry.interpolate(handles[1], topLeft, bottomLeft,
                    handle.getDirection(), 0.75F);
            handles[0].offset(rightOffset, 0);
            handles[1].offset(rightOffset, 0);
        } else if (handle == topNeighbor) {
            Geometry.interpolate(handles[0], topLeft, topRight, handle.getDirection(), 0.25F);
            Geometry.interpolate(handles[1], topLeft, topRight,
                    handle.getDirection(), 0.75F);
            handles[0].offset(0, topOffset);
            handles[1].offset(0, topOffset);
        } else if (handle == rightNeighbor) {
            Geometry.interpolate(handles[0], topRight, bottomRight, handle.getDirection(), 0.25F);
            Geometry.interpolate(handles[1], topRight, bottomRight,
                    handle.getDirection(), 0.75F);
            handles[0].offset(-leftOffset, 0);
            handles[1].offset(-leftOffset, 0);
        } else if (handle == bottomNeighbor) {
            Geometry.interpolate(handles[0], bottomLeft, bottomRight, handle.getDirection(), 0.25F);
            Geometry.interpolate(handles[1], bottomLeft, bottomRight,
                    handle.getDirection(), 0.75F);
            handles[0].offset(0, -bottomOffset);
            handles[1].offset(0, -bottomOffset);
        }

        // A handle that is not handle neighbor gets back the points from the previous call unchanged.
        return handles;
    }

    @Override
    public Path getPath() {
        path.reset();
        if (cornerRadius > 0) {
            float p;

            // p is the radius as a fraction of the edge length: radius 10 on an edge of length 100
            // gives 0.1; a zero-length edge makes p infinite.
            p = cornerRadius / Geometry.distance(topLeft, bottomLeft);
            Geometry.interpolate(arcPoint, topLeft, bottomLeft, 2, p);
            arcPoint.offset(rightOffset, topOffset);
            path.moveTo(arcPoint.x, arcPoint.y);

            p = cornerRadius / Geometry.distance(topLeft, topRight);
            Geometry.interpolate(arcPoint, topLeft, topRight, 1, p);
            arcPoint.offset(rightOffset, topOffset);
            // Each corner is a quadTo whose control point is the padded corner itself, ending the
            // radius away along the next edge; each lineTo then runs along that edge to where the
            // next curve starts.
            path.quadTo(topLeft.x + rightOffset, topLeft.y + topOffset, arcPoint.x, arcPoint.y);
            Geometry.interpolate(arcPoint, topLeft, topRight, 1, 1 - p);
            arcPoint.offset(-leftOffset, topOffset);
            path.lineTo(arcPoint.x, arcPoint.y);

            p = cornerRadius / Geometry.distance(topRight, bottomRight);
            Geometry.interpolate(arcPoint, topRight, bottomRight, 2, p);
            arcPoint.offset(-leftOffset, topOffset);
            path.quadTo(topRight.x - leftOffset, topRight.y + topOffset, arcPoint.x, arcPoint.y);
            Geometry.interpolate(arcPoint, topRight, bottomRight, 2, 1 - p);
            arcPoint.offset(-leftOffset, -bottomOffset);
            path.lineTo(arcPoint.x, arcPoint.y);

            // Here p is measured from the far end: radius 10 on length 100 gives 0.9, so the curve
            // ends near bottomRight and the line runs back toward bottomLeft.
            p = 1 - cornerRadius / Geometry.distance(bottomLeft, bottomRight);
            Geometry.interpolate(arcPoint, bottomLeft, bottomRight, 1, p);
            arcPoint.offset(-leftOffset, -bottomOffset);
            path.quadTo(bottomRight.x - leftOffset, bottomRight.y - bottomOffset, arcPoint.x, arcPoint.y);
            Geometry.interpolate(arcPoint, bottomLeft, bottomRight, 1, 1 - p);
            arcPoint.offset(rightOffset, -bottomOffset);
            path.lineTo(arcPoint.x, arcPoint.y);

            p = 1 - cornerRadius / Geometry.distance(topLeft, bottomLeft);
            Geometry.interpolate(arcPoint, topLeft, bottomLeft, 2, p);
            arcPoint.offset(rightOffset, -bottomOffset);
            path.quadTo(bottomLeft.x + rightOffset, bottomLeft.y - bottomOffset, arcPoint.x, arcPoint.y);
            // 1 - p equals radius / length, the same point moveTo started from, so the outline
            // returns to its start without close().
            Geometry.interpolate(arcPoint, topLeft, bottomLeft, 2, 1 - p);
            arcPoint.offset(rightOffset, topOffset);
            path.lineTo(arcPoint.x, arcPoint.y);
        } else {
            // Without rounding, a straight outline through the four padded corners, ending back at
            // the first.
            path.moveTo(topLeft.x + rightOffset, topLeft.y + topOffset);
            path.lineTo(topRight.x - leftOffset, topRight.y + topOffset);
            path.lineTo(bottomRight.x - leftOffset, bottomRight.y - bottomOffset);
            path.lineTo(bottomLeft.x + rightOffset, bottomLeft.y - bottomOffset);
            path.lineTo(topLeft.x + rightOffset, topLeft.y + topOffset);
        }
        return path;
    }

    @Override
    public float getRight() {
        // Rightmost of the two right corners minus the inset: x values 100 and 96 with leftOffset
        // 4 give 96.
        return Math.max(topRight.x, bottomRight.x) - leftOffset;
    }

    @Override
    public RectF getRect() {
        // Fills and returns the shared bounds field rather than a new RectF.
        bounds.set(getLeft(), getTop(), getRight(), getBottom());
        return bounds;
    }

    @Override
    public float getCenterX() {
        return (getLeft() + getRight()) / 2;
    }

    @Override
    public float getLeft() {
        return Math.min(topLeft.x, bottomLeft.x) + rightOffset;
    }

    @Override
    public float getBottom() {
        return Math.max(bottomLeft.y, bottomRight.y) - bottomOffset;
    }

    /**
     * Each corner is paired with the two handles that meet at it.
     */
    public void updateCorners() {
        Geometry.computeCorner(topLeft, leftNeighbor, topNeighbor);
        Geometry.computeCorner(bottomLeft, leftNeighbor, bottomNeighbor);
        Geometry.computeCorner(topRight, rightNeighbor, topNeighbor);
        Geometry.computeCorner(bottomRight, rightNeighbor, bottomNeighbor);
    }

    /**
     * Raw Comparator giving reading order by topLeft.y, then topLeft.x: a quad at (5,10) sorts
     * before one at (0,20), and one at (2,10) before one at (5,10). Both arguments must be
     * ConnectedQuad.
     */
    public static final class PointOrderComparator implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            final ConnectedQuad shape1 = (ConnectedQuad) lhs;
            final ConnectedQuad shape2 = (ConnectedQuad) rhs;

            if (shape1.topLeft.y < shape2.topLeft.y) {
                return -1;
            } else if (shape1.topLeft.y == shape2.topLeft.y) {
                if (shape1.topLeft.x < shape2.topLeft.x) {
                    return -1;
                } else if (shape1.topLeft.x == shape2.topLeft.x) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                return 1;
            }
        }
    }
}
