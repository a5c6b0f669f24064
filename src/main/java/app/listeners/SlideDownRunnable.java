/*
 * Runnable that calls slideDown in turn on six editor panels (brush, adjust, filter, sticker, text
 * control and overlay), so all of them slide down in one pass.
 */
package app.listeners;

import com.example.collagemakerapp.activities.EditImageActivitys;

public final class SlideDownRunnable implements Runnable {


    public final EditImageActivitys editor;

    public SlideDownRunnable(EditImageActivitys editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        editor.slideDown(editor.brushLayout);
        editor.slideDown(editor.adjustLayout);
        editor.slideDown(editor.filterLayout);
        editor.slideDown(editor.stickerLayout);
        editor.slideDown(editor.textControlLayout);
        editor.slideDown(editor.overlayLayout);
    }
}
