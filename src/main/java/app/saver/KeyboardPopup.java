/*
 * Measures the soft keyboard height with an invisible popup window. The popup is zero wide and
 * full height and resizes for the input method. Whenever its layout changes, the listener
 * subtracts the bottom of the visible frame from the display height and passes the result on. show
 * does nothing until the activity's content view has a window token.
 */
package app.saver;

import android.content.Context;
import android.view.WindowManager;
import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public final class KeyboardPopup extends PopupWindow {
    public Activity activity;
    public View anchorView;
    public View contentView;
    public KeyboardHeightListener listener;

    public KeyboardPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        this.contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow, null, false);
        setContentView(this.contentView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.anchorView = activity.findViewById(android.R.id.content);
        // Zero-width, full-height popup whose visible frame reveals the soft keyboard height
        setWidth(0);
        // -1 is MATCH_PARENT, so the popup spans the full height and its visible frame shrinks
        // when the keyboard opens.
        setHeight(-1);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                if (KeyboardPopup.this.contentView != null) {
                    Point point = new Point();
                    KeyboardPopup.this.activity.getWindowManager().getDefaultDisplay().getSize(point);
                    Rect rect = new Rect();
                    KeyboardPopup.this.contentView.getWindowVisibleDisplayFrame(rect);
                    int orientation = KeyboardPopup.this.activity.getResources().getConfiguration().orientation;
                    // Example: a display height of 2000 and a visible frame bottom of 1200 give
                    // 800.
                    int keyboardHeight = point.y - rect.bottom;
                    KeyboardPopup.this.notifyHeightChanged(keyboardHeight, orientation);
                }
            }
        });
    }

    /**
     * orientation is accepted but not used; only the height is forwarded, and only when a listener
     * is set.
     */
    public final void notifyHeightChanged(int height, int orientation) {
        if (this.listener != null) {
            this.listener.onHeightChanged(height);
        }
    }

    public final void show() {
        // Skips the call when the popup is already showing or the anchor has no window yet, since
        // showAtLocation needs the anchor's window token.
        if (!isShowing() && this.anchorView.getWindowToken() != null) {
            // Color 0 is fully transparent, so the popup is never seen.
            setBackgroundDrawable(new ColorDrawable(0));
            showAtLocation(this.anchorView, 0, 0, 0);
        }
    }
}
