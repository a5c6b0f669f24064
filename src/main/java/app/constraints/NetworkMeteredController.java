/*
 * Selects work whose constraints ask for a metered network and checks the shared network tracker's
 * state against that need; the base class uses these two checks to pick which work to follow and
 * to report it as met or not met.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import trackers.TrackerFactory;

import model.WorkSpec;

import executor.TaskExecutor;

import work.Logger;
import work.NetworkType;

import monitor.ConstraintState;

/**
 * Controller for work that requires a metered network connection.
 */

public final class NetworkMeteredController extends ConstraintController {

	public static final String TAG = Logger.tagFor("NetworkMeteredCtrlr");

	public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
		super(TrackerFactory.getInstance(context, taskExecutor)
			.networkStateTracker);
	}

	@Override public final boolean matchesWorkSpec(WorkSpec workSpec) {
		return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
	}

	@Override public final boolean matchesState(Object o) {
		ConstraintState state = (ConstraintState) o;
		if (Build.VERSION.SDK_INT < 26) {
			Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
			return !state.connected;
		}
		// From API 26 on, a connected but unmetered network also fails: connected true and metered
		// false returns true.
		return !state.connected || !state.metered;
	}
}
