/*
 * Connects the text editor dialog to the edit screen: a finished text style becomes a new
 * DrawSticker, and emptying triggers back only when no stickers are left.
 */
package app.listeners;

import com.example.collagemakerapp.activities.EditImageActivitys;

import sticker.DrawSticker;

import app.layout.OptionsFragment;
import app.layout.TextStyle;

public final class StickerSelectListener implements OptionsFragment.TextEditorListener {
    public final EditImageActivitys activity;

    public StickerSelectListener(EditImageActivitys activity) {
        this.activity = activity;
    }

    @Override
    public final void onStickerAdded(TextStyle textStyle) {
        EditImageActivitys editImageActivity = this.activity;
        // Built with the application context, whereas StickerEventListener builds its replacement
        // stickers with the activity itself.
        editImageActivity.photoEditor.addSticker(new DrawSticker(
                editImageActivity.getApplicationContext(),
                textStyle));
    }

    @Override
    public final void onStickersEmptied() {
        if (this.activity.photoEditor.getStickers().isEmpty()) {
            this.activity.onBackPressed();
        }
    }
}
