package shape;

/** A shape of a layer: its animated outline, and whether it is hidden. */
public final class ShapeFillSpec {
    public final AnimatableValue.Shape shape;
    public final boolean hidden;

    /**
     * Holds keyframes only; shape.createAnimation() makes a playing copy.
     */
    public ShapeFillSpec(AnimatableValue.Shape shape, boolean hidden) {
        this.shape = shape;
        this.hidden = hidden;
    }
}
