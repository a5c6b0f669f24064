/*
 * On click, creates a new AppUtils and shows the in-app dialog, passing the held SetAsScreen as
 * both arguments; the clicked view is ignored.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;

import com.example.collagemakerapp.activities.SetAsScreen;

// Click listener that shows the in-app dialog for SetAsScreen.
public final class SetAsShareClickListener implements View.OnClickListener {
    public final SetAsScreen screen;

    public SetAsShareClickListener(SetAsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        new AppUtils().showInAppDialog(screen, screen);
    }
}
