/*
 * Copies each edit of the watched text field into the preview text and into textStyle.text as the
 * user types.
 */
package app.layout;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextChangeWatcher implements TextWatcher {
    public final OptionsFragment editor;

    public TextChangeWatcher(OptionsFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // toString turns the editable buffer into a String, so the preview and the style get plain
        // text.
        editor.previewText.setText(s.toString());
        editor.textStyle.text = s.toString();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void afterTextChanged(Editable s) {}
}
