package app.listeners;

import android.view.View;

import com.example.collagemakerapp.activities.StartScreen;

// Click listener that moves on from the start screen.
public final class StartScreenClickListener implements View.OnClickListener {
    public final StartScreen screen;

    public StartScreenClickListener(StartScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; any click moves on to the next screen.
        screen.openNextScreen();
    }
}
