/*
 * Click listener that picks its action by kind: 0 runs a new SaveImageTask on an
 * EditImageActivitys target, 1 shows the AppUtils in-app dialog for a PhotoPickerActivityGrid, and
 * any other kind dismisses a Dialog target.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.example.collagemakerapp.activities.EditImageActivitys;
import com.example.collagemakerapp.activities.PhotoPickerActivityGrid;

import app.util.AppUtils;

public final class ClickDispatcher implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
               ((EditImageActivitys) target).new SaveImageTask().execute();
                break;
            case 1:
            {
                PhotoPickerActivityGrid activity = (PhotoPickerActivityGrid) target;
                // The same activity is passed as both arguments.
                new AppUtils().showInAppDialog(activity,activity);
            }

                break;
            default:
                Dialog dialog =(Dialog) target;
                dialog.dismiss();
                break;
        }
    }
}
