/*
 * Shows the photo twice, in colour underneath and as a black-and-white copy on top in a MosaicView
 * that keeps its brush strokes as paths. Save renders the grey copy plus those strokes at the
 * view's size and scales the result over a copy of the colour photo. It passes that result to the
 * activity when the activity implements EffectDialog.Callback. Close and save both dismiss the
 * dialog.
 */
package splash;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.example.collagemakerapp.features.mosaic.MosaicView;

import brush.DrawingView;
import effects.EffectDialog;
import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/**
 * Colour splash: the photo turns black and white, and the brush brings its colour back where it
 * paints. Save hands the result to the host activity when it takes edited photos.
 */
public class ColorSplashDialog extends DialogFragment {
    /**
     * Must be set before onCreateView runs, since it is read there without a null check.
     */
    public Bitmap bitmap;
    private MosaicView greyLayer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.color_splash_dialog, container, false);
        ((ImageView) view.findViewById(R.id.colorLayer)).setImageBitmap(bitmap);
        greyLayer = view.findViewById(R.id.greyLayer);
        greyLayer.setImageBitmap(toGrey(bitmap));
        view.findViewById(R.id.imgClose).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.imgSave).setOnClickListener(v -> {
            if (requireActivity() instanceof EffectDialog.Callback) {
                ((EffectDialog.Callback) requireActivity()).onBitmapEdited(render());
            }
            dismiss();
        });
        return view;
    }

    private static Bitmap toGrey(Bitmap source) {
        Bitmap grey = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 turns every pixel grey while keeping its alpha.
        matrix.setSaturation(0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(grey).drawBitmap(source, 0, 0, paint);
        return grey;
    }

    /** The colour photo under the black-and-white one, with the brush strokes cut out of the latter. */
    private Bitmap render() {
        int width = greyLayer.getWidth();
        int height = greyLayer.getHeight();
        // Each side is at least 1, because createBitmap rejects a zero size, which the view
        // reports before layout.
        Bitmap strokes = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(strokes);
        // The grey copy is stretched to the view's size, the space in which the stroke paths are
        // then drawn.
        canvas.drawBitmap(toGrey(bitmap), null, new RectF(0, 0, width, height), null);
        // Strokes are painted over the grey layer in the order they were drawn, each with its own
        // paint.
        for (DrawingView.LinePath line : greyLayer.drawnPaths) {
            canvas.drawPath(line.path, line.paint);
        }
        // A mutable copy is needed before a Canvas can draw on it, and the source bitmap is left
        // as it was.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // The view-sized layer is scaled to the photo's full size, so a 540x540 view over a
        // 1080x1080 photo is doubled.
        new Canvas(result).drawBitmap(strokes, null, new RectF(0, 0, result.getWidth(), result.getHeight()), null);
        return result;
    }

    @Override
    public void onStart() {
        super.onStart();
        EffectDialog.fillScreen(getDialog());
    }
}
