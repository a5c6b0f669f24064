package com.example.collagemakerapp.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import glview.GLImageView;
import imaging.BitmapListener;
import sticker.StickerView;
import viewport.RenderViewport;

/**
 * The photo being edited: the image view of the renderer, with the sticker layer over it. The
 * current bitmap is the photo as edits have left it; a live filter is shown over it until it is
 * captured. In circle mode a circle follows the finger (the beauty tool's waist pull).
 */
public class PhotoEditorView extends StickerView {
    private final GLImageView glView;
    private Bitmap currentBitmap;
    private boolean drawCirclePoint;
    /**
     * In pixels.
     */
    private int circleRadius = 40;
    /**
     * -1 means no circle is shown; dispatchDraw draws only while circleX >= 0.
     */
    private float circleX = -1f;
    private float circleY = -1f;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        glView = new GLImageView(context);
        addView(glView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(4f);
        circlePaint.setColor(Color.WHITE);
    }

    public GLImageView getGLSurfaceView() {
        return glView;
    }

    public void setImageSource(Bitmap bitmap) {
        currentBitmap = bitmap;
        glView.setImageBitmap(bitmap);
    }

    /** Shows the bitmap, then tells the callback and the listener that the surface is ready. */
    public void setImageSource(Bitmap bitmap, GLImageView.SurfaceCreatedCallback callback) {
        setImageSource(bitmap);
        // The callback runs right away, before this returns, and only then is the touch listener
        // told.
        callback.onSurfaceCreated();
        if (touchListener != null) {
            touchListener.onReady();
        }
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    public void setFilterEffect(String config) {
        glView.setFilterWithConfig(config);
    }

    public void setFilterIntensity(float intensity) {
        glView.setFilterIntensity(intensity);
    }

    /** Hands the listener the photo with the live filter applied. */
    public void captureFilteredBitmap(BitmapListener listener) {
        // Without a renderer, or without a result from it, the unfiltered current bitmap is handed
        // over instead. The listener is called before this method returns.
        Bitmap result = glView.renderer == null ? null : glView.renderer.getResultBitmap();
        listener.onBitmapReady(result != null ? result : currentBitmap);
    }

    /** Hands the listener the photo as the renderer shows it now. */
    public void getBitmapAsync(BitmapListener listener) {
        captureFilteredBitmap(listener);
    }

    /** The photo with the stickers drawn onto it, at the photo's own size. */
    public Bitmap renderWithStickers() {
        // A mutable ARGB_8888 copy, so the stickers never land on currentBitmap itself.
        // currentBitmap must be set.
        Bitmap result = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        drawStickers(new Canvas(result), getViewToImageMatrix());
        return result;
    }

    /** Maps view coordinates onto the photo's pixels. */
    public Matrix getViewToImageMatrix() {
        RenderViewport viewport = glView.getRenderViewport();
        Matrix matrix = new Matrix();
        // With no bitmap or an empty viewport, the identity matrix is returned.
        if (currentBitmap != null && viewport.width > 0) {
            // Moves the viewport's corner to the origin, then scales by photo width over viewport
            // width. For example, a 3000 px photo shown 1000 px wide gives 3. The same factor is
            // used for both axes.
            float scale = currentBitmap.getWidth() / (float) viewport.width;
            matrix.postTranslate(-viewport.x - glView.getLeft(), -viewport.y - glView.getTop());
            matrix.postScale(scale, scale);
        }
        return matrix;
    }

    public void setDrawCirclePoint(boolean draw) {
        drawCirclePoint = draw;
        invalidate();
    }

    public void setCircleRadius(int radius) {
        circleRadius = radius;
    }

    /** Prepares the sticker layer for a new photo: no sticker is selected. */
    public void prepare() {
        // Only the selection is cleared; the stickers stay.
        handlingSticker = null;
        lastHandlingSticker = null;
        invalidate();
    }

    /** Drops every sticker and the circle. */
    public void resetState() {
        stickerList.clear();
        prepare();
        drawCirclePoint = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawCirclePoint) {
            // Any action other than UP or CANCEL puts the circle under the finger; lifting the
            // finger hides it.
            boolean down = event.getActionMasked() != MotionEvent.ACTION_UP && event.getActionMasked() != MotionEvent.ACTION_CANCEL;
            circleX = down ? event.getX() : -1f;
            circleY = down ? event.getY() : -1f;
            invalidate();
        }
        // The touch still goes on to the sticker layer.
        return super.onTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the circle sits above the photo and the stickers.
        super.dispatchDraw(canvas);
        if (drawCirclePoint && circleX >= 0) {
            canvas.drawCircle(circleX, circleY, circleRadius, circlePaint);
        }
    }
}
