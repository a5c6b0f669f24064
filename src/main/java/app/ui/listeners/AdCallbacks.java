/*
 * Three shared instances of one stateless callback: onReady and accept do nothing with their
 * input, and b reads a Long from a cursor.
 */
package app.ui.listeners;

import io.reactivex.functions.Consumer;
import android.database.Cursor;

import com.example.collagemakerapp.ads.App;


public final class AdCallbacks implements App.AppAdListener, f6.x_2.a_2, Consumer {
    public static final AdCallbacks appAdListener = new AdCallbacks();
    public static final AdCallbacks queryCallback = new AdCallbacks();
    public static final AdCallbacks callback = new AdCallbacks();

    @Override
    public Object b(Object o) {
        Cursor cursor = (Cursor) o;
        // Advances one row and reads column 0; returns null when no row is left, as with an empty
        // cursor.
        if (cursor.moveToNext()) {
            return Long.valueOf(cursor.getLong(0));
        }
        return null;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
    }

    @Override
    public void onReady() {
    }
}
