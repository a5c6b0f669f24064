package app.listeners;

import android.database.Cursor;

import com.example.collagemakerapp.ads.App;

// Reads the first column of the cursor's next row as a long (0 when there is none);
// also used as an App.AppAdListener.
public final class CursorLongMapper implements App.AppAdListener, f6.x_2.a_2 {
    /**
     * These are shared instances for kind 0 and 1. The row mapping in b ignores kind.
     */
    public static final CursorLongMapper FIRST_INSTANCE = new CursorLongMapper(0);
    public static final CursorLongMapper SECOND_INSTANCE = new CursorLongMapper(1);
    public final int kind;

    public CursorLongMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object obj) {
        Cursor cursor = (Cursor) obj;
        // Each call advances the cursor one row, so a second call reads the next row. An empty
        // cursor yields 0L, which looks the same as a stored 0.
        return cursor.moveToNext() ? cursor.getLong(0) : 0L;
    }

    @Override
    public final void onReady() {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }
}
