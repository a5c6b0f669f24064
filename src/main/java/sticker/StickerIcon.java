/*
 * A round handle that StickerView places at one corner of the selected sticker; the view sets x
 * and y on each draw and routes touches inside it to the attached listener.
 */
package sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import gesture.StickerGestureListener;

/**
 * An icon at a corner of the selected sticker (0 top-left, 1 top-right, 2 bottom-left, 3
 * bottom-right); touching it hands the gesture to its event.
 */
public class StickerIcon {
    public static final float RADIUS = 30f;
    public final Drawable drawable;
    public final int position;
    public final String name;
    public StickerGestureListener iconEvent;
    public float x;
    public float y;

    public StickerIcon(Drawable drawable, int position, String name) {
        this.drawable = drawable;
        this.position = position;
        this.name = name;
    }

    public void setGestureHandler(StickerGestureListener handler) {
        this.iconEvent = handler;
    }

    public void draw(Canvas canvas) {
        // Drawn as a 60 px square centred on (x, y).
        drawable.setBounds((int) (x - RADIUS), (int) (y - RADIUS), (int) (x + RADIUS), (int) (y + RADIUS));
        drawable.draw(canvas);
    }

    public boolean contains(float touchX, float touchY) {
        float dx = touchX - x;
        float dy = touchY - y;
        // The hit area is a circle of radius sqrt(1.5)*30, about 36.7 px, a little larger than the
        // drawn icon.
        return dx * dx + dy * dy <= RADIUS * RADIUS * 1.5f;
    }
}
