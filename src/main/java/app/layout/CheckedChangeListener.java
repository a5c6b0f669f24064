/*
 * Reacts to the background toggle. Unchecking clears the preview background and resets it to
 * wrap-content sizing. Checking keeps the background only if the user pressed the toggle or it was
 * already enabled, and otherwise unchecks it again.
 */
package app.layout;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final OptionsFragment editor;

    public CheckedChangeListener(OptionsFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            editor.textStyle.backgroundEnabled = false;
            editor.previewText.setBackgroundResource(0);
            editor.previewText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return;
        }
        // isPressed tells a user tap apart from setChecked calls made in code;
        // PageBackgroundListener sets backgroundEnabled before its setChecked(true), so that call
        // passes here.
        if (editor.backgroundToggle.isPressed() || editor.textStyle.backgroundEnabled) {
            editor.textStyle.backgroundEnabled = true;
            editor.applyStyle();
        } else {
            // This re-enters the listener synchronously through the unchecked branch, which clears
            // the background before the lines below run.
            editor.backgroundToggle.setChecked(false);
            editor.textStyle.backgroundEnabled = false;
            editor.applyStyle();
        }
    }
}
