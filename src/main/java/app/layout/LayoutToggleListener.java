/*
 * Check listener that switches the owner fragment's content layout between full width and content
 * width, and records the choice in the owner's settings.
 */
package app.layout;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

public final class LayoutToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final OptionsFragment owner;

    public LayoutToggleListener(OptionsFragment owner) {
        this.owner = owner;
    }

    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Height wraps content in both cases, so only the width changes.
        LinearLayout.LayoutParams layoutParams;
        // Checked means full width and unchecked means content width.
        if (isChecked) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        owner.contentLayout.setLayoutParams(layoutParams);
        // Setting fullWidth to isChecked keeps the owner's settings in step with the width applied
        // above.
        owner.settings.fullWidth = isChecked;
    }
}
