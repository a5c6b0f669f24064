package app.listeners;

import android.view.View;
import com.example.collagemakerapp.activities.EditImageActivitys;
import com.example.collagemakerapp.photoeditor.PhotoEditorView;

import java.util.ArrayList;
import java.util.Objects;

import sticker.DrawSticker;
import sticker.Sticker;
import sticker.StickerView;

import app.layout.OptionsFragment;
import app.layout.TextStyle;

/**
 * Connects sticker-layout events to the activity's opacity bar and to the text editor dialog.
 */
public final class StickerEventListener implements StickerView.OnStickerOperationListener {
    public final EditImageActivitys activity;

    @Override
    public final void onTouchDown(float f, float f2) {
    }

    @Override
    public final void onTouchUp(float f, float f2) {
    }

    public StickerEventListener(EditImageActivitys editImageActivity) {
        this.activity = editImageActivity;
    }

    @Override
    public final void hideSlider() {
        // 8 is View.GONE. Hiding the bar also removes its space from the layout.
        this.activity.stickerAlphaBar.setVisibility(View.GONE);
    }

    @Override
    public final void showSlider(Sticker sticker) {
        this.activity.stickerAlphaBar.setVisibility(View.VISIBLE);
        // The bar starts from the sticker's own alpha, so the first drag does not jump.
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
        // Only text stickers open the editor. Other sticker types are ignored.
        if (sticker instanceof DrawSticker) {
            // While the dialog is open the sticker is not marked as editing and nothing is
            // handled. onStickersEmptied marks the last handled sticker again.
            sticker.editing = false;
            this.activity.photoEditor.setHandlingSticker(null);
            EditImageActivitys editImageActivity = this.activity;
            TextStyle textStyle = ((DrawSticker) sticker).textStyle;
            OptionsFragment optionsFragment = new OptionsFragment();
            optionsFragment.textStyle = textStyle;
            optionsFragment.show(editImageActivity.getSupportFragmentManager(), "TextEditorDialogFragment");
            // activeDialog is set here because the listener assignment below goes through it.
            editImageActivity.activeDialog = optionsFragment;
            EditImageActivitys editImageActivity2 = this.activity;
            OptionsFragment.TextEditorListener listener = new OptionsFragment.TextEditorListener() {
                @Override
                public final void onStickersEmptied() {
                    PhotoEditorView factory = StickerEventListener.this.activity.photoEditor;
                    Sticker lastHandlingSticker = factory.lastHandlingSticker;
                    if (lastHandlingSticker != null && !lastHandlingSticker.editing) {
                        lastHandlingSticker.editing = true;
                        factory.invalidate();
                    }
                }

                @Override
                public final void onStickerAdded(TextStyle textStyle) {
                    // Editing replaces the sticker: the last handled one is removed, and a fresh
                    // one built from the new style is added through addSticker.
                    StickerEventListener.this.activity.photoEditor.getStickers()
                            .remove(StickerEventListener.this.activity.photoEditor.getLastHandlingSticker());
                    EditImageActivitys editImageActivity = StickerEventListener.this.activity;
                    editImageActivity.photoEditor.addSticker(new DrawSticker(
                            editImageActivity,
                            textStyle));
                }
            };
            Objects.requireNonNull(editImageActivity2);
            editImageActivity2.activeDialog.listener = listener;
        }
    }

    @Override
    public final void onStickerUpdated(Sticker sticker) {
        if (sticker instanceof DrawSticker) {
            ((DrawSticker) sticker).borderColor = -65536;
            PhotoEditorView factory = this.activity.photoEditor;
            if (factory.handlingSticker == null) {
                // Falls back to the last handled sticker when none is active.
                factory.handlingSticker = factory.lastHandlingSticker;
            }
            if (factory.handlingSticker != null && sticker != null) {
                factory.getWidth();
                factory.getHeight();
                // The new sticker takes over the old one's matrix, scale, rotation and list slot.
                // The handled sticker must be in stickerList, or indexOf gives -1 and set throws.
                sticker.setMatrix(factory.handlingSticker.transformMatrix);
                sticker.scale = factory.handlingSticker.scale;
                sticker.rotation = factory.handlingSticker.rotation;
                ArrayList<Sticker> stickerList = factory.stickerList;
                stickerList.set(stickerList.indexOf(factory.handlingSticker), sticker);
                factory.handlingSticker = sticker;
                factory.invalidate();
            }
            this.activity.photoEditor.invalidate();
        }
        // Runs for every sticker type, not only text stickers, so the bar reappears after any
        // update.
        this.activity.stickerAlphaBar.setVisibility(View.VISIBLE);
        this.activity.stickerAlphaBar.setProgress(sticker.getAlpha());
    }
}
