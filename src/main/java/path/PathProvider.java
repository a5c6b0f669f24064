package path;

import android.graphics.Path;

/** Content that has a path to draw. */
public interface PathProvider extends Content {
    /**
     * The path in its own coordinates; strokes copy it before transforming.
     */
    Path getPath();
}
