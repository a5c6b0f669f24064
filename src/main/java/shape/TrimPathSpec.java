package shape;

/**
 * A trim of the paths before it: start and end in percent of the length, offset in degrees.
 * Mode 1 trims all paths at once.
 */
public final class TrimPathSpec {
    public final int mode;
    public final AnimatableValue.Float start;
    public final AnimatableValue.Float end;
    public final AnimatableValue.Float offset;
    public final boolean merge;

    /**
     * Start 0 and end 50 keep the first half of the length; offset turns where the trim begins.
     */
    public TrimPathSpec(int mode, AnimatableValue.Float start, AnimatableValue.Float end, AnimatableValue.Float offset, boolean merge) {
        this.mode = mode;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.merge = merge;
    }
}
