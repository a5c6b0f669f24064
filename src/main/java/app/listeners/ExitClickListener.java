/*
 * Exits the app from the quit screen: clears the ad flag, finishes the task and every affine
 * activity, then ends the process.
 */
package app.listeners;

import android.view.View;

import com.example.collagemakerapp.activities.QuitActivity;
import com.example.collagemakerapp.ads.App;


public final class ExitClickListener implements View.OnClickListener {
    public final QuitActivity activity;

    public ExitClickListener(QuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        App.shouldShowAd = false;

        activity.finishAndRemoveTask();
        activity.finishAffinity();
        // Ends the process with status 0 after both finish calls.
        System.exit(0);
    }
}
