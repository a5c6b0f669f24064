package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.example.collagemakerapp.activities.EditImageActivitys;


public final class EditorTouchListener implements View.OnTouchListener {
    public final EditImageActivitys editor;

    public EditorTouchListener(EditImageActivitys editor) {
        this.editor =editor;
    }

    // Hides the edited preview while pressed so the original image shows.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Any action but down, up and cancel returns true so the gesture keeps being delivered.
        int actionMasked = motionEvent.getAction();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP && actionMasked != MotionEvent.ACTION_CANCEL) {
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
