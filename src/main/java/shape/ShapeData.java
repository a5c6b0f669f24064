package shape;

import android.graphics.Path;

/** The outline of a shape at one keyframe. */
public final class ShapeData {
    /**
     * ShapePath returns this path itself as its value.
     */
    public final Path path;

    public ShapeData(Path path) {
        this.path = path;
    }
}
