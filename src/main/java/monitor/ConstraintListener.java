package monitor;

/** Told by a tracker each time the state it tracks changes. */
public interface ConstraintListener<T> {
    /**
     * Receives the tracker's new state after each change.
     */
    void onConstraintChanged(T value);
}
