/*
 * Holds the description of a solid stroke: its name, an animated colour, opacity, width and dash
 * pattern, the cap, join and miter settings, and a hidden flag. It only stores values; each
 * animatable field builds its animation when asked.
 */
package shape;

import java.util.List;

/**
 * A solid stroke. Cap type 1 is butt, 2 round, 3 square; join type 1 is miter, 2 round, 3 bevel.
 * Opacity is in percent.
 */
public final class StrokeSpec {
    public final String name;
    public final AnimatableValue.Color color;
    public final AnimatableValue.Float opacity;
    public final AnimatableValue.Float width;
    public final List<AnimatableValue.Float> dashPattern;
    public final AnimatableValue.Float dashOffset;
    public final int capType;
    public final int joinType;
    /**
     * Applies to miter joins and limits how far a sharp corner may extend before it is beveled.
     */
    public final float miterLimit;
    public final boolean hidden;

    public StrokeSpec(String name, AnimatableValue.Color color, AnimatableValue.Float opacity, AnimatableValue.Float width,
                      List<AnimatableValue.Float> dashPattern, AnimatableValue.Float dashOffset, int capType, int joinType,
                      float miterLimit, boolean hidden) {
        this.name = name;
        this.color = color;
        this.opacity = opacity;
        this.width = width;
        this.dashPattern = dashPattern;
        this.dashOffset = dashOffset;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.hidden = hidden;
    }
}
