/*
 * Inflates the discard layout each time the view is created and wires both buttons to act at once;
 * no result is passed back to any caller.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/**
 * Bottom sheet with a cancel and an exit button; the cancel button dismisses it and the exit button
 * finishes its activity.
 */
public class DiscardDialog extends BottomSheetDialogFragment {

    public TextView cancelButton,exitButton;
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        rootView =inflater.inflate(R.layout.discard_dialog_layout, container, false);
        cancelButton=rootView.findViewById(R.id.cancel);
        exitButton=rootView.findViewById(R.id.exit);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only the sheet; the activity keeps running.
                dismiss();
            }
        });
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity returns null once the fragment is detached, so this relies on the
                // click arriving while it is attached.
                getActivity().finish();
            }
        });
        return  rootView;
    }
}
