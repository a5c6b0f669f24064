package sticker;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A marker the beauty tool places on the photo (a circle over the bust, hips or face). Its type
 * tells the markers apart; center and radius follow it as it moves and grows.
 */
public class ImageSticker extends DrawableSticker {
    public final int type;
    public PointF center = new PointF();
    public int radius;

    public ImageSticker(Context context, int type, Drawable drawable) {
        super(drawable);
        this.type = type;
        // Before any matrix is set, the radius is half the drawable's own width.
        this.radius = getWidth() / 2;
    }

    @Override
    public void setMatrix(Matrix matrix) {
        super.setMatrix(matrix);
        // Every new matrix refreshes center and radius.
        getRect();
    }

    /** The area the marker covers, in view coordinates. */
    public RectF getRect() {
        RectF rect = getMappedBounds();
        center.set(rect.centerX(), rect.centerY());
        // The mapped bounds are axis-aligned, so rotating the marker widens them and the radius
        // grows with them.
        radius = (int) (rect.width() / 2);
        return rect;
    }
}
