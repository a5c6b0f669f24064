package geometry;

/** An edge that bounds the cells of a collage layout: 1 runs horizontally, 2 vertically. */
public interface ShapeHandle {
    int HORIZONTAL = 1;
    int VERTICAL = 2;

    /**
     * Either HORIZONTAL or VERTICAL.
     */
    int getDirection();
}
