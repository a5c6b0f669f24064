package app.constraints;

import trackers.StateTracker;

import model.WorkSpec;

import work.Logger;

import monitor.ConstraintCallback;
import monitor.ConstraintListener;
import monitor.ConstraintMonitor;

import java.util.ArrayList;

/**
 * Basic constraint controller.
 *
 * @param <T> The type of the state tracked by this constraint controller
 */
public abstract class ConstraintController<T> implements ConstraintListener<T> {

	public T state;
	public OnConstraintsStateChangedListener listener;
	public final ArrayList<String> workSpecIds = new ArrayList<>();
	public StateTracker<T> tracker;

	public ConstraintController(StateTracker<T> mTracker) {
		tracker = mTracker;
	}

	/**
	 * Returns {@code true} if the provided {@link WorkSpec} matches with
	 * this controller.
	 *
	 * @return {@code true} If the provided {@link WorkSpec} matches.
	 */
	public abstract boolean matchesWorkSpec(WorkSpec workSpec);

	/**
	 * Returns {@code true} if the provided state does not satisfy the constraint.
	 * <p>
	 * For example, for {@link NetworkMeteredController}, if the network is connected
	 * and metered, this method will return {@code false}.
	 *
	 * @param state The state to check against
	 * @return {@code true} If the provided state does not satisfy the constraint
	 */
	public abstract boolean matchesState(T state);

	/**
	 * Replaces the list of work specs that this Controller is tracking.
	 *
	 * @param workSpecs A list of @{link WorkSpec}s to track
	 */
	public final void replace(Iterable<WorkSpec> workSpecs) {
		// The old ids are dropped first; only specs passing matchesWorkSpec are kept.
		workSpecIds.clear();
		for (WorkSpec spec : workSpecs) {
			if (matchesWorkSpec(spec)) {
				workSpecIds.add(spec.id);
			}
		}
		// With nothing to track, this controller leaves the tracker so it stops receiving changes.
		if (workSpecIds.isEmpty()) {
			tracker.removeListener(this);
		} else {
			// Register with the tracker; the first listener starts tracking.
			synchronized (tracker.lock) {
				// Only a new registration proceeds; the first listener seeds currentState before
				// tracking starts, and the new listener gets that state at once.
				if (tracker.listeners.add(this)) {
					if (tracker.listeners.size() == 1) {
						tracker.currentState = tracker.getInitialState();
						Logger.get().debug(StateTracker.TAG,
							String.format("%s: initial state = %s", tracker.getClass().getSimpleName(), tracker.currentState));
						tracker.startTracking();
					}
					onConstraintChanged(tracker.currentState);
				}
			}
		}
		// Also runs after unregistering, but notifyListener returns early when the id list is
		// empty.
		notifyListener(
			listener,
			state);
	}

	public final void notifyListener(OnConstraintsStateChangedListener listener, T state) {
		if (workSpecIds.isEmpty() || listener == null) {
			return;
		}

		// The listener must be a ConstraintMonitor or this cast throws.
		ConstraintMonitor monitor = (ConstraintMonitor) listener;
		// matchesState returns true when the constraint is unmet, so this is the satisfied branch;
		// a null state counts as unmet.
		if (state != null && !matchesState(state)) {
			synchronized (monitor.lock) {
				ArrayList<String> metIds = new ArrayList<>();
				for (String id : workSpecIds) {
					// Only ids for which the monitor reports every constraint met are passed on;
					// the list may be empty.
					if (monitor.areAllConstraintsMet(id)) {
						Logger.get().debug(ConstraintMonitor.TAG, String.format("Constraints met for %s", id));
						metIds.add(id);
					}
				}
				ConstraintCallback callback = monitor.callback;
				if (callback != null) {
					callback.onAllConstraintsMet(metIds);
				}
			}
		} else {
			synchronized (monitor.lock) {
				ConstraintCallback callback = monitor.callback;
				if (callback != null) {
					callback.onAllConstraintsNotMet(workSpecIds);
				}
			}
		}
	}

	/**
	 * Callback that is triggered when a work Constraint changes.
	 *
	 * @param value The new value of the constraints
	 */
	@Override public final void onConstraintChanged(T value) {
		// Stored before notifying so a later replace reports the latest value.
		state = value;
		notifyListener(
			listener,
			value);
	}

	/**
	 * The callback that will be notified when work Constraints have changed.
	 */
	public interface OnConstraintsStateChangedListener {}
}
