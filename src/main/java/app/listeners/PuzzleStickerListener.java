/*
 * Connects the text editor dialog to the puzzle screen: a finished text becomes a new sticker, and
 * emptying leaves the screen when no stickers remain.
 */
package app.listeners;

import com.example.collagemakerapp.activities.PuzzleViewActivity;

import sticker.DrawSticker;

import app.layout.OptionsFragment;
import app.layout.TextStyle;

public final class PuzzleStickerListener implements OptionsFragment.TextEditorListener {
    public final PuzzleViewActivity activity;

    public PuzzleStickerListener(PuzzleViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStickersEmptied() {
        if (this.activity.photoEditor.getStickers().isEmpty()) {
            // Back is only triggered when the editor holds no stickers at all.
            this.activity.onBackPressed();
        }
    }

    @Override
    public final void onStickerAdded(TextStyle textStyle) {
        PuzzleViewActivity puzzleViewActivity = this.activity;
        // Each call adds a new sticker, and nothing already on the canvas is replaced.
        puzzleViewActivity.photoEditor.addSticker(new DrawSticker(
                puzzleViewActivity.getApplicationContext(),
                textStyle));
    }
}
