/*
 * Starts a held Intent from the activity of a PuzzleViewActivity pending launch once the ad
 * listener reports it is ready.
 */
package app.listeners;

import android.content.Intent;

import com.example.collagemakerapp.activities.PuzzleViewActivity;
import com.example.collagemakerapp.ads.App;

public final class StartActivityCallback implements App.AppAdListener {
    public final PuzzleViewActivity.PendingLaunch owner;
    public final Intent intent;

    public StartActivityCallback(PuzzleViewActivity.PendingLaunch owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public final void onReady() {
        final PuzzleViewActivity.PendingLaunch pendingLaunch = this.owner;
        final Intent intent = this.intent;
        // The owner's activity is read at callback time; owner and intent themselves are fixed at
        // construction.
        pendingLaunch.activity.startActivity(intent);
    }
}
