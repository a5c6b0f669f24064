/*
 * Dispatches clicks by mode. Mode 0 sets a SetAsScreen's wallpaper action to lock and runs its
 * wallpaper task, and any other value deletes the image shown by a ViewScreen through its static
 * deleteImage.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.collagemakerapp.activities.SetAsScreen;
import com.example.collagemakerapp.activities.ViewScreen;


public final class SetAsClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;

    public SetAsClickListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                SetAsScreen setAsScreen = (SetAsScreen) host;
                // Assigned before the task is created, so the action is already in place when the
                // task starts.
                setAsScreen.action = "lock";
                setAsScreen.new SetWallpaperTask().execute(new Void[0]);
                break;
            }

            default: {
                ViewScreen.deleteImage((ViewScreen) host);
                break;
            }
        }
    }
}
