package brush;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

import com.example.collagemakerapp.photoeditor.PhotoEditorView;

import java.util.ArrayList;
import java.util.List;

import app.filter.ImageFilters;
import glview.GLImageView;
import imaging.BitmapListener;

/**
 * Drives the brush over the photo editor: it puts a drawing view over the photo, switches the
 * brush type and the eraser, keeps the strokes added, and bakes photo, stickers and strokes into
 * one bitmap.
 */
public class BrushController implements DrawingListener {
    public final ViewGroup parentView;
    public final PhotoEditorView photoEditorView;
    public final DrawingView drawingView;
    public final GLImageView glSurfaceView;
    public final ArrayList<View> addedViews = new ArrayList<>();
    public final List<View> redoViews = new ArrayList<>();
    public ViewEventListener listener;

    public BrushController(Builder builder) {
        this.photoEditorView = builder.photoEditorView;
        // This is the same view as photoEditorView, kept under both names.
        this.parentView = builder.photoEditorView;
        this.glSurfaceView = builder.photoEditorView.getGLSurfaceView();
        this.drawingView = new DrawingView(builder.context);
        this.drawingView.drawingListener = this;
        // The drawing view is added last and at full size, so it lies over the photo.
        parentView.addView(drawingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Drawing starts off, and with no strokes the drawing view stays GONE until drawing is
        // enabled.
        drawingView.setDrawingEnabled(false);
    }

    /** Turns drawing on the photo on or off. */
    public void setBrushDrawingMode(boolean enabled) {
        drawingView.setDrawingEnabled(enabled);
        // Enabling always starts with the brush rather than the eraser.
        if (enabled) {
            drawingView.eraser = false;
        }
    }

    /** 1 draws in a colour, 2 paints the blurred photo, 3 stamps the magic brush. */
    public void setBrushType(int type) {
        drawingView.brushType = type;
        drawingView.eraser = false;
        Bitmap photo = photoEditorView.getCurrentBitmap();
        // ImageFilters.blur runs each time the blur brush is chosen. With no photo, whatever blur
        // source was set before stays in use.
        if (type == DrawingView.BLUR && photo != null) {
            Matrix imageToView = new Matrix();
            // The inverse maps photo pixels to view points, which the blur shader needs to line up
            // with the photo.
            photoEditorView.getViewToImageMatrix().invert(imageToView);
            drawingView.setBlurSource(ImageFilters.blur(photo, 10f), imageToView);
        }
    }

    /** Switches the brush to the eraser, which clears strokes. */
    public void enableEraser() {
        // Choosing the eraser also turns drawing on.
        drawingView.setDrawingEnabled(true);
        drawingView.eraser = true;
    }

    /** Drops every stroke. */
    public void clearBrushViews() {
        drawingView.clearAll();
        // addedViews gets the drawing view once per stroke, so it is emptied along with the
        // strokes.
        addedViews.clear();
        redoViews.clear();
    }

    public void setFilterEffect(String config) {
        photoEditorView.setFilterEffect(config);
    }

    /** Hands the listener the photo with the stickers and the strokes drawn onto it. */
    public void saveAsBitmap(BitmapListener bitmapListener) {
        Bitmap result = photoEditorView.renderWithStickers();
        // Canvas needs a mutable bitmap; an immutable one throws IllegalStateException.
        Canvas canvas = new Canvas(result);
        // The canvas maps view points to photo pixels, then shifts by the drawing view's offset,
        // so strokes land where they were drawn.
        canvas.concat(photoEditorView.getViewToImageMatrix());
        canvas.translate(drawingView.getLeft(), drawingView.getTop());
        drawingView.drawStrokes(canvas);
        bitmapListener.onBitmapReady(result);
    }

    @Override
    public void onViewAdded(DrawingView view) {
        addedViews.add(view);
        // A new stroke empties the redo list, as the drawing view does with its own redo stack.
        redoViews.clear();
    }

    /** What the controller works on: the activity and the photo editor view. */
    public static final class Builder {
        public final Context context;
        public final PhotoEditorView photoEditorView;

        public Builder(Activity context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.photoEditorView = photoEditorView;
        }
    }
}
