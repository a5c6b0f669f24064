package monitor;

import app.constraints.ConstraintController;

import java.util.List;

import work.Logger;

/**
 * Joins the controllers of every constraint: each reports its changes here, and the callback hears
 * which pieces of work have all their constraints met.
 */
public final class ConstraintMonitor implements ConstraintController.OnConstraintsStateChangedListener {
    public static final String TAG = Logger.tagFor("WorkConstraintsTracker");

    public final Object lock = new Object();
    public final ConstraintCallback callback;
    public final List<ConstraintController<?>> controllers;

    public ConstraintMonitor(ConstraintCallback callback, List<ConstraintController<?>> controllers) {
        this.callback = callback;
        this.controllers = controllers;
        // Each controller reports to this monitor from now on, replacing any listener it had
        // before.
        for (ConstraintController<?> controller : controllers) {
            controller.listener = this;
        }
    }

    /** False when any controller tracks the work and its last state leaves the constraint unmet. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public boolean areAllConstraintsMet(String workSpecId) {
        // The check holds this monitor's lock for the whole pass over the controllers.
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                // A controller with no state yet never blocks. One blocks only when its state
                // matches the unmet condition and it tracks this work.
                if (controller.state != null && controller.matchesState(controller.state)
                        && controller.workSpecIds.contains(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId,
                            controller.getClass().getSimpleName()));
                    return false;
                }
            }
            // Also true when no controller is given.
            return true;
        }
    }
}
