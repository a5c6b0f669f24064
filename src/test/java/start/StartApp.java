/*
 * Loads the launch activity's class by name from the package manager's launch intent and builds it
 * through Robolectric with that intent. It then advances the main looper in 100 ms steps and walks
 * the visible view tree into one printed block.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/**
 * The README's start command, not one of the tests: Robolectric, as the app's host, creates the
 * Application from the manifest; this starts the manifest's launcher activity, runs the main looper
 * until the splash reveals its content and prints the screen that shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException when the launch component is not an Activity,
        // ending the run before anything is built.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        View content = screen.findViewById(R.id.contentLayout);
        // Stops as soon as contentLayout is shown; if it never shows, the loop gives up after 600
        // steps, 60 seconds of fake time, and prints whatever is visible.
        for (int i = 0; i < 600 && !content.isShown(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        StringBuilder shown = new StringBuilder("Started " + RuntimeEnvironment.getApplication().getClass().getName()
                + ", showing " + screen.getClass().getName() + ":\n");
        printTexts(screen.getWindow().getDecorView(), shown);
        System.out.println(shown);
    }

    private static void printTexts(View view, StringBuilder out) {
        // isShown is false for a hidden view and for every view under it, so returning here skips
        // the whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Only TextViews and their subclasses with non-empty text are printed, each indented two
        // spaces and labelled with its simple class name.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(view.getClass().getSimpleName()).append(": ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
