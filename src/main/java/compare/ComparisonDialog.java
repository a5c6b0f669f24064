package compare;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import effects.EffectDialog;
import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/**
 * A before/after dialog: it shows the edited photo (blurred, or in colour changes such as black
 * and white) and, while the compare button is held, the original. Save hands the edit back.
 */
public class ComparisonDialog extends DialogFragment {
    public Bitmap original;
    public Bitmap edited;
    public Callback callback;

    /** Told the edited photo. */
    public interface Callback {
        void onBitmapEdited(Bitmap bitmap);
    }

    /** Shows the blurred photo, or the colour-changed one when saturate is set. */
    public static ComparisonDialog showDialog(FragmentActivity activity, Bitmap original, Bitmap blurred, Bitmap colored,
                                              Callback callback, boolean saturate) {
        ComparisonDialog dialog = new ComparisonDialog();
        dialog.original = original;
        // Only one edit is shown, chosen by saturate; the other bitmap is not kept.
        dialog.edited = saturate ? colored : blurred;
        dialog.callback = callback;
        dialog.show(activity.getSupportFragmentManager(), "ComparisonDialog");
        return dialog;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.compare_dialog, container, false);
        ImageView image = view.findViewById(R.id.preview);
        image.setImageBitmap(edited);
        view.findViewById(R.id.compare).setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            // The original shows for as long as the finger is down, including during moves.
            boolean held = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
            image.setImageBitmap(held ? original : edited);
            // Consuming the event keeps UP and CANCEL coming here, so the edited photo comes back
            // on release.
            return true;
        });
        view.findViewById(R.id.imgClose).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.imgSave).setOnClickListener(v -> {
            // Save always hands back the edited photo, even while compare is held.
            callback.onBitmapEdited(edited);
            dismiss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so it can be resized here.
        EffectDialog.fillScreen(getDialog());
    }
}
