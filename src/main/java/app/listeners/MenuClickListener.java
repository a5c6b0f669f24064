/*
 * Dispatches clicks by mode. Mode 0 closes a GridScreen, 1 sets the wallpaper on both screens
 * through a SetAsScreen's background task, and any other value opens HomeScreen from a
 * WelcomeScreen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.collagemakerapp.activities.GridScreen;
import com.example.collagemakerapp.activities.HomeScreen;
import com.example.collagemakerapp.activities.SetAsScreen;
import com.example.collagemakerapp.activities.WelcomeScreen;


public final class MenuClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;

    public MenuClickListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                GridScreen screen = (GridScreen) host;
                screen.finish();
                break;
            }

            case 1: {
                SetAsScreen setAsScreen = (SetAsScreen) host;
                // "both" is assigned before the task is created; SetAsClickListener and
                // ViewDialogClickListener assign "lock" and "home" the same way.
                setAsScreen.action = "both";
                setAsScreen.new SetWallpaperTask().execute(new Void[0]);
                break;
            }

            default: {
                WelcomeScreen welcome = (WelcomeScreen) host;
                // The intent's component uses the application context, and the welcome screen
                // itself is not finished here.
                welcome.startActivity(new Intent(welcome.getApplicationContext(), HomeScreen.class));
                break;
            }
        }
    }
}
