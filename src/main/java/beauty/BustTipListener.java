/*
 * Click listener for a tip dialog that dismisses the dialog and then sets the "first_boob" flag to
 * false in the fragment's "PHOTO_EDITOR_PRO_2019" shared preferences.
 */
package beauty;

import androidx.appcompat.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

public final class BustTipListener implements View.OnClickListener {
    public final BeautyFragment fragment;
    public final AlertDialog dialog;

    public BustTipListener(BeautyFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
        // Mode 0 is Context.MODE_PRIVATE, and apply writes the change asynchronously, so the click
        // does not block on disk.
        SharedPreferences.Editor edit = this.fragment.requireContext().getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0).edit();
        edit.putBoolean("first_boob", false);
        edit.apply();
    }
}
