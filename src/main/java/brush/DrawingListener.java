package brush;

/** Told each time a stroke has been added to the drawing. */
public interface DrawingListener {
    /**
     * This is called once per finished stroke, after it is on the undo stack.
     */
    void onViewAdded(DrawingView drawingView);
}
