/*
 * Sets alpha back to 1 on six editor tool layouts and changes no visibility, so a layout that is
 * GONE stays hidden.
 */
package app.listeners;

import com.example.collagemakerapp.activities.EditImageActivitys;

// Restores full opacity on the editor's tool layouts.
public final class ShowViewsRunnable implements Runnable {
    public final EditImageActivitys editor;

    public ShowViewsRunnable(EditImageActivitys editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        editor.brushLayout.setAlpha(1.0f);
        editor.adjustLayout.setAlpha(1.0f);
        editor.filterLayout.setAlpha(1.0f);
        editor.stickerLayout.setAlpha(1.0f);
        editor.textControlLayout.setAlpha(1.0f);
        editor.overlayLayout.setAlpha(1.0f);
    }
}
