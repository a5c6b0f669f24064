/*
 * Reacts to sticker gestures in the edit screen. Selecting or updating a sticker shows the opacity
 * bar set to that sticker's alpha, clearing or hiding hides the bar, and an edit request on a text
 * sticker opens the text options dialog. Text stickers are replaced rather than changed in place:
 * a new DrawSticker either is appended after the old one is removed, or is swapped into the old
 * one's list slot with its transform.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;
import com.example.collagemakerapp.activities.EditImageActivitys;
import com.example.collagemakerapp.photoeditor.PhotoEditorView;

import java.util.ArrayList;

import sticker.DrawSticker;
import sticker.Sticker;
import sticker.StickerView;

import app.layout.OptionsFragment;
import app.layout.TextStyle;

public final class StickerEventListener implements StickerView.OnStickerOperationListener {
    public final EditImageActivitys activity;

    @Override
    public final void onTouchDown(float x, float y) {
    }

    @Override
    public final void onTouchUp(float x, float y) {
    }

    public StickerEventListener(EditImageActivitys activity) {
        this.activity = activity;
    }

    @Override
    public final void hideSlider() {
        // Hiding the bar also removes its space from the layout.
        this.activity.stickerAlphaBar.setVisibility(View.GONE);
    }

    @Override
    public final void showSlider(Sticker sticker) {
        this.activity.stickerAlphaBar.setVisibility(View.VISIBLE);
        this.activity.stickerAlphaBar.setProgress(sticker.getAlpha());
    }

    @Override
    public final void onStickerCancel() {
    }

    @Override
    public final void onStickerCleared() {
        this.activity.stickerAlphaBar.setVisibility(View.GONE);
    }

    @Override
    public final void onStickerFlip() {
    }

    @Override
    public final void onStickerLayerChanged() {
    }

    @Override
    public final void onStickerMoveEnd() {
    }

    @Override
    public final void onStickerRotateEnd() {
    }

    @Override
    public final void onStickerEditRequested(Sticker sticker) {
        if (sticker instanceof DrawSticker) {
            // While the dialog is open, editing is turned off and the editor's handling sticker is
            // cleared; the dialog's empty callback restores the flag.
            sticker.editing = false;
            this.activity.photoEditor.setHandlingSticker(null);
            EditImageActivitys editImageActivity = this.activity;
            TextStyle textStyle = ((DrawSticker) sticker).textStyle;
            OptionsFragment optionsFragment = new OptionsFragment();
            // The dialog starts from the sticker's current text style.
            optionsFragment.textStyle = textStyle;
            optionsFragment.show(editImageActivity.getSupportFragmentManager(), "TextEditorDialogFragment");
            // Kept on the activity so the listener below can be attached to it.
            editImageActivity.activeDialog = optionsFragment;
            OptionsFragment.TextEditorListener listener = new OptionsFragment.TextEditorListener() {
                @Override
                public final void onStickersEmptied() {
                    PhotoEditorView photoEditor = StickerEventListener.this.activity.photoEditor;
                    Sticker lastHandlingSticker = photoEditor.lastHandlingSticker;
                    // Restores the editing flag on the last handled sticker, and redraws only when
                    // the flag actually changes.
                    if (lastHandlingSticker != null && !lastHandlingSticker.editing) {
                        lastHandlingSticker.editing = true;
                        photoEditor.invalidate();
                    }
                }

                @Override
                public final void onStickerAdded(TextStyle textStyle) {
                    // Removes the edited sticker and appends a fresh one built from the new style,
                    // so the replacement goes to the end of the list.
                    StickerEventListener.this.activity.photoEditor.getStickers()
                            .remove(StickerEventListener.this.activity.photoEditor.getLastHandlingSticker());
                    EditImageActivitys editImageActivity = StickerEventListener.this.activity;
                    editImageActivity.photoEditor.addSticker(new DrawSticker(
                            editImageActivity,
                            textStyle));
                }
            };
            editImageActivity.activeDialog.listener = listener;
        }
    }

    @Override
    public final void onStickerUpdated(Sticker sticker) {
        if (sticker instanceof DrawSticker) {
            ((DrawSticker) sticker).borderColor = Color.RED;
            PhotoEditorView photoEditor = this.activity.photoEditor;
            // Falls back to the last handled sticker when no sticker is currently handled.
            if (photoEditor.handlingSticker == null) {
                photoEditor.handlingSticker = photoEditor.lastHandlingSticker;
            }
            if (photoEditor.handlingSticker != null && sticker != null) {
                photoEditor.getWidth();
                photoEditor.getHeight();
                // The new sticker inherits the matrix, scale and rotation of the one it replaces
                // and takes its slot in the list, so its position and stacking order stay the
                // same.
                sticker.setMatrix(photoEditor.handlingSticker.transformMatrix);
                sticker.scale = photoEditor.handlingSticker.scale;
                sticker.rotation = photoEditor.handlingSticker.rotation;
                ArrayList<Sticker> stickerList = photoEditor.stickerList;
                stickerList.set(stickerList.indexOf(photoEditor.handlingSticker), sticker);
                photoEditor.handlingSticker = sticker;
                photoEditor.invalidate();
            }
            this.activity.photoEditor.invalidate();
        }
        // Any sticker type, text or not, shows the opacity bar at its own alpha.
        this.activity.stickerAlphaBar.setVisibility(View.VISIBLE);
        this.activity.stickerAlphaBar.setProgress(sticker.getAlpha());
    }
}
