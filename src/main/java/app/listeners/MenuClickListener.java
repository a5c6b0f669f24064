package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.collagemakerapp.activities.GridScreen;
import com.example.collagemakerapp.activities.HomeScreen;
import com.example.collagemakerapp.activities.SetAsScreen;
import com.example.collagemakerapp.activities.WelcomeScreen;
import com.example.collagemakerapp.features.puzzle.PuzzleLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 closes GridScreen, mode 1 sets both wallpapers from SetAsScreen, and any other value
 * opens HomeScreen from WelcomeScreen.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;

    public MenuClickListener(AppCompatActivity appCompatActivity, int i) {
        this.mode = i;
        this.host = appCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                GridScreen screen = (GridScreen) host;
                PuzzleLayout puzzleLayout = GridScreen.selectedLayout;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.finish();
                break;
            }

            case 1: {
                SetAsScreen this$0 = (SetAsScreen) host;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // action is assigned before the task starts; the sibling listeners use "home" and
                // "lock" with the same task.
                this$0.action = "both";
                this$0.new SetWallpaperTask().execute(new Void[0]);
                break;
            }

            default: {
                WelcomeScreen welcome = (WelcomeScreen) host;
                Intrinsics.checkNotNullParameter(welcome, "this$0");
                // This branch does not finish WelcomeScreen.
                welcome.startActivity(new Intent(welcome.getApplicationContext(), HomeScreen.class));
                break;
            }
        }
    }
}
