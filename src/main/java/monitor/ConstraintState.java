/*
 * Holds a snapshot of the active network, whether it is connected and whether it is metered, with
 * a text form such as "connected=true, metered=false".
 */
package monitor;

/** The state of the active network. */
public final class ConstraintState {
    public final boolean connected;
    public final boolean metered;

    public ConstraintState(boolean connected, boolean metered) {
        this.connected = connected;
        this.metered = metered;
    }

    @Override
    public String toString() {
        return "connected=" + connected + ", metered=" + metered;
    }
}
