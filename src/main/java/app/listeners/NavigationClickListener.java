/*
 * Dispatches clicks by mode over an untyped host. Mode 0 finishes a CleanerScreen, 1 opens an
 * AppUtils in-app dialog for a SettingsActivity, and any other value moves an EditorFragment's
 * view flipper back one page.
 */
package app.listeners;

import android.view.View;

import com.example.collagemakerapp.activities.CleanerScreen;
import com.example.collagemakerapp.activities.SettingsActivity;

import editor.EditorFragment;
import app.util.AppUtils;

public final class NavigationClickListener implements View.OnClickListener {
    public final Object host;
    public final int mode;

    public NavigationClickListener(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                CleanerScreen cleanerScreen = (CleanerScreen) this.host;
                cleanerScreen.finish();
                break;
            }
            case 1: {
                SettingsActivity settings = (SettingsActivity) host;
                // The settings activity is passed for both parameters of showInAppDialog.
                new AppUtils().showInAppDialog(settings, settings);
                break;
            }
            default: {
                ((EditorFragment) this.host).viewFlipper.showPrevious();
                break;
            }
        }
    }
}
