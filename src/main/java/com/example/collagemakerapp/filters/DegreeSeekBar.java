/*
 * Draws a ruler with one tick per whole degree from min to max, shifted so that the current value
 * sits under a fixed centre mark. A drag converts horizontal finger movement into degrees at a
 * fixed scale and clamps the result to the range. The listener is told when a drag starts and
 * ends, and in between only when the rounded value changes. setRange and setCurrentDegrees also
 * clamp and redraw.
 */
package com.example.collagemakerapp.filters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ruler slider for a value in degrees between a minimum and a maximum: dragging left or right
 * moves the ruler under a fixed centre mark.
 */
public class DegreeSeekBar extends View {
    /**
     * Horizontal pixels per degree, both for drawing ticks and for converting drags. The default
     * range of -45 to 45 spans 1080 px.
     */
    private static final float PIXELS_PER_DEGREE = 12f;
    private int min = -45;
    private int max = 45;
    private float degrees;
    private float lastX;
    private ScrollingListener listener;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        tickPaint.setColor(Color.LTGRAY);
        tickPaint.setStrokeWidth(2f);
        tickPaint.setTextSize(24f);
        markPaint.setColor(Color.parseColor("#E91E63"));
        markPaint.setStrokeWidth(4f);
    }

    /** Told when a drag starts, the value it reaches, and when it ends. */
    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(float currentDegrees);

        void onScrollEnd();
    }

    public void setScrollingListener(ScrollingListener listener) {
        this.listener = listener;
    }

    public void setRange(int min, int max) {
        this.min = min;
        this.max = max;
        // Clamps the current value into the new range, rounding it to a whole degree. For example,
        // 30.4 with setRange(-10, 10) becomes 10.
        setCurrentDegrees(Math.round(degrees));
    }

    public void setCurrentDegrees(int value) {
        degrees = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public float getCurrentDegrees() {
        return degrees;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for the down event keeps the following move and up events coming
                // to this view.
                lastX = event.getX();
                if (listener != null) {
                    listener.onScrollStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging right lowers the value, because the ruler moves with the finger. For
                // example, 24 px to the right from 0 gives 0 - 24 / 12 = -2.
                float next = Math.max(min, Math.min(max, degrees - (event.getX() - lastX) / PIXELS_PER_DEGREE));
                lastX = event.getX();
                // Fires only when the rounded value changes, and passes the rounded value. A move
                // from 1.4 to 1.6 fires with 2, while one from 1.1 to 1.4 is silent.
                if (Math.round(next) != Math.round(degrees) && listener != null) {
                    degrees = next;
                    listener.onScroll(Math.round(degrees));
                }
                // Stores the value even when no one was notified, so small moves add up instead of
                // being lost.
                degrees = next;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onScrollEnd();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        for (int value = min; value <= max; value++) {
            // Each tick sits at its distance in degrees from the current value times the scale,
            // measured from the centre.
            float x = centerX + (value - degrees) * PIXELS_PER_DEGREE;
            // Every fifth degree gets a tick twice as long.
            float tick = value % 5 == 0 ? 12f : 6f;
            canvas.drawLine(x, centerY - tick, x, centerY + tick, tickPaint);
        }
        canvas.drawLine(centerX, centerY - 18f, centerX, centerY + 18f, markPaint);
        canvas.drawText(String.valueOf(Math.round(degrees)), centerX + 8f, centerY - 20f, tickPaint);
    }
}
