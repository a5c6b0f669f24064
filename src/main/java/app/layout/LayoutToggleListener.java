package app.layout;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * Switches the owner's content layout between full-width and wrap-content, and records the choice
 * in the owner's settings.
 */
public final class LayoutToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final OptionsFragment owner;

    public LayoutToggleListener(OptionsFragment fragment) {
        this.owner = fragment;
    }

    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        LinearLayout.LayoutParams layoutParams;
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so checked means full width and unchecked
        // means content width.
        if (isChecked) {
            layoutParams = new LinearLayout.LayoutParams(-1, -2);
        } else {
            layoutParams = new LinearLayout.LayoutParams(-2, -2);
        }
        owner.contentLayout.setLayoutParams(layoutParams);
        // The settings flag always mirrors the last toggle state.
        owner.settings.fullWidth = isChecked;
    }
}
