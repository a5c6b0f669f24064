/*
 * A rectangle whose edges come from four EdgeHandle objects plus per-side padding. Every
 * coordinate is recomputed from the handles on each call, so moving a handle moves the shape.
 * getRect feeds contains and getPath, and getHandlePoints places two drag points on a chosen edge.
 * Results are written into reused fields, and all four handles must be assigned before any
 * geometry call.
 */
package app.ui.shape;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import geometry.Shape;
import geometry.ShapeHandle;

public final class EditableRectShape implements Shape {
    /**
     * The no-arg constructor does not set the handles, so any geometry call made while one is
     * still null throws NullPointerException.
     */
    public EdgeHandle bottomHandle;
    public float cornerRadius;
    public EdgeHandle leftHandle;
    public EdgeHandle rightHandle;
    public EdgeHandle topHandle;
    /**
     * getPath and getRect overwrite and return these same objects, so a caller that keeps a result
     * must copy it before the next call.
     */
    public Path path = new Path();
    public RectF rect = new RectF();

    /**
     * Each inset moves its edge inward from the handle, and setPadding sets all four to one value.
     */
    public float paddingRight;
    public float paddingLeft;
    public float paddingBottom;
    public float paddingTop;
    public PointF[] handlePoints = new PointF[2];

    public EditableRectShape() {
        this.handlePoints[0] = new PointF();
        this.handlePoints[1] = new PointF();
    }

    /**
     * Shares the source's four handles, so dragging one moves both shapes; padding and
     * cornerRadius are not copied and stay 0.
     */
    public EditableRectShape(EditableRectShape rectShape) {
        this.handlePoints = new PointF[2];
        this.leftHandle = rectShape.leftHandle;
        this.topHandle = rectShape.topHandle;
        this.rightHandle = rectShape.rightHandle;
        this.bottomHandle = rectShape.bottomHandle;
        this.handlePoints[0] = new PointF();
        this.handlePoints[1] = new PointF();
    }

    @Override
    public boolean contains(float x, float y) {
        // RectF.contains includes the left and top edges but excludes the right and bottom, and is
        // false for an empty or inverted rectangle.
        return getRect().contains(x, y);
    }

    public float getHeight() {
        // Not clamped: padding larger than the gap between handles gives a negative size.
        return getBottom() - getTop();
    }

    public float getWidth() {
        return getRight() - getLeft();
    }

    @Override
    public float getLeft() {
        // Example: a leftHandle.maxX() of 100 and a paddingLeft of 8 give 108; with a
        // rightHandle.minX() of 300 and a paddingRight of 8, getRight is 292 and getWidth is 184.
        return this.leftHandle.maxX() + this.paddingLeft;
    }

    @Override
    public float getTop() {
        return this.topHandle.maxY() + this.paddingTop;
    }

    @Override
    public float getRight() {
        return this.rightHandle.minX() - this.paddingRight;
    }

    @Override
    public float getBottom() {
        return this.bottomHandle.minY() - this.paddingBottom;
    }

    @Override
    public float getCenterX() {
        return (getLeft() + getRight()) / 2.0f;
    }

    @Override
    public float getCenterY() {
        return (getTop() + getBottom()) / 2.0f;
    }

    @Override
    public PointF getCenterPoint() {
        return new PointF(getCenterX(), getCenterY());
    }

    @Override
    public boolean containsHandle(ShapeHandle handle) {
        return this.leftHandle == handle || this.topHandle == handle || this.rightHandle == handle || this.bottomHandle == handle;
    }

    @Override
    public List<ShapeHandle> getHandles() {
        return Arrays.asList(this.leftHandle, this.topHandle, this.rightHandle, this.bottomHandle);
    }

    @Override
    public Path getPath() {
        // Without the reset, addRoundRect would append a new contour to the previous one on every
        // call.
        this.path.reset();
        Path path = this.path;
        RectF rectF = getRect();
        float radius = this.cornerRadius;
        path.addRoundRect(rectF, radius, radius, Path.Direction.CCW);
        return this.path;
    }

    @Override
    public RectF getRect() {
        this.rect.set(getLeft(), getTop(), getRight(), getBottom());
        return this.rect;
    }

    @Override
    public void setPadding(float padding) {
        this.paddingLeft = padding;
        this.paddingTop = padding;
        this.paddingRight = padding;
        this.paddingBottom = padding;
    }

    @Override
    public PointF[] getHandlePoints(ShapeHandle handle) {
        // Puts two points at one quarter and three quarters of the way along the chosen edge; with
        // left 108 and width 184, the top handle gets x 154 and 246. A handle that does not belong
        // to this shape leaves the buffer holding the previous call's points.
        if (handle != this.leftHandle) {
            if (handle == this.topHandle) {
                this.handlePoints[0].x = getLeft() + (getWidth() / 4.0f);
                this.handlePoints[0].y = getTop();
                this.handlePoints[1].x = getLeft() + ((getWidth() / 4.0f) * 3.0f);
                this.handlePoints[1].y = getTop();
            } else if (handle == this.rightHandle) {
                this.handlePoints[0].x = getRight();
                this.handlePoints[0].y = getTop() + (getHeight() / 4.0f);
                this.handlePoints[1].x = getRight();
                this.handlePoints[1].y = getTop() + ((getHeight() / 4.0f) * 3.0f);
            } else if (handle == this.bottomHandle) {
                this.handlePoints[0].x = getLeft() + (getWidth() / 4.0f);
                this.handlePoints[0].y = getBottom();
                this.handlePoints[1].x = getLeft() + ((getWidth() / 4.0f) * 3.0f);
                this.handlePoints[1].y = getBottom();
            }
        } else {
            this.handlePoints[0].x = getLeft();
            this.handlePoints[0].y = getTop() + (getHeight() / 4.0f);
            this.handlePoints[1].x = getLeft();
            this.handlePoints[1].y = getTop() + ((getHeight() / 4.0f) * 3.0f);
        }
        return this.handlePoints;
    }

    public static final class TopLeftComparator implements Comparator<EditableRectShape> {
        @Override
        public int compare(EditableRectShape s1, EditableRectShape s2) {
            // Orders by ascending top, and on an exact tie by ascending left, returning 0 only
            // when both match.
            if (s1.getTop() < s2.getTop()) {
                return -1;
            }
            if (s1.getTop() != s2.getTop()) {
                return 1;
            }
            if (s1.getLeft() < s2.getLeft()) {
                return -1;
            }
            if (s1.getLeft() != s2.getLeft()) {
                return 1;
            }
            return 0;
        }
    }
}
