package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

// SwipeRefreshLayout listener holding the object it was created with.
public final class RefreshListenerHolder implements SwipeRefreshLayout.h_2 {
    /**
     * The value is only stored; this class adds no other behaviour.
     */
    public final Object value;

    public RefreshListenerHolder(Object value) {
        this.value = value;
    }
}
