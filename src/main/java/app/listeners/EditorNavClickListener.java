/*
 * Routes one click to one of three activities, chosen by the kind fixed at construction. Kind 0
 * clears the editor's handled sticker and opens a fresh OptionsFragment whose listener is a
 * StickerSelectListener. Kind 1 sends a back press to the quit screen, and any other value
 * finishes the view screen. The host must match the cast in its branch, or onClick throws
 * ClassCastException.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.layout.OptionsFragment;

import com.example.collagemakerapp.activities.EditImageActivitys;
import com.example.collagemakerapp.activities.QuitActivity;
import com.example.collagemakerapp.activities.ViewScreen;

// Click handler for the editor's sticker picker, the quit screen's back action
// and closing the view screen; kind selects the action.
public final class EditorNavClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity host;

    public EditorNavClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                EditImageActivitys editor = (EditImageActivitys) host;
                editor.photoEditor.setHandlingSticker(null);
                editor.activeDialog = OptionsFragment.newInstance(editor);
                // The new fragment gets its listener only here, after it has been stored in
                // activeDialog.
                editor.activeDialog.listener = new StickerSelectListener(editor);
                break;
            case 1:
                QuitActivity quitActivity = (QuitActivity) host;
                quitActivity.onBackPressed();
                break;
            default:
                ViewScreen viewScreen = (ViewScreen) host;
                viewScreen.finish();
                break;
        }
    }
}
