/*
 * Makes the stored close button visible when run, leaving it to whoever schedules it to decide
 * when that happens.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

public final class ShowCloseButtonRunnable implements Runnable {
    public final ImageView closeButton;

    public ShowCloseButtonRunnable(ImageView closeBtn) {
        this.closeButton = closeBtn;
    }

    @Override
    public void run() {
        this.closeButton.setVisibility(View.VISIBLE);
    }
}
