/*
 * Handles clicks for several dialogs and screens, choosing the action by mode. Mode 0 dismisses a
 * dialog held in a Ref.ObjectRef, 1 finishes a MyAppScreen, and 2 sends back to a
 * SettingsActivity. Any other value applies a text color taken from an ActionCallbacks item. host
 * is typed Object because each mode expects a different type in it.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.example.collagemakerapp.activities.MyAppScreen;
import com.example.collagemakerapp.activities.SettingsActivity;

import colorpicker.ActionCallbacks;
import kotlin.jvm.internal.Ref;

public final class DialogButtonListener implements View.OnClickListener {
    /**
     * Must hold the type its mode expects, or the cast fails on click.
     */
    public final Object host;
    public final int mode;

    public DialogButtonListener(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // element is read at click time, so the listener dismisses whatever dialog the
                // holder carries then.
                Ref.ObjectRef dialogRef = (Ref.ObjectRef) host;
                ((Dialog) dialogRef.element).dismiss();
                break;
            }

            case 1: {
                MyAppScreen myAppScreen = (MyAppScreen) host;
                myAppScreen.finish();
                break;
            }

            case 2: {
                SettingsActivity settings = (SettingsActivity) host;
                settings.onBackPressed();
                break;
            }

            default: {
                ActionCallbacks.Item item = (ActionCallbacks.Item) this.host;
                ActionCallbacks callbacks = item.callbacks;
                ActionCallbacks.ActionListener listener = callbacks.listener;
                // With no listener set the click is ignored; the item's position indexes callbacks.items,
                // whose entries must be Integer.
                if (listener != null) {
                    listener.applyTextColor((Integer) callbacks.items.get(item.getAdapterPosition()));
                }
                break;
            }
        }
    }
}
