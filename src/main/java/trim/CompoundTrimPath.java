/*
 * Trims a path in place to windows of its own length, one for each stored trim. Each trim's start
 * and end are read as percents and its offset as degrees of a full turn. Trims run from the last
 * added to the first, and each one cuts what the one before it left.
 */
package trim;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.List;

import path.TrimPathContent;

/** Applies every trim added to it, in turn, to a path. */
public final class CompoundTrimPath {
    public final List<TrimPathContent> trimPaths = new ArrayList<>();

    public CompoundTrimPath(int ignored) {
    }

    public void addTrimPath(TrimPathContent trimPath) {
        trimPaths.add(trimPath);
    }

    public void apply(Path path) {
        // The trims are walked backwards, so the trim added last cuts the path first.
        for (int i = trimPaths.size() - 1; i >= 0; i--) {
            TrimPathContent trim = trimPaths.get(i);
            applyTrim(path, trim.startAnimation.getValue() / 100f, trim.endAnimation.getValue() / 100f,
                    trim.offsetAnimation.getValue() / 360f);
        }
    }

    /** Keeps the part of the path between start and end (fractions of its length), moved by offset. */
    static void applyTrim(Path path, float start, float end, float offset) {
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        // A path of zero length, or a span within 0.01 of the whole length, is left untouched.
        if (length == 0f || Math.abs(end - start - 1f) < 0.01f) {
            return;
        }
        float from = Math.min(start, end) + offset;
        // The start wraps into [0, 1). For example, start 0.2, end 0.9 and offset 0.5 give from
        // 0.7 and to 1.4.
        from -= (float) Math.floor(from);
        float to = from + Math.abs(end - start);
        Path trimmed = new Path();
        measure.getSegment(from * length, Math.min(to, 1f) * length, trimmed, true);
        // A window that runs past the end continues from the path's start. In the same example, it
        // adds the part from 0 to 0.4 of the length after the part from 0.7 to 1.
        if (to > 1f) {
            measure.getSegment(0f, (to - 1f) * length, trimmed, true);
        }
        path.set(trimmed);
    }
}
