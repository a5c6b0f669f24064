/*
 * Creates, on first use, the app-wide set of state trackers: one network tracker that re-reads
 * connectivity on each connectivity broadcast while it is registered.
 */
package trackers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import executor.TaskExecutor;
import monitor.ConstraintState;

/** Holds the one set of state trackers of the app. */
public final class TrackerFactory {
    private static TrackerFactory instance;

    public final StateTracker<ConstraintState> networkStateTracker;

    private TrackerFactory(Context context) {
        // The application context is kept, so the tracker does not hold on to an activity.
        networkStateTracker = new NetworkStateTracker(context.getApplicationContext());
    }

    /**
     * Synchronized so concurrent first calls build one instance; later calls return it whatever
     * context they pass.
     */
    public static synchronized TrackerFactory getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new TrackerFactory(context);
        }
        return instance;
    }

    /** Tracks whether the active network is connected and metered, through connectivity broadcasts. */
    static final class NetworkStateTracker extends StateTracker<ConstraintState> {
        private final Context context;
        private final ConnectivityManager connectivity;
        private final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each broadcast re-reads the state; setState ignores it when it equals the last
                // one.
                setState(getInitialState());
            }
        };

        NetworkStateTracker(Context context) {
            this.context = context;
            this.connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        @Override
        public ConstraintState getInitialState() {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            // Connected needs an active network that reports connected; no active network gives
            // false.
            return new ConstraintState(info != null && info.isConnected(), connectivity.isActiveNetworkMetered());
        }

        @Override
        public void startTracking() {
            // Called when tracking starts; stopTracking undoes it when StateTracker loses its last
            // listener.
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }

        @Override
        public void stopTracking() {
            context.unregisterReceiver(receiver);
        }
    }
}
