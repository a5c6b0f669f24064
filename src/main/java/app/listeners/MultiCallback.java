/*
 * Callback that serves three interfaces from one untyped owner, with each method casting owner to
 * a different class, so only the method that matches the owner's class runs without
 * ClassCastException. b deletes every row of log_event_dropped and writes databaseQueries.r.a()
 * into last_metrics_upload_ms, onReady starts HomeScreen from a PermissionsActivity, records
 * permissions as granted and finishes it, and accept calls show on the jb.b_2 owner's o0.o0.
 */
package app.listeners;

import io.reactivex.functions.Consumer;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.example.collagemakerapp.activities.HomeScreen;
import com.example.collagemakerapp.activities.PermissionsActivity;
import com.example.collagemakerapp.ads.App;


import app.ads2.SubscriptionPrefs;

public final class MultiCallback implements App.AppAdListener, f6.x_2.a_2, Consumer   {

    public final Object owner;

    public MultiCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public final Object b(Object db) {
        SQLiteDatabase database = (SQLiteDatabase) db;
        f6.x_2 databaseQueries = (f6.x_2) owner;
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + databaseQueries.r.a()).execute();
        return null;
    }

    @Override
    public final void onReady() {
        PermissionsActivity activity = (PermissionsActivity) owner;
        activity.startActivity(new Intent(activity, HomeScreen.class));
        SubscriptionPrefs.getInstance(activity).markPermissionsGranted();
        activity.finish();
    }

    @Override
    public final void accept(Object in) {

        jb.b_2 editor = (jb.b_2) owner;
        editor.o0.o0.show();
    }
}
