/*
 * Writes the result of a completed fetch task into the manager's metadata under last_fetch_status.
 * A second entry point, unrelated to the first, starts an activity from the editor once an ad
 * callback fires.
 */
package app.listeners;

import com.example.collagemakerapp.activities.EditImageActivitys;
import com.example.collagemakerapp.ads.App;

import java.util.Date;

/**
 * Serves two separate callbacks. d records a Remote Config fetch outcome and onReady starts
 * an activity, so source and payload hold different types in each.
 */
public final class FetchResultHandler implements App.AppAdListener, j8.a_2 {
    public final Object source;
    public final Object payload;

    public FetchResultHandler(Object source, Object payload) {
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final Object d(j8.i_2 task) {
        com.google.firebase.remoteconfig.internal.a_2 manager =
                (com.google.firebase.remoteconfig.internal.a_2) source;
        Date requestTime = (Date) payload;

        // On success the status is stored as -1, together with the request time in milliseconds
        // taken from payload; only this branch writes last_fetch_time_in_millis.
        if (task.o()) {
            com.google.firebase.remoteconfig.internal.b_2 metadata = manager.g;
            // Every status write happens while holding the monitor of metadata.b.
            synchronized (metadata.b) {
                metadata.a.edit()
                        .putInt("last_fetch_status", -1)
                        .putLong("last_fetch_time_in_millis", requestTime.getTime())
                        .apply();
            }
        } else {
            Exception exception = task.j();
            // A failed task with no exception writes nothing. An exception of type ua.f_2 stores
            // status 2, and any other exception stores 1.
            if (exception != null) {
                if (exception instanceof ua.f_2) {
                    com.google.firebase.remoteconfig.internal.b_2 metadata = manager.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.b_2 metadata = manager.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }

        // Returns the same task object it was given.
        return task;
    }

    @Override
    public final void onReady() {
        // Here source must be the editor and payload the Intent to start.
        EditImageActivitys editor = (EditImageActivitys) source;
        android.content.Intent intent = (android.content.Intent) payload;
        editor.startActivity(intent);
    }
}
