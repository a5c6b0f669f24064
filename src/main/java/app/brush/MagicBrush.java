package app.brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** A brush that stamps a small image along the stroke instead of drawing a line. */
public final class MagicBrush {
    public final int drawableRes;
    private Bitmap stamp;

    public MagicBrush(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public Bitmap getStamp(Context context) {
        // The stamp is decoded once and kept, so later calls return that bitmap whatever context
        // they pass. A null decode is retried on the next call.
        if (stamp == null) {
            stamp = BitmapFactory.decodeResource(context.getResources(), drawableRes);
        }
        return stamp;
    }
}
