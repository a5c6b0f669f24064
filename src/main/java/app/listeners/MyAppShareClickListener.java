/*
 * On click, creates a new AppUtils and shows the in-app dialog, passing the held MyAppScreen as
 * both arguments; the clicked view is ignored.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;

import com.example.collagemakerapp.activities.MyAppScreen;

// Click listener that shows the in-app dialog for MyAppScreen.
public final class MyAppShareClickListener implements View.OnClickListener {
    public final MyAppScreen screen;

    public MyAppShareClickListener(MyAppScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        new AppUtils().showInAppDialog(screen, screen);
    }
}
