package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.collagemakerapp.activities.MyAppScreen;

// The gallery's pull-to-refresh listener, holding the gallery it was created with.
public final class RefreshListenerHolder implements SwipeRefreshLayout.OnRefreshListener {
    public final Object value;

    public RefreshListenerHolder(Object value) {
        this.value = value;
    }

    @Override
    public void onRefresh() {
        ((MyAppScreen) value).loadImages();
    }
}
