/*
 * Previews effects of a photo in a full-screen dialog and hands back the one chosen. showDialog
 * sets the source bitmap and the callback on a new instance before showing it. Each effect button
 * computes its effect from the untouched source and shows it through show, which also stores it in
 * result. Save passes result to the callback and dismisses.
 */
package effects;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.filter.ImageFilters;
import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/** The effects of the photo (none, pop, mosaic, blur) shown on a preview; Save hands the result back. */
public class EffectDialog extends DialogFragment {
    public Bitmap bitmap;
    /**
     * Whatever the preview last showed; it starts as the source bitmap, because onCreateView shows
     * that first.
     */
    public Bitmap result;
    public Callback callback;
    private ImageView preview;

    /** Told the edited photo. */
    public interface Callback {
        void onBitmapEdited(Bitmap bitmap);
    }

    public static EffectDialog showDialog(FragmentActivity activity, Callback callback, Bitmap bitmap) {
        EffectDialog dialog = new EffectDialog();
        dialog.callback = callback;
        dialog.bitmap = bitmap;
        dialog.show(activity.getSupportFragmentManager(), "EffectDialog");
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.effect_dialog, container, false);
        preview = view.findViewById(R.id.preview);
        show(bitmap);
        view.findViewById(R.id.effectNone).setOnClickListener(v -> show(bitmap));
        // Each effect starts from the source bitmap on the main thread, so effects replace each
        // other rather than stack.
        view.findViewById(R.id.effectPop).setOnClickListener(v -> show(ImageFilters.applyEffect(bitmap)));
        view.findViewById(R.id.effectMosaic).setOnClickListener(v -> show(ImageFilters.createMosaicBitmap(bitmap)));
        view.findViewById(R.id.effectBlur).setOnClickListener(v -> show(ImageFilters.blur(bitmap)));
        view.findViewById(R.id.imgClose).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.imgSave).setOnClickListener(v -> {
            // If no effect was tapped, or None was tapped last, this hands back the source bitmap
            // itself.
            callback.onBitmapEdited(result);
            dismiss();
        });
        return view;
    }

    private void show(Bitmap shown) {
        result = shown;
        preview.setImageBitmap(shown);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because the dialog's window exists by then; ComparisonDialog calls the
        // same method.
        fillScreen(getDialog());
    }

    /** Spreads a tool dialog over the whole screen, on black. */
    public static void fillScreen(Dialog dialog) {
        // getDialog returns null when the fragment is not shown as a dialog, so there is no window
        // to size.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }
}
