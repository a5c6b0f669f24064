/*
 * Holds a photo and a stack of strokes. onMeasure fits the view to the photo's aspect ratio.
 * onDraw draws the photo into an offscreen layer and replays every stroke there, so DST_OUT
 * strokes cut transparent holes only in that layer. Each gesture creates one LinePath with a copy
 * of the paint chosen at ACTION_DOWN; on release it goes onto undoStack and redoStack is cleared.
 */
package com.example.collagemakerapp.features.mosaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

import brush.DrawingView;

/**
 * The photo the mosaic brush works on, drawn at the view's size. A stroke of an effect or pixel
 * style wipes the photo away (showing the layer beneath); a pattern style paints its pattern.
 */
public class MosaicView extends View {
    /**
     * onDraw replays this stack, and a stroke is pushed on ACTION_DOWN so it shows while still
     * being drawn. undoStack receives the same object only when the gesture ends.
     */
    public final Stack<DrawingView.LinePath> drawnPaths = new Stack<>();
    public final Stack<DrawingView.LinePath> undoStack = new Stack<>();
    public final Stack<DrawingView.LinePath> redoStack = new Stack<>();
    public Path path = new Path();
    public boolean drawing;
    public final Paint erasePaint = new Paint();
    public final Paint drawPaint = new Paint();
    public float brushSize = 50f;
    private Bitmap bitmap;
    private MosaicAdapter.MosaicItem mosaicItem;
    private DrawingView.LinePath current;

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Software rendering is set so that the blur mask filter on the erase paint is drawn.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        for (Paint paint : new Paint[]{erasePaint, drawPaint}) {
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(brushSize);
        }
        // A 15-pixel normal blur softens the edge of wipe strokes. DST_OUT removes the layer's
        // pixels under the stroke, revealing whatever lies beneath the view.
        erasePaint.setMaskFilter(new BlurMaskFilter(15.0F, BlurMaskFilter.Blur.NORMAL));
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // SRC_OVER paints the tiled pattern on top of the photo.
        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        requestLayout();
        invalidate();
    }

    /** The style of the next strokes: a pattern style paints its pattern (not its thumbnail), the others wipe. */
    public void setMosaicItem(MosaicAdapter.MosaicItem item) {
        this.mosaicItem = item;
        // Type 3 is the pattern style: its alternate drawable is decoded and tiled as the draw
        // shader. Other types leave the shader as it was, because their strokes use erasePaint.
        if (item.type == 3) {
            Bitmap pattern = BitmapFactory.decodeResource(getResources(), item.altDrawableRes);
            drawPaint.setShader(new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
    }

    public void setBrushBitmapSize(int size) {
        // Both paints change, but strokes already drawn keep the width of their copied paint.
        brushSize = size;
        erasePaint.setStrokeWidth(size);
        drawPaint.setStrokeWidth(size);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (bitmap != null && width > 0 && height > 0) {
            // The smaller ratio fits the whole photo. For example, an 800 by 400 bitmap in a 400
            // by 400 spec gives scale 0.5 and a measured size of 400 by 200; the spec mode is not
            // consulted.
            float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
            width = Math.round(bitmap.getWidth() * scale);
            height = Math.round(bitmap.getHeight() * scale);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // The offscreen layer confines DST_OUT to the photo and earlier strokes instead of the
        // parent's pixels, and restoreToCount composites the result.
        int layer = canvas.saveLayer(null, null);
        // The photo is stretched to the view's size, which onMeasure keeps at the photo's aspect
        // ratio.
        canvas.drawBitmap(bitmap, null, new RectF(0, 0, getWidth(), getHeight()), null);
        for (DrawingView.LinePath line : drawnPaths) {
            canvas.drawPath(line.path, line.paint);
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                path.moveTo(x, y);
                drawing = true;
                boolean pattern = mosaicItem != null && mosaicItem.type == 3;
                // The paint is copied, so later brush size or style changes do not alter a stroke
                // already made.
                current = new DrawingView.LinePath(path, new Paint(pattern ? drawPaint : erasePaint));
                drawnPaths.push(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    path.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drawing) {
                    // The 0.1-pixel step gives a plain tap a segment of nonzero length, so it
                    // still leaves a round dot.
                    path.lineTo(x + 0.1f, y);
                    undoStack.push(current);
                    redoStack.clear();
                    drawing = false;
                }
                break;
            default:
                break;
        }
        // Redraws after every event, including ones that changed nothing.
        invalidate();
        return true;
    }
}
