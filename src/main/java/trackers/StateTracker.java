package trackers;

import java.util.LinkedHashSet;
import java.util.Set;

import monitor.ConstraintListener;
import work.Logger;

/**
 * Tracks one piece of device state while it has listeners, and tells them each change. The first
 * listener starts the tracking; removing the last one stops it.
 */
public abstract class StateTracker<T> {
    public static final String TAG = Logger.tagFor("ConstraintTracker");

    /**
     * The lock guards both the listener set and the current state.
     */
    public final Object lock = new Object();
    public final Set<ConstraintListener<T>> listeners = new LinkedHashSet<>();
    public T currentState;

    public abstract T getInitialState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public void removeListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            // Tracking stops only when this removal empties the set. Removing a listener not in
            // the set does nothing.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    /** Stores a new state and, when it differs from the last, tells every listener. */
    public void setState(T state) {
        synchronized (lock) {
            // An equal state, or null after null, tells nobody. The first non-null state always
            // tells every listener.
            if (currentState == state || (currentState != null && currentState.equals(state))) {
                return;
            }
            currentState = state;
            // The loop walks a copy, so a listener may add or remove listeners during its callback
            // on this thread.
            for (ConstraintListener<T> listener : new LinkedHashSet<>(listeners)) {
                listener.onConstraintChanged(state);
            }
        }
    }
}
