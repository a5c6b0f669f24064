/*
 * A software-layer view that records touch strokes and draws them over the photo. On touch down it
 * builds a Paint from the current eraser flag, brush type, size and colour, and pushes a new
 * LinePath onto drawnPaths. Moves extend the path. Up or cancel pushes the stroke as a one-element
 * group on undoStack, clears redoStack and tells drawingListener. Settings changed mid-stroke
 * affect only later strokes, since paint and magic brush are fixed at touch down.
 */
package brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import app.brush.MagicBrush;

/**
 * The canvas the brush draws on, over the photo. Brush type 1 draws in a colour, 2 paints the
 * blurred photo, 3 stamps a magic brush's image along the stroke; the eraser clears strokes. Each
 * stroke is one group on the undo stack.
 */
public class DrawingView extends View {
    public static final int DRAW = 1;
    public static final int BLUR = 2;
    public static final int MAGIC = 3;

    /**
     * Each group holds the single LinePath from one touch. The same objects also sit in
     * drawnPaths, which is what gets drawn.
     */
    public final Stack<List<LinePath>> undoStack = new Stack<>();
    public final Stack<List<LinePath>> redoStack = new Stack<>();
    /**
     * Every stroke in drawing order, including the one in progress from its touch down.
     */
    public final Stack<LinePath> drawnPaths = new Stack<>();
    public DrawingListener drawingListener;
    public int brushType = DRAW;
    public boolean eraser;
    /**
     * brushSize sets the width of colour, blur and magic strokes and the side of each magic stamp.
     * eraserSize sets the width of eraser strokes.
     */
    public float brushSize = 30f;
    public float eraserSize = 20f;
    public int brushColor = Color.BLACK;
    public MagicBrush magicBrush;
    private Bitmap blurBitmap;
    /**
     * Maps bitmap coordinates to view coordinates for the blur shader. It is the identity until
     * setBlurSource is called.
     */
    private Matrix imageToView = new Matrix();
    /**
     * The stroke between touch down and up, and null otherwise. Move or up events that arrive
     * without a prior down are therefore ignored.
     */
    private LinePath current;
    private boolean drawingEnabled;

    public DrawingView(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /** A stroke: its path and the paint it is drawn with (null paint: stamped with a magic brush). */
    public static final class LinePath {
        public final Path path;
        public final Paint paint;
        public final MagicBrush magicBrush;

        public LinePath(Path path, Paint paint) {
            this(path, paint, null);
        }

        public LinePath(Path path, Paint paint, MagicBrush magicBrush) {
            this.path = path;
            this.paint = paint;
            this.magicBrush = magicBrush;
        }
    }

    /**
     * Choosing a colour also switches back to the plain colour brush and leaves eraser mode.
     */
    public void setBrushColor(int color) {
        brushColor = color;
        brushType = DRAW;
        eraser = false;
    }

    /**
     * Leaves eraser mode but keeps the current brush type.
     */
    public void setBrushSize(float size) {
        brushSize = size;
        eraser = false;
    }

    /**
     * Changes only the width. Eraser mode is switched on by setting the eraser field.
     */
    public void setBrushEraserSize(float size) {
        eraserSize = size;
    }

    public void setCurrentMagicBrush(MagicBrush brush) {
        magicBrush = brush;
    }

    /** The blurred photo the blur brush paints, and where the photo lies in this view. */
    public void setBlurSource(Bitmap blurred, Matrix imageToView) {
        this.blurBitmap = blurred;
        this.imageToView = imageToView;
    }

    public void setDrawingEnabled(boolean enabled) {
        drawingEnabled = enabled;
        // When disabled, the view stays visible while strokes exist, so finished strokes still
        // show. It becomes GONE only when it is off and has no strokes.
        setVisibility(enabled || !drawnPaths.isEmpty() ? VISIBLE : GONE);
    }

    public boolean isDrawingEnabled() {
        return drawingEnabled;
    }

    /** Drops every stroke and the undo history. */
    public void clearAll() {
        drawnPaths.clear();
        undoStack.clear();
        redoStack.clear();
        invalidate();
    }

    /**
     * The eraser takes precedence over the brush type. The blur brush falls back to a plain colour
     * stroke until a blurred bitmap has been set.
     */
    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (eraser) {
            paint.setStrokeWidth(eraserSize);
            // CLEAR wipes pixels already drawn in the stroke layer under the eraser's path.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else if (brushType == BLUR && blurBitmap != null) {
            paint.setStrokeWidth(brushSize);
            BitmapShader shader = new BitmapShader(blurBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // The local matrix places the blurred bitmap where the photo lies in the view, so the
            // stroke shows the blurred pixels matching the photo beneath.
            shader.setLocalMatrix(imageToView);
            paint.setShader(shader);
        } else {
            paint.setStrokeWidth(brushSize);
            paint.setColor(brushColor);
        }
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingEnabled) {
            // Not consuming the event lets touches reach views below while drawing is off.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(x, y);
                // A stroke is stamped only when not erasing, the type is MAGIC and a brush is set.
                // Otherwise it is drawn with its paint, even when the type is MAGIC.
                boolean magic = !eraser && brushType == MAGIC && magicBrush != null;
                current = new LinePath(path, newPaint(), magic ? magicBrush : null);
                drawnPaths.push(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    // The 0.1 px nudge gives a tap with no moves a segment of nonzero length to
                    // draw.
                    current.path.lineTo(x + 0.1f, y);
                    List<LinePath> stroke = new ArrayList<>();
                    stroke.add(current);
                    undoStack.push(stroke);
                    // A new stroke makes the redo history stale.
                    redoStack.clear();
                    current = null;
                    if (drawingListener != null) {
                        drawingListener.onViewAdded(this);
                    }
                }
                break;
            default:
                break;
        }
        invalidate();
        // Returning true from the down event keeps the moves and the up of the same gesture coming
        // here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawStrokes(canvas);
    }

    /** Draws the strokes in their own layer, so the eraser clears strokes and not what lies beneath. */
    public void drawStrokes(Canvas canvas) {
        // With null bounds the layer covers the whole canvas. Restoring it composites the strokes,
        // with the eraser's cleared pixels, onto what lies below.
        int layer = canvas.saveLayer(null, null);
        for (LinePath line : drawnPaths) {
            if (line.magicBrush != null) {
                stamp(canvas, line);
            } else {
                canvas.drawPath(line.path, line.paint);
            }
        }
        canvas.restoreToCount(layer);
    }

    private void stamp(Canvas canvas, LinePath line) {
        Bitmap stamp = line.magicBrush.getStamp(getContext());
        PathMeasure measure = new PathMeasure(line.path, false);
        // Stamps are spaced one stroke width apart, and at least 4 px apart. With brushSize 30, a
        // 100 px line gets stamps at 0, 30, 60 and 90.
        float step = Math.max(4f, line.paint.getStrokeWidth());
        float[] point = new float[2];
        // The do-while stamps the first contour and then any further ones the path has.
        do {
            for (float distance = 0; distance <= measure.getLength(); distance += step) {
                measure.getPosTan(distance, point, null);
                // Each stamp is scaled into a square one stroke width across, centred on the
                // point.
                float half = line.paint.getStrokeWidth() / 2f;
                canvas.drawBitmap(stamp, null, new RectF(point[0] - half, point[1] - half,
                        point[0] + half, point[1] + half), null);
            }
        } while (measure.nextContour());
    }
}
