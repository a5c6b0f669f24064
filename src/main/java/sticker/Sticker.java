package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Something drawn over the photo and placed by its matrix. It is drawn only while editing is
 * true (the text editor clears it while it edits the sticker).
 */
public abstract class Sticker {
    public final Matrix transformMatrix = new Matrix();
    public float scale = 1f;
    public float rotation;
    public boolean editing = true;
    public boolean flipped;
    /**
     * This ranges from 0 to 255 and scales each sticker's own alpha when it draws.
     */
    protected int alpha = 255;

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the sticker in its own coordinates, from (0, 0) to (width, height). */
    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(transformMatrix);
        if (flipped) {
            // The flip is applied after the matrix, about the sticker's own centre, so the
            // mirrored content stays in the same bounds.
            canvas.scale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        }
        drawContent(canvas);
        canvas.restore();
    }

    public void setMatrix(Matrix matrix) {
        transformMatrix.set(matrix);
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /** The corners, in view coordinates: top-left, top-right, bottom-left, bottom-right. */
    public float[] getMappedCorners() {
        // The pairs are x, y in the order the class comment gives. dispatchDraw reads them by
        // index.
        float[] corners = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        transformMatrix.mapPoints(corners);
        return corners;
    }

    public PointF getMappedCenter() {
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        transformMatrix.mapPoints(center);
        return new PointF(center[0], center[1]);
    }

    /** The bounds in view coordinates. */
    public RectF getMappedBounds() {
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        transformMatrix.mapRect(bounds);
        return bounds;
    }

    /** Whether the point, in view coordinates, falls on the sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix that can't be inverted (for example, at zero scale) hits nothing.
        if (!transformMatrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        // The edges count as inside.
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
