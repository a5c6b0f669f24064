/*
 * Routes a click by mode. Mode 0 sends the back action to an EditImageActivitys host, and any
 * other mode finishes a PhotoPickerActivityGrid host. The host is cast on each click, so it must
 * match its mode.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.collagemakerapp.activities.EditImageActivitys;
import com.example.collagemakerapp.activities.PhotoPickerActivityGrid;


public final class BackClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;

    public BackClickListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                EditImageActivitys editor = (EditImageActivitys) host;
                // Goes through onBackPressed instead of finish, so the editor's own back handling
                // runs.
                editor.onBackPressed();
                break;
            }

            default: {
                PhotoPickerActivityGrid picker = (PhotoPickerActivityGrid) host;
                picker.finish();
                break;
            }
        }
    }
}
