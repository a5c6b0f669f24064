/*
 * Draws stickers above the layout's child views and turns touches into selection, dragging and
 * icon gestures. A down on an icon or sticker is taken from the children; onTouchEvent then picks
 * the icon or the topmost sticker and stores the selected sticker's matrix and centre. On each
 * move it either hands the event to the icon's listener or translates the sticker from that stored
 * matrix. Selection changes go through setHandlingSticker, which tells both listeners.
 * dispatchDraw paints the stickers, then the outline and corner icons unless locked, disabled or
 * the selection is not in editing.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A layer of stickers over its child views. A touch selects the sticker under it and drags it; a
 * touch on an icon of the selected sticker hands the gesture to the icon's event. Locked, it lets
 * every touch through.
 */
public class StickerView extends RelativeLayout {
    /**
     * Drawing order: later stickers are drawn over earlier ones and are hit first by findSticker.
     */
    public final ArrayList<Sticker> stickerList = new ArrayList<>();
    public Sticker handlingSticker;
    /**
     * The previously selected sticker, kept when the selection changes.
     */
    public Sticker lastHandlingSticker;
    public OnStickerOperationListener stickerListener;
    public StickerListener touchListener;
    /**
     * midPoint, savedMatrix, initialDistance and startAngle are captured on each down for the
     * selected sticker, as the starting state for dragging and for icon listeners.
     */
    public final PointF midPoint = new PointF();
    public final Matrix savedMatrix = new Matrix();
    public final Matrix tempMatrix = new Matrix();
    public float initialDistance;
    public float startAngle;
    public boolean locked;
    public boolean stickerEnabled = true;
    private List<StickerIcon> icons = new ArrayList<>();
    private StickerIcon currentIcon;
    private float downX;
    private float downY;
    /**
     * Set once the finger leaves the touch-slop square around the down point; it decides tap
     * versus drag on release.
     */
    private boolean moved;
    private final int touchSlop;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
        borderPaint.setColor(Color.WHITE);
    }

    public List<Sticker> getStickers() {
        return stickerList;
    }

    /** Adds a sticker, centred in the view and fitted to half its size, and selects it. */
    public void addSticker(Sticker sticker) {
        float viewWidth = getWidth() > 0 ? getWidth() : sticker.getWidth();
        float viewHeight = getHeight() > 0 ? getHeight() : sticker.getHeight();
        // Fits the sticker into half the view in each direction but never enlarges it: a 600x200
        // sticker in a 1000x800 view gets min(1, 500/600, 400/200) = 0.833, then moves by (250,
        // 316.7) to centre it. Before layout the view size falls back to the sticker's own size,
        // which gives 0.5.
        float fit = Math.min(1f, Math.min(viewWidth / 2f / sticker.getWidth(), viewHeight / 2f / sticker.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(fit, fit);
        matrix.postTranslate((viewWidth - sticker.getWidth() * fit) / 2f, (viewHeight - sticker.getHeight() * fit) / 2f);
        sticker.setMatrix(matrix);
        sticker.scale = fit;
        stickerList.add(sticker);
        setHandlingSticker(sticker);
    }

    public void setHandlingSticker(Sticker sticker) {
        // Only a non-null previous selection is remembered, so going from A to none to B leaves A
        // as the last sticker.
        if (handlingSticker != null) {
            lastHandlingSticker = handlingSticker;
        }
        handlingSticker = sticker;
        // A non-null selection shows the slider and null hides it; onStickerSelected fires only
        // for a non-null sticker.
        if (stickerListener != null) {
            if (sticker != null) {
                stickerListener.showSlider(sticker);
            } else {
                stickerListener.hideSlider();
            }
        }
        if (sticker != null && touchListener != null) {
            touchListener.onStickerSelected(sticker);
        }
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public Sticker getLastHandlingSticker() {
        return lastHandlingSticker;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return stickerListener;
    }

    public void setStickerListener(StickerListener listener) {
        this.touchListener = listener;
    }

    public void setIcons(List<StickerIcon> icons) {
        // Copied, so later changes to the caller's list do not change the icons.
        this.icons = new ArrayList<>(icons);
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setStickerEnabled(boolean enabled) {
        this.stickerEnabled = enabled;
        invalidate();
    }

    /** Removes the selected sticker. */
    public void removeCurrentSticker() {
        Sticker removed = handlingSticker;
        if (removed == null) {
            return;
        }
        stickerList.remove(removed);
        // Selection is cleared before the listeners run, so getCurrentSticker returns null inside
        // them; onStickerCleared fires only when the last sticker goes.
        handlingSticker = null;
        if (touchListener != null) {
            touchListener.onStickerRemoved(removed);
        }
        if (stickerListener != null) {
            stickerListener.hideSlider();
            if (stickerList.isEmpty()) {
                stickerListener.onStickerCleared();
            }
        }
        invalidate();
    }

    /** Mirrors the selected sticker left to right. */
    public void flipCurrentSticker() {
        if (handlingSticker != null) {
            handlingSticker.flipped = !handlingSticker.flipped;
            if (stickerListener != null) {
                stickerListener.onStickerFlip();
            }
            invalidate();
        }
    }

    /** Moves the selected sticker to the horizontal centre of the view. */
    public void alignCurrentStickerHorizontally() {
        if (handlingSticker != null) {
            PointF center = handlingSticker.getMappedCenter();
            // Shifts in view space by the gap between the view's centre x and the sticker's mapped
            // centre, leaving y, scale and rotation as they are.
            handlingSticker.transformMatrix.postTranslate(getWidth() / 2f - center.x, 0);
            invalidate();
        }
    }

    public float getDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public float getAngle(float x1, float y1, float x2, float y2) {
        // Degrees from the first point to the second, from -180 to 180, with y growing downward as
        // in view coordinates.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    /** Draws every visible sticker onto a canvas, through the given matrix (view to canvas). */
    public void drawStickers(Canvas canvas, Matrix viewToCanvas) {
        canvas.save();
        canvas.concat(viewToCanvas);
        // Drawn in list order under the given matrix; stickers with editing false are skipped.
        for (Sticker sticker : stickerList) {
            if (sticker.editing) {
                sticker.draw(canvas);
            }
        }
        canvas.restore();
    }

    /** The stickers alone, at the view's size. */
    public Bitmap createStickerBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        // The identity matrix keeps view coordinates, so the bitmap lines up with the view; it is
        // at least 1x1 before layout.
        drawStickers(new Canvas(bitmap), new Matrix());
        return bitmap;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children first, so stickers, outline and icons are painted over them.
        super.dispatchDraw(canvas);
        drawStickers(canvas, new Matrix());
        Sticker sticker = handlingSticker;
        if (sticker == null || locked || !sticker.editing || !stickerEnabled) {
            return;
        }
        // Corners come as TL, TR, BL, BR x,y pairs; the lines go TL, TR, BR, BL and back, so the
        // outline follows a rotated sticker.
        float[] corners = sticker.getMappedCorners();
        borderPaint.setColor(sticker instanceof DrawSticker ? ((DrawSticker) sticker).borderColor : Color.WHITE);
        canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
        canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
        canvas.drawLine(corners[6], corners[7], corners[4], corners[5], borderPaint);
        canvas.drawLine(corners[4], corners[5], corners[0], corners[1], borderPaint);
        for (StickerIcon icon : icons) {
            if (!showsIcon(sticker, icon)) {
                continue;
            }
            // Positions 1, 2 and 3 map to the x index of the top-right, bottom-left and
            // bottom-right corner, anything else to top-left; the icon keeps these coordinates for
            // hit tests until the next draw.
            int corner = icon.position == 1 ? 2 : icon.position == 2 ? 4 : icon.position == 3 ? 6 : 0;
            icon.x = corners[corner];
            icon.y = corners[corner + 1];
            icon.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only a down on an icon or sticker is taken from the children; other touches reach them.
        return !locked && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (findIcon(event.getX(), event.getY()) != null || findSticker(event.getX(), event.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                if (stickerListener != null) {
                    stickerListener.onTouchDown(x, y);
                }
                if (touchListener != null) {
                    touchListener.onTouchDown(x, y);
                }
                // Icons are checked first, so a corner handle wins over a sticker under it; a down
                // on empty space selects null, which deselects.
                currentIcon = findIcon(x, y);
                if (currentIcon == null) {
                    Sticker touched = findSticker(x, y);
                    if (touched != handlingSticker) {
                        setHandlingSticker(touched);
                    }
                }
                if (handlingSticker != null) {
                    savedMatrix.set(handlingSticker.transformMatrix);
                    PointF center = handlingSticker.getMappedCenter();
                    midPoint.set(center.x, center.y);
                    initialDistance = getDistance(midPoint.x, midPoint.y, x, y);
                    startAngle = getAngle(midPoint.x, midPoint.y, x, y);
                }
                if (touchListener != null && currentIcon == null) {
                    touchListener.onDragStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
                    moved = true;
                }
                if (currentIcon != null && currentIcon.iconEvent != null) {
                    currentIcon.iconEvent.onMove(this, event);
                } else if (handlingSticker != null) {
                    tempMatrix.set(savedMatrix);
                    // The total offset since the down is applied to the saved matrix instead of
                    // adding each step, so rounding does not build up; this moves the sticker even
                    // within the slop.
                    tempMatrix.postTranslate(x - downX, y - downY);
                    handlingSticker.setMatrix(tempMatrix);
                } else if (touchListener != null) {
                    touchListener.onDrag(x, y);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                StickerIcon icon = currentIcon;
                currentIcon = null;
                // An icon gesture without movement counts as a tap; with movement it ends as a
                // rotate.
                if (icon != null && icon.iconEvent != null) {
                    icon.iconEvent.onUp(this, event);
                    if (!moved) {
                        icon.iconEvent.onTap(this, event);
                    } else if (stickerListener != null) {
                        stickerListener.onStickerRotateEnd();
                    }
                } else if (handlingSticker != null && moved && stickerListener != null) {
                    stickerListener.onStickerMoveEnd();
                }
                if (stickerListener != null) {
                    stickerListener.onTouchUp(x, y);
                }
                if (touchListener != null) {
                    touchListener.onDragEnd();
                    touchListener.onTouchUp();
                    // onClick fires on any release without movement, whether on a sticker, an icon
                    // or empty space.
                    if (!moved) {
                        touchListener.onClick();
                    }
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private StickerIcon findIcon(float x, float y) {
        // No icon responds without a selection or while stickers are disabled.
        if (handlingSticker == null || !stickerEnabled) {
            return null;
        }
        for (StickerIcon icon : icons) {
            if (showsIcon(handlingSticker, icon) && icon.contains(x, y)) {
                return icon;
            }
        }
        return null;
    }

    /** A text sticker is edited, not flipped; the other stickers are flipped and have nothing to edit. */
    private static boolean showsIcon(Sticker sticker, StickerIcon icon) {
        // DrawSticker hides the icon named FLIP, other stickers hide EDIT.
        return !(sticker instanceof DrawSticker ? "FLIP" : "EDIT").equals(icon.name);
    }

    private Sticker findSticker(float x, float y) {
        // Searched on a reversed copy so the topmost sticker wins; stickers with editing false
        // cannot be hit.
        List<Sticker> reversed = new ArrayList<>(stickerList);
        Collections.reverse(reversed);
        for (Sticker sticker : reversed) {
            if (sticker.editing && sticker.contains(x, y)) {
                return sticker;
            }
        }
        return null;
    }

    /** Told of the operations on the stickers, and when the selected one shows or hides its slider. */
    public interface OnStickerOperationListener {
        void onTouchDown(float x, float y);

        void onTouchUp(float x, float y);

        void hideSlider();

        void showSlider(Sticker sticker);

        void onStickerCancel();

        void onStickerCleared();

        void onStickerFlip();

        void onStickerLayerChanged();

        /**
         * Called on release after a drag past the slop when no icon was touched.
         */
        void onStickerMoveEnd();

        /**
         * Called on release after an icon gesture that moved.
         */
        void onStickerRotateEnd();

        void onStickerEditRequested(Sticker sticker);

        void onStickerUpdated(Sticker sticker);

        /** The gesture on a corner icon has ended. */
        default void onStickerTapped() {
        }
    }

    /** Told of the touches on the view, stickers or not. */
    public interface StickerListener {
        void onTouchDown(float x, float y);

        void onReady();

        void onClick();

        void onStickerSelected(Sticker sticker);

        void onTouchUp();

        void onDragStart();

        void onStickerRemoved(Sticker sticker);

        void onDragEnd();

        void onDrag(float x, float y);

        void onStickerDoubleTap(Sticker sticker);

        void onRotateStart();

        void onRotateEnd();
    }
}
