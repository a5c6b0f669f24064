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
        StartScreen this$0 = screen;
        // The clicked view is ignored; any click moves on to the next screen.
        this$0.openNextScreen();
    }
}
