package androidx.appcompat.widget;

import android.graphics.Paint;

/** The paint join of a stroke's join type: 1 miter, 2 round, 3 bevel. */
public final class StrokeJoins {
    public static Paint.Join toPaintJoin(int joinType) {
        // Any value other than 2 or 3, including 0 and negatives, falls back to MITER.
        return joinType == 2 ? Paint.Join.ROUND : joinType == 3 ? Paint.Join.BEVEL : Paint.Join.MITER;
    }
}
