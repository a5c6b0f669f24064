package geometry;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

/** A cell of a collage layout, bounded by handles and inset by a padding. */
public interface Shape {
    boolean contains(float x, float y);

    float getLeft();

    float getTop();

    float getRight();

    float getBottom();

    float getCenterX();

    float getCenterY();

    PointF getCenterPoint();

    /**
     * True when the handle is one of the edges bounding this cell.
     */
    boolean containsHandle(ShapeHandle handle);

    List<ShapeHandle> getHandles();

    Path getPath();

    RectF getRect();

    /**
     * Insets the cell from its bounding handles.
     */
    void setPadding(float padding);

    PointF[] getHandlePoints(ShapeHandle handle);
}
