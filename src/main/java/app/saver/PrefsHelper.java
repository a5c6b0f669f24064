/*
 * Reads and writes app settings in one private preferences file: a stored notch height, a purchase
 * flag and the keyboard height. Keys that are absent read as -1 for the notch and false for the
 * purchase flag.
 */
package app.saver;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All the methods use the same preferences file.
 */
public final class PrefsHelper {
    public static int getNotchHeight(Context context) {
        // Mode 0 is MODE_PRIVATE; returns -1 when no height has been stored.
        return context.getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0).getInt("height_of_notch", -1);
    }

    /** Whether a notch height has been stored. */
    public static boolean hasNotch(Context context) {
        // Both the -1 default and a stored 0 count as no notch.
        return getNotchHeight(context) > 0;
    }

    public static boolean isPurchased(Context context) {
        return context.getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0).getBoolean("is_purchased", false);
    }

    public static void saveKeyboardHeight(Context context, int height) {
        SharedPreferences.Editor edit = context.getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0).edit();
        edit.putInt("height_of_keyboard", height);
        // apply writes to disk in the background, while reads in this process see the new value at
        // once.
        edit.apply();
    }
}
