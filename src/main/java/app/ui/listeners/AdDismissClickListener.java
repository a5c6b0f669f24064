package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.example.collagemakerapp.ads.AdManager;

/**
 * Shows the ad without waiting on a result, then closes the dialog.
 */
public final class AdDismissClickListener implements View.OnClickListener {
    public final AdManager admobs;
    public final Dialog dialog;

    public AdDismissClickListener(AdManager admobs, Dialog dialog) {
        this.admobs = admobs;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AdManager admobs = this.admobs;
        Dialog dialog = this.dialog;
        // The shared AdCallbacks listener has an empty onReady, so nothing happens after the
        // ad.
        admobs.showInterstitial(false, AdCallbacks.appAdListener);
        dialog.dismiss();
    }
}
