package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.example.collagemakerapp.activities.EditImageActivitys;

import java.util.Objects;

public final class EditorTouchListener implements View.OnTouchListener {
    public final EditImageActivitys editor;

    public EditorTouchListener(EditImageActivitys editor) {
        this.editor =editor;
    }

    // Hides the edited preview while pressed so the original image shows.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Objects.requireNonNull(editor);
        // 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; any other action returns true
        // so the gesture keeps being delivered.
        int actionMasked = motionEvent.getAction();
        if (actionMasked != 0) {
            if (actionMasked != 1 && actionMasked != 3) {
                return true;
            }
            // On release or cancel the edited view is shown again, and false lets the event pass
            // on.
            editor.photoEditor.getGLSurfaceView().setAlpha(1.0f);
            return false;
        }
        // On press, alpha 0 hides the GL view, and true keeps the following events coming here.
        editor.photoEditor.getGLSurfaceView().setAlpha(0.0f);
        return true;
    }
}
